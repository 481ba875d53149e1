/*
 * Robolectric tests of the app's informational pages and dialogs: agreement and privacy texts, the
 * recommended-app list, the web page, the support, rating and update dialogs, and the push
 * receivers with their deep link. Each test builds its activity, or a plain FragmentActivity as
 * host for a dialog, acts through its views, then checks shown text, the clipboard, or the next
 * intent the shadow application recorded. nextStarted turns that intent into one comparable
 * string. The stub backend's root URL serves as page, link and download address.
 */
package com.pelvalix.qsy.android.activity;

import static com.pelvalix.qsy.android.TestSupport.waitFor;
import static com.pelvalix.qsy.android.activity.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.push.HwMsgReceiver;
import com.pelvalix.qsy.android.push.MessageReceiver;
import com.pelvalix.qsy.android.util.DialogHaopin;
import com.pelvalix.qsy.android.util.DialogKefu;
import com.pelvalix.qsy.android.view.ApkUpdateDialog;
import com.pelvalix.qsy.android.view.KefuDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Set in setUp; its root URL is used as page, link and download address.
     */
    private StubBackend b;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        b = backend();
    }

    /**
     * Pops the next started intent and gives its component class name, else its data string
     * (market and web links), or null when nothing was started.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void agreementAndPrivacyShowTheBackendTextsWithTheAppName() {
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The texts come from the backend, so they are awaited; the expected start shows the app
        // name is filled in.
        waitFor(() -> text(a, R.id.msg).startsWith("去水印用户协议\n使用去水印"), 5000);
        PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        waitFor(() -> text(p, R.id.msg).startsWith("去水印隐私政策"), 5000);
        // No {appname} placeholder may remain in the shown text.
        assertFalse(text(p, R.id.msg).contains("{appname}"));
        tap(p.findViewById(R.id.back_btn));
        assertTrue(p.isFinishing());
    }

    @Test
    public void appListLaunchesAnInstalledAppOrOpensTheMarket() {
        AppRecommendActivity a = Robolectric.buildActivity(AppRecommendActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.applist_view);
        // The backend lists two apps; the first is installed in the sandbox and is labelled for
        // opening, the second for downloading.
        waitFor(() -> list.getChildCount() == 2, 5000);
        View installed = list.getChildAt(0), other = list.getChildAt(1);
        assertEquals("打开", text(installed, R.id.tv_install));
        assertEquals("下载", text(other, R.id.tv_install));
        tap(installed.findViewById(R.id.tv_install));
        // An installed app is launched, here reaching LoadingActivity; an absent one opens its
        // market details link.
        assertEquals("com.pelvalix.qsy.android.activity.LoadingActivity", nextStarted());
        tap(other.findViewById(R.id.tv_install));
        assertEquals("market://details?id=com.pelvalix.recorder", nextStarted());
    }

    @Test
    public void webPageLoadsItsUrlAndRefreshes() {
        String url = b.root();
        // The page loads the URL passed in the url extra.
        WebViewtActivity a = Robolectric.buildActivity(WebViewtActivity.class, new Intent(app, WebViewtActivity.class).putExtra("url", url)).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Loading about:blank first proves that refresh reloads the extra's URL, not the current
        // page.
        web.loadUrl("about:blank");
        tap(a.findViewById(R.id.refresh_btn));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        tap(a.findViewById(R.id.iv_return_btn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void supportDialogCopiesTheQqNumberAndWeChatNeedsTheApp() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogKefu d = new DialogKefu(a);
        // The dialog's views are read from its content view.
        View root = d.findViewById(android.R.id.content);
        assertEquals("800012345", text(root, R.id.kefu_qq_num));
        tap(root.findViewById(R.id.btn_copy_qq));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(root.findViewById(R.id.weixin_kefu));
        // No WeChat app is installed, so tapping weixin_kefu starts nothing.
        assertEquals(null, nextStarted());
        tap(root.findViewById(R.id.cancel_btn));
        assertFalse(d.isShowing());
        // KefuDialog opens the given URL when constructed, seen as the data of the next started
        // intent.
        new KefuDialog(a, b.root());
        assertEquals(b.root(), nextStarted());
    }

    @Test
    public void reviewDialogPicksAScreenshotAndRates() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = new DialogHaopin(a).findViewById(android.R.id.content);
        tap(root.findViewById(R.id.custom_btn));
        // custom_btn starts the picture selector for a result.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(root.findViewById(R.id.ok_btn));
        // Rating ends in this app's market details page, awaited because it may come after
        // asynchronous work.
        waitFor(() -> "market://details?id=com.pelvalix.qsy.android".equals(nextStarted()), 5000);
    }

    @Test
    public void updateDialogDownloadsTheServedApk() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String url = b.root() + "download/app.apk";
        View root = new ApkUpdateDialog(a, false, url, false).findViewById(android.R.id.content);
        tap(root.findViewById(R.id.sure_btn));
        // Tapping sure_btn shows lay2, where the download progress appears.
        assertEquals(View.VISIBLE, root.findViewById(R.id.lay2).getVisibility());
        waitFor(() -> text(root, R.id.progress_tv).equals("100%"), 5000);
        // The download is saved as base.apk in the files dir, then handed to an intent typed as an
        // APK package.
        File apk = new File(a.getFilesDir(), "base.apk");
        waitFor(() -> {
            Intent install = shadowOf(app).getNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        }, 5000);
        // The bytes served at the URL must equal the saved file.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void pushReceiversAreRegisteredAndTheDeepLinkOpensThePushPage() {
        // Each push action must resolve, through the manifest, to the app's own receiver.
        assertEquals(MessageReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(
                new Intent("com.tencent.android.xg.vip.action.PUSH_MESSAGE").setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
        assertEquals(HwMsgReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(
                new Intent("com.huawei.android.push.intent.RECEIVE").setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
        String page = b.root();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qsy://push?type=2&param1=" + Uri.encode(page))).setPackage(app.getPackageName());
        assertEquals(PushWebViewActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ShadowChoreographer.setPaused(true);
        PushWebViewActivity p = Robolectric.buildActivity(PushWebViewActivity.class, link).setup().get();
        // The page from param1 is loaded, and type 2 selects the push_type_2 image.
        assertEquals(page, shadowOf((WebView) p.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(R.mipmap.push_type_2, shadowOf(((android.widget.ImageView) p.findViewById(R.id.image_right)).getDrawable()).getCreatedFromResId());
    }
}
