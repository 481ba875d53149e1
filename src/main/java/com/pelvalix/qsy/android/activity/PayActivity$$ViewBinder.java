/*
 * Connects PayActivity's inflated layout to its view fields and click handling. bind looks up
 * every id in source through the finder, casts the view to the field's declared type and stores it
 * on the target. Views that are also clickable get a listener that forwards to
 * target.onViewClicked, which tells them apart by id. unbind later clears the same fields. bind
 * has to run after the activity's content view is set, because every lookup is required and fails
 * if the id is absent.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.X5WebView;

/**
 * The bound fields are assigned directly, so they must stay non-private in PayActivity and this
 * class must stay in the same package; T lets a subclass of PayActivity reuse the binder.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.webview = finder.castView((View) finder.findRequiredView(
                source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        // Reused for each clickable view, because the same instance is both stored in a field and
        // given the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // A debouncing listener ignores a click that arrives in the same main-loop pass as one it
        // has just handled, across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                // The clicked view itself is passed on, so onViewClicked can switch on its id;
                // every click listener here goes through this same method.
                target.onViewClicked(arg0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu' and method 'onViewClicked'");
        target.iv_kefu = finder.castView(view, R.id.iv_kefu, "field 'iv_kefu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });

        // Only the price text is bound here; taps are taken by its card, lay_price1, just below.
        target.price1 = finder.castView((View) finder.findRequiredView(source, R.id.price1, "field 'price1'"), R.id.price1, "field 'price1'");
        view = (View) finder.findRequiredView(source, R.id.lay_price1, "field 'lay_price1' and method 'onViewClicked'");
        target.lay_price1 = finder.castView(view, R.id.lay_price1, "field 'lay_price1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });

        target.price2 = finder.castView((View) finder.findRequiredView(source, R.id.price2, "field 'price2'"), R.id.price2, "field 'price2'");
        view = (View) finder.findRequiredView(source, R.id.lay_price2, "field 'lay_price2' and method 'onViewClicked'");
        target.lay_price2 = finder.castView(view, R.id.lay_price2, "field 'lay_price2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });

        target.weixinTv = finder.castView((View) finder.findRequiredView(source, R.id.weixin_tv, "field 'weixinTv'"), R.id.weixin_tv, "field 'weixinTv'");
        target.zhifubaoTv = finder.castView((View) finder.findRequiredView(source, R.id.zhifubao_tv, "field 'zhifubaoTv'"), R.id.zhifubao_tv, "field 'zhifubaoTv'");
        view = (View) finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
        target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
        // The pay button uses the same forwarding, so the pay flow starts from onViewClicked like
        // every other tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_wxpay_h5, "field 'lay_wxpay_h5' and method 'onViewClicked'");
        target.lay_wxpay_h5 = finder.castView(view, R.id.lay_wxpay_h5, "field 'lay_wxpay_h5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_alipay_h5, "field 'lay_alipay_h5' and method 'onViewClicked'");
        target.lay_alipay_h5 = finder.castView(view, R.id.lay_alipay_h5, "field 'lay_alipay_h5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        target.iv_wxpay_h5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_wxpay_h5, "field 'iv_wxpay_h5'"), R.id.iv_wxpay_h5, "field 'iv_wxpay_h5'");
        target.iv_alipay_h5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_alipay_h5, "field 'iv_alipay_h5'"), R.id.iv_alipay_h5, "field 'iv_alipay_h5'");
        target.chaozhi_1 = finder.castView((View) finder.findRequiredView(source, R.id.chaozhi_1, "field 'chaozhi_1'"), R.id.chaozhi_1, "field 'chaozhi_1'");
        target.price1Title = finder.castView((View) finder.findRequiredView(source, R.id.price1_title, "field 'price1Title'"), R.id.price1_title, "field 'price1Title'");
        target.cer1 = finder.castView((View) finder.findRequiredView(source, R.id.cer1, "field 'cer1'"), R.id.cer1, "field 'cer1'");
        target.tv_origin_price1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_origin_price1, "field 'tv_origin_price1'"), R.id.tv_origin_price1, "field 'tv_origin_price1'");

        target.chaozhi_2 = finder.castView((View) finder.findRequiredView(source, R.id.chaozhi_2, "field 'chaozhi_2'"), R.id.chaozhi_2, "field 'chaozhi_2'");
        target.price2Title = finder.castView((View) finder.findRequiredView(source, R.id.price2_title, "field 'price2Title'"), R.id.price2_title, "field 'price2Title'");
        target.cer2 = finder.castView((View) finder.findRequiredView(source, R.id.cer2, "field 'cer2'"), R.id.cer2, "field 'cer2'");
        target.tv_origin_price2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_origin_price2, "field 'tv_origin_price2'"), R.id.tv_origin_price2, "field 'tv_origin_price2'");

        target.chaozhi_3 = finder.castView((View) finder.findRequiredView(source, R.id.chaozhi_3, "field 'chaozhi_3'"), R.id.chaozhi_3, "field 'chaozhi_3'");
        target.price3Title = finder.castView((View) finder.findRequiredView(source, R.id.price3_title, "field 'price3Title'"), R.id.price3_title, "field 'price3Title'");
        target.price3 = finder.castView((View) finder.findRequiredView(source, R.id.price3, "field 'price3'"), R.id.price3, "field 'price3'");
        target.cer3 = finder.castView((View) finder.findRequiredView(source, R.id.cer3, "field 'cer3'"), R.id.cer3, "field 'cer3'");
        target.tv_origin_price3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_origin_price3, "field 'tv_origin_price3'"), R.id.tv_origin_price3, "field 'tv_origin_price3'");

        // This card's id follows a different naming pattern from lay_price1 and lay_price2, so
        // onViewClicked has to list R.id.price3_lay to receive its clicks.
        view = (View) finder.findRequiredView(source, R.id.price3_lay, "field 'price3Lay' and method 'onViewClicked'");

        target.price3Lay = finder.castView(view, R.id.price3_lay, "field 'price3Lay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });

        target.priLayout = finder.castView((View) finder.findRequiredView(source, R.id.price_layout, "field 'priLayout'"), R.id.price_layout, "field 'priLayout'");
        // Stored without castView because the field is declared as a plain View.
        target.line2 = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.iv_wxpay_pc = finder.castView((View) finder.findRequiredView(source, R.id.iv_wxpay_pc, "field 'iv_wxpay_pc'"), R.id.iv_wxpay_pc, "field 'iv_wxpay_pc'");
        // This card selects QR-code payment when tapped.
        view = (View) finder.findRequiredView(source, R.id.lay_wxpay_pc, "field 'lay_wxpay_pc' and method 'onViewClicked'");
        target.lay_wxpay_pc = finder.castView(view, R.id.lay_wxpay_pc, "field 'lay_wxpay_pc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.webview = null;
        target.backBtn = null;
        target.iv_kefu = null;
        target.price1 = null;
        target.lay_price1 = null;
        target.price2 = null;
        target.lay_price2 = null;
        target.weixinTv = null;
        target.zhifubaoTv = null;
        target.payBtn = null;
        target.lay_wxpay_h5 = null;
        target.lay_alipay_h5 = null;    //支付宝
        target.iv_wxpay_h5 = null;
        target.iv_alipay_h5 = null; //支付宝支付
        target.chaozhi_1 = null;
        target.price1Title = null;
        target.cer1 = null;
        target.tv_origin_price1 = null;

        target.chaozhi_2 = null;
        target.price2Title = null;
        target.cer2 = null;
        target.tv_origin_price2 = null;

        target.chaozhi_3 = null;
        target.price3Title = null;
        target.price3 = null;
        target.cer3 = null;
        target.tv_origin_price3 = null;
        target.price3Lay = null;

        target.priLayout = null;
        target.line2 = null;
        target.iv_wxpay_pc = null;
        target.lay_wxpay_pc = null;
    }
}
