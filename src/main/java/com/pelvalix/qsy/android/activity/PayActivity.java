/*
 * Shows membership price plans and payment channels, creates an order for the chosen plan and pay
 * type, then polls the server until the purchase appears. loadPrices feeds bindPrices, which fills
 * three fixed cards keyed by vip_type and picks the default plan. setupPayChannels shows the
 * channels listed in app settings and picks a default pay type. The pay button leads to
 * requestQrcodePayment or requestPayment, which opens a mini program or a web page, and each path
 * schedules pollTask on the app-wide main handler. pollPayStatus keeps rescheduling that task
 * until the server reports the selected vip_type or pollCount reaches maxPollCount, a limit that
 * onResume, onPause and the QR dialog change.
 */
package com.pelvalix.qsy.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.PayStatusBean;
import com.pelvalix.qsy.android.model.bean.PaymentBean;
import com.pelvalix.qsy.android.model.bean.PricesBean;
import com.pelvalix.qsy.android.model.bean.VoiceBusBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.ConsultHelper;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.DialogBuilder;
import com.pelvalix.qsy.android.util.DialogFactory;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.PayResultDialog;
import com.pelvalix.qsy.android.util.PayResultDialogUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.QrcodeDialog;
import com.pelvalix.qsy.android.view.X5WebView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    @Bind(R.id.webview)
    X5WebView webview;
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.iv_kefu)
    ImageView iv_kefu;
    @Bind(R.id.price1)
    TextView price1;
    @Bind(R.id.lay_price1)
    RelativeLayout lay_price1;
    @Bind(R.id.price2)
    TextView price2;
    @Bind(R.id.lay_price2)
    RelativeLayout lay_price2;
    @Bind(R.id.weixin_tv)
    TextView weixinTv;
    @Bind(R.id.zhifubao_tv)
    TextView zhifubaoTv;
    @Bind(R.id.pay_btn)
    TextView payBtn;
    @Bind(R.id.lay_wxpay_h5)
    RelativeLayout lay_wxpay_h5;
    @Bind(R.id.lay_alipay_h5)
    RelativeLayout lay_alipay_h5;
    @Bind(R.id.iv_wxpay_h5)
    ImageView iv_wxpay_h5;
    @Bind(R.id.iv_alipay_h5)
    ImageView iv_alipay_h5;
    @Bind(R.id.chaozhi_1)
    TextView chaozhi_1;
    @Bind(R.id.price1_title)
    TextView price1Title;
    @Bind(R.id.cer1)
    LinearLayout cer1;
    @Bind(R.id.tv_origin_price1)
    TextView tv_origin_price1;
    @Bind(R.id.chaozhi_2)
    TextView chaozhi_2;
    @Bind(R.id.price2_title)
    TextView price2Title;
    @Bind(R.id.cer2)
    LinearLayout cer2;
    @Bind(R.id.tv_origin_price2)
    TextView tv_origin_price2;
    @Bind(R.id.chaozhi_3)
    TextView chaozhi_3;
    @Bind(R.id.price3_title)
    TextView price3Title;
    @Bind(R.id.price3)
    TextView price3;
    @Bind(R.id.cer3)
    LinearLayout cer3;
    @Bind(R.id.tv_origin_price3)
    TextView tv_origin_price3;
    @Bind(R.id.price3_lay)
    RelativeLayout price3Lay;
    @Bind(R.id.price_layout)
    LinearLayout priLayout;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.iv_wxpay_pc)
    ImageView iv_wxpay_pc;
    @Bind(R.id.lay_wxpay_pc)
    RelativeLayout lay_wxpay_pc;

    /**
     * requestPayment sends selectedPayType itself to createOrderWithPayType, so these numbers are
     * what the server receives; the QR type instead goes through createOrder.
     */
    private int wxpayType = 0;  //微信支付(网页版)
    private int alipayType = 1; //支付宝支付(网页版)
    private int qrcodePayType = 2;  //微信支付(二维码支付)

    /**
     * -1 means no channel is picked yet; setupPayChannels only lets alipay or qrcode become the
     * default while it is still -1.
     */
    private int selectedPayType = -1;   //默认不选择支付方式
    private String orderNo;
    /**
     * Poll budget: pollPayStatus reschedules while pollCount < maxPollCount. The limit is 30 after
     * onPause, 2 after onResume and 2000 while a QR code is shown, and 1 when the QR dialog is
     * cancelled.
     */
    private int maxPollCount = 30;
    private int pollCount = 0;

    private List<PricesBean.DataBean> prices = new ArrayList<>();
    /**
     * Starts as an empty bean, so selectedPrice.id and vip_type can be read before prices load or
     * when no plan is marked default.
     */
    private PricesBean.DataBean selectedPrice = new PricesBean.DataBean();
    /**
     * Turns prices into text without padding, for example 1990 cents, which is 19.9, gives "19.9"
     * and 2000 gives "20".
     */
    private DecimalFormat priceFormat = new DecimalFormat("####.##");

    /**
     * pollCount is raised here once per scheduled query; this count is what pollPayStatus checks
     * against maxPollCount. Passing 0 allows further rescheduling.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            pollPayStatus(0);
            pollCount++;
        }
    };

    private void showPayResultDialog() {
        // The primary button queries once more with forceFinish 1, so a still-unpaid result shows
        // this dialog again instead of restarting the loop; the secondary button opens the consult
        // page.
        PayResultDialogUtil.show(this, new PayResultDialog.PayResultCallback() {
            @Override
            public void onPrimaryClick() {
                PayResultDialogUtil.dismiss();
                // 再次轮询
                showProgress(getString(R.string.polling_pay_status));
                pollPayStatus(1);
            }

            @Override
            public void onSecondaryClick() {
                ConsultHelper.openConsultIfUrlValid(PayActivity.this);
            }
        });
    }

    private void showRetryDialog() {
        // Closes any progress dialog first so it does not stay under the prompt. The positive
        // button reads "no" and leaves the page, while the negative button reads "yes" and fetches
        // prices again.
        dismissDialog();
        DialogBuilder builder = DialogFactory.getInstance().createBuilder();
        builder.setTitle("提示");
        builder.setMessage("获取数据失败,是否重试?");
        builder.setPositiveText("否");
        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishWithBackAnimation();
            }
        });
        builder.setNegativeText("是");
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                loadPrices(); //重新获取数据
            }
        });
        builder.show(this);
    }

    /**====================生命周期========================**/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, whose lookups need the inflated views,
        // and bind must come before initData, which uses the bound fields.
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_pay_new_01);
        ButterKnife.bind(this);

        EventBusUtil.register(this);
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Removes a pending pollTask; because the handler is app-wide, it would otherwise still
        // run a query and possibly finish this activity after it is destroyed.
        AppApplication.mainHandler.removeCallbacks(pollTask);
    }


    //按下系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is logged; the finish below runs for every key delivered to this
        // method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onEvent(this, "pay_activity_exit_by_system_backbtn");
        }
        finishWithBackAnimation();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // While the user is away, for example in a payment app, web and mini-program polling gets
        // up to 30 runs; QR polling keeps its own limit of 2000.
        if (selectedPayType != qrcodePayType) {
            pollCount = 0;
            maxPollCount = 30;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // On return, web and mini-program polling restarts its count with a limit of 2, so the
        // loop stops once pollCount reaches 2 and the result dialog appears. QR polling is left as
        // it is.
        if (selectedPayType != qrcodePayType) {
            pollCount = 0;
            maxPollCount = 2;
        }
    }

    /**==================初始化view数据=================**/

    private void initData() {
        getIntent().getStringExtra("type");
        loadPrices(); //加载价格信息
        MobclickAgent.onEvent(this, "pay_activity_open");
        // setFlags replaces the paint's whole flag set, leaving strike-through as the only flag on
        // these three original-price labels.
        tv_origin_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_origin_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_origin_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Does not wait for the price request, because the channels depend only on app settings.
        setupPayChannels();
    }

    private void loadPrices() {
        showProgress("正在获取价格信息...");
        ApiClient.getProducts(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String json, int id) {
                dismissDialog();
                PricesBean productsBean = GsonUtil.fromJson(json, PricesBean.class);
                // A null bean, null data or an empty list is treated like a failed request and
                // offers a retry.
                if (productsBean == null || productsBean.data == null || productsBean.data.size() <= 0) {
                    showRetryDialog();  //服务返回数据异常
                    return;
                }
                // Replaces the whole list, so a retry never mixes old and new plans before
                // bindPrices runs.
                prices = productsBean.data;
                bindPrices();
            }

            @Override
            public void onError(String message, int code) {
                showRetryDialog(); //接口请求出现失败的时候，请求重试
            }
        });
    }

    private void setupPayChannels() {//根据后台配置的支付渠道显示支付方式
        // Each listed channel is shown. wxpay always becomes the selection, while alipay and
        // qrcode are chosen only if nothing is selected yet; for example ["qrcode","alipay"]
        // selects qrcode and ["alipay","wxpay"] selects wxpay. An empty list leaves
        // selectedPayType at -1.
        for (String channel : AppApplication.settings.pay_channel) {
            if (TextUtils.equals("wxpay", channel)) {
                lay_wxpay_h5.setVisibility(View.VISIBLE);
                selectPayType(wxpayType);   //默认选中微信支付
            } else if (TextUtils.equals("alipay", channel)) {
                lay_alipay_h5.setVisibility(View.VISIBLE);
                if (selectedPayType == -1) {
                    selectPayType(alipayType);
                }
            } else if (TextUtils.equals("qrcode", channel)) {
                lay_wxpay_pc.setVisibility(View.VISIBLE);
                if (selectedPayType == -1) {
                    selectPayType(qrcodePayType);
                }
            }
        }
    }

    private void bindPrices() {
        // Plans are placed on cards by vip_type 1, 2 or 3, not by their position in the list; any
        // other vip_type is skipped. Prices arrive in cents and are divided by 100 before
        // formatting.
        for (int i = 0; i < prices.size(); i++) {
            PricesBean.DataBean dataBean = prices.get(i);
            if (dataBean.vip_type == 1) {
                price1.setText(formatPrice(dataBean.price / 100.0) + "");
                price1Title.setText(dataBean.name);
                lay_price1.setBackgroundResource(dataBean.is_default == 1 ? R.drawable.item_consult_03 : R.drawable.item_consult_02);
                chaozhi_1.setVisibility(dataBean.is_default == 1 ? View.VISIBLE : View.GONE);
                // original_price is shown as stored, without the division or formatting applied to
                // price.
                tv_origin_price1.setText("￥" + dataBean.original_price); //原价
            } else if (dataBean.vip_type == 2) {
                price2.setText(formatPrice(dataBean.price / 100.0) + "");
                price2Title.setText(dataBean.name);
                lay_price2.setBackgroundResource(dataBean.is_default == 1 ? R.drawable.item_consult_03 : R.drawable.item_consult_02);
                chaozhi_2.setVisibility(dataBean.is_default == 1 ? View.VISIBLE : View.GONE);
                tv_origin_price2.setText("￥" + dataBean.original_price); //原价
            } else if (dataBean.vip_type == 3) {
                price3.setText(formatPrice(dataBean.price / 100.0) + "");
                price3Title.setText(dataBean.name);
                price3Lay.setBackgroundResource((dataBean.is_default == 1) ? R.drawable.item_consult_03 : R.drawable.item_consult_02);
                chaozhi_3.setVisibility(dataBean.is_default == 1 ? View.VISIBLE : View.GONE);
                tv_origin_price3.setText("￥" + dataBean.original_price); //原价
            }
            // If several plans are marked default, the last one wins; if none is, selectedPrice
            // keeps its previous value.
            if (dataBean.is_default == 1) {     //默认选中
                selectedPrice = dataBean;
            }
        }
    }

    /**===================支付处理流程===================**/

    /**
     * 创建订单，开始网页支付
     */
    private void requestPayment() {
        //创建订单
        showProgressDialog("支付准备中，请稍后...", true);
        // Sends the id of the chosen plan together with the chosen web pay type.
        ApiClient.createOrderWithPayType(selectedPrice.id, selectedPayType, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String json, int id) {
                PaymentBean paymentBean = GsonUtil.fromJson(json, PaymentBean.class);
                // Anything but code 200 with payinfo present counts as a failure. Code 100 opens
                // the login screen, and any other failure shows the server's msg, or a generic
                // message when msg is empty.
                if (paymentBean == null || paymentBean.code != 200 || paymentBean.data == null || paymentBean.data.payinfo == null) {
                    if (paymentBean != null && paymentBean.code == 100) {
                        ActivityNavigator.start(PayActivity.this, LoginActivity.class);
                    } else {
                        dismissDialog();
                        ToastUtil.showShortToast(paymentBean != null && !TextUtils.isEmpty(paymentBean.msg) ? paymentBean.msg : "支付失败");
                    }
                    return;
                }
                // Saved before branching, because both the mini program and the web page lead to
                // polling by this order number.
                orderNo = paymentBean.data.order_no;
                // A non-empty appid means the server wants the WeChat mini program, so no web page
                // is loaded.
                if (!TextUtils.isEmpty(paymentBean.data.payinfo.appid)) {
                    //启动小程序
                    launchMiniProgram(paymentBean.data.payinfo.appid, paymentBean.data.payinfo.user_name, paymentBean.data.payinfo.path);
                    return;
                }
                //开始支付
                final String payUrl = paymentBean.data.payinfo.pay_url;
                // The page is loaded first, then the start of payment is reported with the order
                // number and the pay URL.
                loadPayWebPage(payUrl);
                //上报开始支付
                ApiClient.getWithQuery("api/orders/start_pay",
                        "order_no=" + orderNo + "&pay_url=" + payUrl);
            }

            @Override
            public void onError(String message, int code) {
                dismissDialog();
                ToastUtil.showShortToast("支付失败！请检查网络是否通畅!");
            }
        });
    }

    /**
     * 请求二维码支付
     */
    private void requestQrcodePayment() {
        showProgress("支付准备中，请稍后...");
        // The QR flow creates the order without a pay type, unlike requestPayment.
        ApiClient.createOrder(selectedPrice.id, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String json, int id) {
                PaymentBean paymentBean = GsonUtil.fromJson(json, PaymentBean.class);
                // Succeeds only with code 200 and a non-empty QR image URL; otherwise code 100
                // opens the login screen and anything else shows a message.
                if (paymentBean != null && paymentBean.code == 200 && paymentBean.data != null &&
                        paymentBean.data.qrcode != null && !TextUtils.isEmpty(paymentBean.data.qrcode.wechat_image_url)) {
                    orderNo = paymentBean.data.order_no;
                    //显示二维码
                    new QrcodeDialog(PayActivity.this,
                            PayActivity.this.formatPrice(PayActivity.this.selectedPrice.price / 100.0), PayActivity.this.selectedPrice.name,
                            paymentBean.data.qrcode.wechat_image_url, new QrcodeDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            // Once pollTask has run, pollCount is at least 1, so a limit of 1
                            // makes the next status check end the loop and show the result dialog.
                            maxPollCount = 1;   //取消轮询
                        }
                    });
                    //开始轮询
                    AppApplication.mainHandler.postDelayed(pollTask, 1000);
                    pollCount = 0;
                    maxPollCount = 2000;
                } else {
                    if (paymentBean != null && paymentBean.code == 100) {
                        ActivityNavigator.start(PayActivity.this, LoginActivity.class);
                    } else {
                        ToastUtil.showShortToast(paymentBean != null && !TextUtils.isEmpty(paymentBean.msg) ? paymentBean.msg : "获取二维码失败");
                    }
                }
                // Runs on both the success and the failure branch, so the progress dialog never
                // stays open after a response.
                dismissDialog();
            }

            @Override
            public void onError(String message, int code) {
                dismissDialog();
                ToastUtil.showShortToast("支付失败！请检查网络！");
            }
        });
    }

    /**===================控件点击事件===================**/
    @OnClick({R.id.back_btn, R.id.iv_kefu, R.id.lay_price1, R.id.lay_wxpay_pc,
            R.id.lay_price2, R.id.price3_lay, R.id.lay_wxpay_h5, R.id.lay_alipay_h5, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_wxpay_pc:
                selectPayType(qrcodePayType);
                break;
            case R.id.back_btn:
                MobclickAgent.onEvent(this, "pay_activity_exit_by_top_backbtn");
                // Closes with plain finish(), unlike the system back key, which uses
                // finishWithBackAnimation.
                finish();
                break;
            case R.id.iv_kefu:
                ConsultHelper.openConsultIfUrlValid(this);
                break;
            case R.id.lay_price1:
                selectPrice(1);
                break;
            case R.id.lay_price2:
                selectPrice(2);
                break;
            case R.id.price3_lay:
                selectPrice(3);
                break;
            case R.id.lay_wxpay_h5:
                selectPayType(wxpayType);
                break;
            case R.id.lay_alipay_h5:
                selectPayType(alipayType);
                break;
            case R.id.pay_btn:
                //已经登录的用户，根据之后选中的支付方式设置埋点事件
                String sessionId = PreferenceUtil.getString(AppApplication.appContext, "session");
                if (TextUtils.isEmpty(sessionId)) {
                    ActivityNavigator.start(this, LoginActivity.class);
                    return;
                }
                if (selectedPayType == qrcodePayType) { //二维码支付
                    MobclickAgent.onEvent(this, "start_pay_wxpay_qrcode");
                    requestQrcodePayment();
                } else {    //网页支付
                    if (selectedPayType == wxpayType) { //微信网页支付
                        MobclickAgent.onEvent(this, "start_pay_wxpay_h5");
                    } else {
                        MobclickAgent.onEvent(this, "start_pay_wxpay_pc");
                    }
                    requestPayment();
                }
                break;
        }
    }

    /**
     * 轮询支付是否成功
     *
     * @param forceFinish 为1时不再继续轮询
     */
    private void pollPayStatus(final int forceFinish) {
        // Queries the order from the most recent order creation; orderNo is set there.
        ApiClient.queryPayStatus(orderNo, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String json, int id) {
                PayStatusBean payStatusBean = GsonUtil.fromJson(json, PayStatusBean.class);
                if (payStatusBean != null && payStatusBean.data != null) {
                    PayStatusBean.DataBean result = payStatusBean.data;
                    // Success requires a positive vip_type equal to the selected plan's; for
                    // example, with plan vip_type 2, a reply of 0 keeps polling and a reply of 2
                    // completes the purchase.
                    if (result.vip_type > 0 && result.vip_type == selectedPrice.vip_type) {
                        //更新vip信息
                        AppApplication.settings.vip_name = result.vip_name;
                        AppApplication.settings.vip_end_date = result.vip_end_date;
                        AppApplication.settings.is_expired = 0; // 修改为未过期
                        PreferenceUtil.putInt(AppApplication.appContext, "vip_type", result.vip_type);

                        MobclickAgent.onEvent(PayActivity.this, "pay_success_id");
                        ToastUtil.showLongToast(getString(R.string.pay_success));
                        //通知更新ui
                        EventBusUtil.post(new VoiceBusBean(120, null));

                        finishWithBackAnimation();
                        return;
                    }
                }
                // Reschedules every 3 seconds until the budget is used up or a forced one-off
                // query ends the loop.
                if (forceFinish != 1 && pollCount < maxPollCount) {
                    // A limit of 2 is set only by onResume, so this updates the progress text just
                    // for the short check after returning from payment.
                    if (maxPollCount == 2) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.setMessage(getString(R.string.polling_pay_status));
                        }
                    }
                    AppApplication.mainHandler.postDelayed(pollTask, 3000);
                } else {
                    dismissDialog();

                    showPayResultDialog();

                }
            }

            @Override
            public void onError(String message, int code) {
                // Errors use the same budget as unpaid replies, so a failing network still ends in
                // the result dialog.
                if (forceFinish == 1 || pollCount >= maxPollCount) {
                    dismissDialog();

                    showPayResultDialog();

                } else {
                    AppApplication.mainHandler.postDelayed(pollTask, 3000);
                }
            }
        });
    }

    /**
     * 选择价格
     *
     * @param num 价格序号，从1开始
     */
    private void selectPrice(int num) {
        // Picks by list position, so num 3 takes prices.get(2); the cards are then highlighted so
        // that only the tapped one looks selected.
        selectedPrice = prices.get(num - 1);
        lay_price1.setBackgroundResource(num == 1 ? R.drawable.item_consult_03 : R.drawable.item_consult_02);
        lay_price2.setBackgroundResource(num == 2 ? R.drawable.item_consult_03 : R.drawable.item_consult_02);
        price3Lay.setBackgroundResource(num == 3 ? R.drawable.item_consult_03 : R.drawable.item_consult_02);
    }

    private void selectPayType(int payType) {
        // Exactly one indicator is lit for the three known types, and none for -1.
        selectedPayType = payType;
        iv_wxpay_h5.setImageResource(payType == wxpayType ? R.mipmap.shandian03 : R.mipmap.shandian04);
        iv_alipay_h5.setImageResource(payType == alipayType ? R.mipmap.shandian03 : R.mipmap.shandian04);
        iv_wxpay_pc.setImageResource(payType == qrcodePayType ? R.mipmap.shandian03 : R.mipmap.shandian04);
    }

    /**
     * 网页加载
     *
     * @param url 支付地址
     */
    private void loadPayWebPage(String url) {
        //Webview加载支付页面。
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {

                //微信或支付宝的协议
                if (url.indexOf("weixin://") != -1 || url.indexOf("alipays://") != -1) {
                    DebugLog.debug("支付地址：" + url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // startActivity throws when no app handles the scheme; the catch shows a
                        // toast and closes the progress dialog instead of polling.
                        startActivity(intent);

                        //开始轮询
                        AppApplication.mainHandler.postDelayed(pollTask, 1000);
                        pollCount = 0;

                    } catch (Exception e) {
                        ToastUtil.showLongToast("手机是否安装微信？");
                        dismissDialog();
                    }
                } else {    //网页支付的协议
                    DebugLog.debug("支付地址:" + url);
                    // Other links load in this same view, sending the current page as Referer when
                    // there is one.
                    Map<String, String> extraHeaders = new HashMap<>();
                    if (view.getUrl() != null) {
                        extraHeaders.put("Referer", view.getUrl());
                    }
                    view.loadUrl(url, extraHeaders);
                }
                // Returning true stops the WebView from loading the link itself, because both
                // branches have already dealt with it.
                return true;
            }
        });
        // The client is installed before the first load, so redirects from the pay page are
        // already intercepted.
        webview.loadUrl(url);
    }

    /**
     * 小程序支付启动路径
     *
     * @param appId    小程序所属应用的appid
     * @param username 小程序原始id
     * @param path     小程序页面路径
     */
    private void launchMiniProgram(String appId, String username, String path) {
        // The API instance uses the appid returned with this order, not a fixed one.
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 填小程序原始id
        req.path = path;           //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
        //开始轮询
        AppApplication.mainHandler.postDelayed(pollTask, 1000);
        pollCount = 0;
    }

    /**
     * 把浮点类型数据格式化，保留小数点后两位；
     *
     * @param price
     * @return
     * @example 输入：5.3387
     * 输出：5.34
     */
    private String formatPrice(double price) {
        // Rounds to at most two decimals and drops trailing zeros, for example 5.3387 gives "5.34"
        // and 19.9 stays "19.9".
        return priceFormat.format(price);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean bean) {

    }
}
