// Stand-in for the app's backend API (https://api.backend.example/api/), which can't be had here: a loopback
// server with in-memory users, SMS codes, feedback, orders (billing: never paid) and links resolved to stubs/backend/media/.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's HTTP API from memory on the loopback address. handle answers /media/ files, a
 * random APK seeded by latestVersion and /pay/ pages directly. For every other path it merges the
 * query string with any form-encoded body into one map. The session comes from the x-session
 * header, or from a session parameter when the header is absent or empty. api runs while holding
 * the instance's lock and returns a code/msg map (with data added by ok), which is sent as JSON;
 * an unknown path gets a 404 JSON reply. The static lastCode and reply hooks act on the server
 * most recently created by start, so start must run before them.
 */
public class StubBackend {

    static final File DIR = new File(System.getProperty("backend.dir", "stubs/backend"));
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>\u3000-\u303f\uff00-\uffef]+");
    static final String VIP_EXPLAIN = "开通会员后无限次提取，无广告";
    static final String AGREEMENT = "{appname}用户协议\n使用{appname}即表示您同意本协议。";
    static final String PRIVACY = "{appname}隐私政策\n{appname}只收集提供服务所需的信息：手机号、设备信息和您提交的反馈。";
    static volatile StubBackend last;

    static class Product { int id, vip_type, price, is_default, days; String name, original_price; }
    static class User { int id, vipType, trials; String mobile, nickname, day = ""; long vipStart, vipEnd; boolean supported; byte[] haopinPic; }
    static class Feedback { int id, status, reply_read, created_at, updated_at; String sid, content, reply = "", created_dt, updated_dt; transient int owner; transient String contact; }
    static class Order { String no; int payType; User u; Product p; }

    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final Random rnd = new SecureRandom();
    final List<Product> products;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, User> users = new HashMap<>(), sessions = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final Map<String, Order> orders = new HashMap<>();
    final int trialNum = 3, latestVersion = Integer.getInteger("backend.latestVersion", 1);
    int nextId = 1;

    public static synchronized StubBackend start(int port) throws IOException {
        return last = new StubBackend(port);
    }

    StubBackend(int port) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(new File(DIR, "products.json")), UTF_8)) {
            products = GSON.fromJson(r, new TypeToken<List<Product>>() {}.getType());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } finally {
                ex.close();
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String apiRoot() {
        return root() + "api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code last sent to this mobile, as the SMS would show it on the phone. */
    public static String lastCode(String mobile) {
        synchronized (last) {
            return last.codes.get(mobile);
        }
    }

    /** Test hook: support answers the feedback with this content; the reply shows as unread. */
    public static void reply(String content, String text) {
        synchronized (last) {
            for (Feedback f : last.feedback) {
                if (f.content.equals(content)) {
                    f.reply = text;
                    f.reply_read = 0;
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8808);
        System.out.println("backend at " + b.apiRoot());
        Thread.currentThread().join();
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/media/")) {
            File f = new File(DIR, "media/" + path.substring(7));
            if (f.isFile()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            }
            return;
        }
        if (path.equals("/download/app.apk")) {
            byte[] apk = new byte[64 * 1024];
            new Random(latestVersion).nextBytes(apk);
            send(ex, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        if (path.startsWith("/pay/")) {
            payPage(ex, path.substring(5));
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(form(new String(body, UTF_8)));
        }
        Object reply;
        synchronized (this) {
            String s = ex.getRequestHeaders().getFirst("x-session");
            if (s == null || s.isEmpty()) {
                s = q.get("session");
            }
            reply = api(path, q, s == null ? null : sessions.get(s), s, ct, body);
        }
        if (reply == null) {
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(msg(404, "no such path: " + path)).getBytes(UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        }
    }

    Object api(String path, Map<String, String> q, User u, String s, String ct, byte[] body) {
        switch (path) {
            case "/api/soft/settings":
                return ok(settings(u));
            case "/api/soft/version":
                return ok(map("update_url", root() + "download/app.apk", "code", latestVersion, "is_market", false, "is_force", false));
            case "/api/soft/privacy":
            case "/api/soft/agreement":
                return ok(map("agreement", AGREEMENT, "privacy_policy", PRIVACY, "page_url", ""));
            case "/api/soft/app_recommend":
                return ok(Arrays.asList(map("id", 1, "name", "去水印", "packageName", "com.pelvalix.qsy.android", "icon", "", "detail", "视频图片去水印"),
                        map("id", 2, "name", "录屏大师", "packageName", "com.pelvalix.recorder", "icon", "", "detail", "高清录屏")));
            case "/api/soft/feedback":
                return addFeedback(u, q.getOrDefault("content", ""), q.get("contact"));
            case "/api/soft/video_process":
                return extract(u, new String(Base64.getUrlDecoder().decode(q.getOrDefault("data", "")), UTF_8));
            case "/api/users/send_yzm": {
                String m = q.getOrDefault("mobile", "");
                if (!m.matches("1\\d{10}")) {
                    return msg(400, "手机号不正确");
                }
                codes.put(m, String.valueOf(100000 + rnd.nextInt(900000)));
                return msg(200, "验证码已发送");
            }
            case "/api/users/sms_login": {
                String m = q.get("mobile"), c = q.get("code");
                if (m == null || c == null || !c.equals(codes.get(m))) {
                    return msg(400, "验证码错误");
                }
                codes.remove(m);
                return login(user("m:" + m, m));
            }
            case "/api/users/wx_login": {
                String c = q.getOrDefault("code", "");
                return c.isEmpty() ? msg(400, "微信授权失败") : login(user("w:" + c, null));
            }
            case "/api/users/info":
                return u == null ? msg(100, "请先登录") : ok(userData(u, s));
            case "/api/users/check_login":
                return u == null ? msg(100, "请先登录") : ok(vip(u));
            case "/api/users/logout":
                sessions.remove(s);
                return msg(200, "已退出登录");
            case "/api/users/delete_account":
                if (u == null) {
                    return msg(100, "请先登录");
                }
                users.values().remove(u);
                sessions.values().removeIf(x -> x == u);
                return msg(200, "账号已注销");
            case "/api/users/feedback_list": {
                List<Feedback> list = new ArrayList<>();
                for (Feedback f : feedback) {
                    if (f.owner == id(u)) {
                        list.add(f);
                    }
                }
                Map<String, Object> r = ok(list);
                r.put("time", System.currentTimeMillis() / 1000);
                return r;
            }
            case "/api/users/feedback_reply_read":
                for (Feedback f : feedback) {
                    if (f.owner == id(u) && f.sid.equals(q.get("sid"))) {
                        f.reply_read = 1;
                    }
                }
                return msg(200, "ok");
            case "/api/users/support_me":
                if (u != null) {
                    u.supported = true;
                }
                return msg(200, "感谢支持");
            case "/api/orders/products":
                return ok(products);
            case "/api/orders/create":
                return createOrder(u, q);
            case "/api/orders/pay_status": {
                Order o = orders.get(q.get("order_no"));
                return o == null ? msg(404, "订单不存在") : ok(map("vip_type", 0, "plan_id", o.p.id, "is_forever", 0, "vip_name", "", "vip_explain", "订单未支付"));
            }
            case "/api/orders/start_pay":
                return orders.containsKey(q.get("order_no")) ? msg(200, "ok") : msg(404, "订单不存在");
            case "/api/qsy/upload_pic": {
                if (u == null) {
                    return msg(100, "请先登录");
                }
                byte[] pic = part(ct, body, "file");
                if (pic == null || pic.length == 0) {
                    return msg(400, "请选择图片");
                }
                u.haopinPic = pic;
                return msg(200, "好评截图已提交，审核通过后赠送会员");
            }
        }
        return null;
    }

    User user(String key, String mobile) {
        User u = users.get(key);
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.mobile = mobile;
            u.nickname = mobile != null ? "用户" + mobile.substring(7) : "微信用户" + u.id;
            users.put(key, u);
        }
        return u;
    }

    Map<String, Object> login(User u) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        String s = String.format("%032x", new java.math.BigInteger(1, b));
        sessions.put(s, u);
        return ok(userData(u, s));
    }

    Map<String, Object> userData(User u, String session) {
        return map("id", u.id, "type", u.mobile != null ? 2 : 1, "session", session, "nickname", u.nickname, "avatar", "",
                "wechat_union_id", "", "vip", vip(u));
    }

    static int id(User u) {
        return u == null ? 0 : u.id;
    }

    Product product(int vipType) {
        for (Product p : products) {
            if (p.vip_type == vipType) {
                return p;
            }
        }
        return null;
    }

    boolean forever(User u) {
        Product p = product(u.vipType);
        return p != null && p.days == 0;
    }

    boolean active(User u) {
        return u.vipType > 0 && (forever(u) || u.vipEnd > System.currentTimeMillis());
    }

    Map<String, Object> vip(User u) {
        Product p = product(u.vipType);
        boolean on = active(u), had = u.vipType > 0;
        boolean unread = false;
        for (Feedback f : feedback) {
            unread |= f.owner == u.id && !f.reply.isEmpty() && f.reply_read == 0;
        }
        return map("plan_id", p == null ? 0 : p.id, "vip_type", on ? u.vipType : 0, "vip_name", p == null ? "" : p.name,
                "vip_start_date", had ? date(u.vipStart) : "", "vip_end_date", !had ? "" : forever(u) ? "永久" : date(u.vipEnd),
                "now_date", date(System.currentTimeMillis()), "is_forever", forever(u) ? 1 : 0, "is_expired", had && !on ? 1 : 0,
                "status", on ? 1 : 0, "haopin_vip", !on && u.haopinPic == null ? 1 : 0, "open_ad_splash", false,
                "has_feedback_reply", unread, "phone_no", u.mobile == null ? "" : u.mobile, "vip_explain", VIP_EXPLAIN);
    }

    Map<String, Object> settings(User u) {
        Map<String, Object> s = map("id", 1, "state", true, "trial_num", trialNum, "vip_name", "", "vip_end_date", "", "is_expired", 0,
                "vip_explain", VIP_EXPLAIN, "haopin_vip", 0, "qq_url", "800012345", "kefu_url2", "", "qiyukf_key", "", "ad_platform", "",
                "kf_type", "qq", "pay_channel", Arrays.asList("wxpay", "alipay", "qrcode"), "open_ad_splash", false, "has_feedback_reply", false);
        if (u != null) {
            Map<String, Object> v = vip(u);
            for (String k : new String[]{"vip_name", "vip_end_date", "is_expired", "haopin_vip", "has_feedback_reply"}) {
                s.put(k, v.get(k));
            }
        }
        return s;
    }

    Map<String, Object> addFeedback(User u, String content, String contact) {
        if (content.trim().isEmpty()) {
            return msg(400, "反馈内容不能为空");
        }
        Feedback f = new Feedback();
        f.id = feedback.size() + 1;
        f.sid = Long.toHexString(rnd.nextLong());
        f.owner = id(u);
        f.content = content;
        f.contact = contact;
        f.reply_read = 1;
        f.created_at = f.updated_at = (int) (System.currentTimeMillis() / 1000);
        f.created_dt = f.updated_dt = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        feedback.add(f);
        return msg(200, "提交成功，感谢您的反馈");
    }

    Map<String, Object> extract(User u, String text) {
        if (u == null) {
            return msg(100, "请先登录");
        }
        Matcher m = LINK.matcher(text);
        if (!m.find()) {
            return msg(400, "没有找到链接，请粘贴分享链接");
        }
        boolean vip = active(u);
        String today = date(System.currentTimeMillis());
        if (!today.equals(u.day)) {
            u.day = today;
            u.trials = 0;
        }
        if (!vip) {
            if (u.vipType > 0) {
                return msg(302, "会员已到期，请续费");
            }
            if (trialNum <= 0) {
                return msg(300, "开通会员后使用");
            }
            if (u.trials >= trialNum) {
                return u.supported ? msg(301, "今天的" + trialNum + "次免费机会已用完") : msg(303, "今天的免费机会已用完");
            }
        }
        String name = m.group().replaceAll("[?#].*", "").replaceAll("/+$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        File found = null;
        File[] all = new File(DIR, "media").listFiles();
        for (File f : all == null ? new File[0] : all) {
            if (!name.isEmpty() && (f.getName().equals(name) || f.getName().startsWith(name + "."))) {
                found = f;
            }
        }
        if (found == null) {
            return msg(404, "解析失败，暂不支持该链接");
        }
        Map<String, Object> r = msg(200, "解析成功");
        if (found.isDirectory()) {
            String[] pics = found.list();
            Arrays.sort(pics);
            List<String> urls = new ArrayList<>();
            for (String p : pics) {
                urls.add(root() + "media/" + found.getName() + "/" + p);
            }
            r.put("type", "image_1");
            r.put("url", GSON.toJson(urls));
        } else {
            r.put("type", "video");
            r.put("url", root() + "media/" + found.getName());
        }
        r.put("support_me", !vip && !u.supported);
        if (!vip) {
            u.trials++;
        }
        return r;
    }

    Map<String, Object> createOrder(User u, Map<String, String> q) {
        if (u == null) {
            return msg(100, "请先登录");
        }
        Order o = new Order();
        for (Product p : products) {
            if (String.valueOf(p.id).equals(q.get("price_id"))) {
                o.p = p;
            }
        }
        if (o.p == null) {
            return msg(400, "套餐不存在");
        }
        o.u = u;
        o.payType = Integer.parseInt(q.getOrDefault("pay_type", "0"));
        o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + rnd.nextInt(9000));
        orders.put(o.no, o);
        String pay = root() + "pay/" + o.no;
        Map<String, Object> data = map("order_no", o.no);
        if (o.payType == 2) {
            data.put("qrcode", map("wechat_url", pay, "wechat_image_url", pay + ".png", "alipay_url", pay, "alipay_image_url", pay + ".png"));
        } else {
            data.put("payinfo", map("appid", "", "path", "", "user_name", "", "pay_url", pay));
        }
        return ok(data);
    }

    void payPage(HttpExchange ex, String name) throws IOException {
        Order o;
        synchronized (this) {
            o = orders.get(name.replace(".png", ""));
        }
        if (o == null) {
            send(ex, 404, "text/plain", "no such order".getBytes(UTF_8));
        } else if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(210, 210, BufferedImage.TYPE_INT_RGB);
            Random r = new Random(o.no.hashCode());
            for (int i = 0; i < 21 * 21; i++) {
                int c = r.nextBoolean() ? 0 : 0xffffff;
                for (int j = 0; j < 100; j++) {
                    img.setRGB(i % 21 * 10 + j % 10, i / 21 * 10 + j / 10, c);
                }
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            send(ex, 200, "image/png", b.toByteArray());
        } else {
            String html = "<html><meta charset=utf-8><body><h3>订单 " + o.no + "</h3><p>" + o.p.name + " ￥" + o.p.price / 100.0
                    + "</p><p>支付服务不可用：订单未支付</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
        }
    }

    static byte[] part(String ct, byte[] body, String name) {
        if (ct == null || !ct.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        for (String p : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = p.indexOf("\r\n\r\n");
            if (h > 0 && p.length() >= h + 6 && p.substring(0, h).contains("name=\"" + name + "\"")) {
                return p.substring(h + 4, p.length() - 2).getBytes(ISO_8859_1);
            }
        }
        return null;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = msg(200, "ok");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> msg(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
