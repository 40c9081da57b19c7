/*
 * Sells a VIP recharge through one of two panels, a plain-goods recharge or a coupon recharge,
 * chosen by ActivityNavigator.parseFlag on the app's user state. Callers open it for a result
 * through popForResult or popForResultAutoFinish, which differ only in the boolean extra they
 * store. initView links eight radio buttons, their label views and two amount fields to listener
 * classes that take this activity. RadioButtonCheck keeps at most one of the eight radio buttons
 * checked. A purchase record is built by getPayRecordInfoObj and kept in recordInfo. gotoPay
 * passes that record to ActivityNavigator.payDepositMembership and closes the screen.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DepositmeMbershipActivity extends BasePopActivity {
    /**
     * Extra key for a boolean: popForResult stores false under it and popForResultAutoFinish
     * stores true.
     */
    private static final String KeyDepositmeMbershipFinish = "DepositmeMbership";
    /**
     * Holds the last record built by getPayRecordInfoObj. gotoPay sends whatever this holds, which
     * is null until a record has been built.
     */
    PayRecordInfo recordInfo = null;

    public static void popForResult(Activity atc, int requestCode) {
        Intent it = new Intent(atc, DepositmeMbershipActivity.class);
        it.putExtra(KeyDepositmeMbershipFinish, false);
        atc.startActivityForResult(it, requestCode);
    }

    public static void popForResultAutoFinish(Activity atc, int requestCode) {
        Intent it = new Intent(atc, DepositmeMbershipActivity.class);
        it.putExtra(KeyDepositmeMbershipFinish, true);
        atc.startActivityForResult(it, requestCode);
    }

    public String getOrderIID() {
        Date now = new Date();
        // 格式化日期
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
        // The id is "88" plus a 4-digit year, then 2 digits each for month, day, hour, minute and
        // second, then milliseconds padded to 4 digits, for 20 characters in all. For example, 5
        // ms is written as 0005. The id depends only on the clock, so two records built in the
        // same millisecond get the same id.
        return "88" + format.format(now);
    }

    public PayRecordInfo getPayRecordInfoObj(String title, String describe, String totalFee, String extArg) {

        // Each call replaces the previous record. The order id and login number are filled in
        // here, not by the caller.
        recordInfo = new PayRecordInfo();
        recordInfo.title = title;
        recordInfo.totalFee = totalFee;
        recordInfo.orderId = getOrderIID();
        recordInfo.loginNum = getLoginNum();
        recordInfo.describe = describe;
        recordInfo.extArg = extArg;
        return recordInfo;

    }

    public void gotoPay() {
        ActivityNavigator.payDepositMembership(DepositmeMbershipActivity.this, recordInfo);
        // The screen closes right after payment is started, so it does not stay behind the payment
        // screen.
        finish();

    }

    EditText etRechargeAmount;
    EditText etRechargeaMountCoupon;
    TextView tvAutolinkMemberRightVip;
    TextView tvgiftviptips;
    TextView tvGiftVipTipsCoupon;
    RadioButton radio0, radio1, radio2, radio3, radio5, radio6, radio7, radio8;
    LinearLayout llayout_Prepaid_Gift_VIP, llayout_Upgrade;
    LinearLayout llayout_Prepaid_Gift_VIP_Coupon;// 优惠券部分布局
    private Button btnUpgradeRecharge;// 会员预购“充值”
    private Button btnUpgradeRechargeCoupon;// 优惠券会员预购“充值”

    /**
     * All eight are cleared first, and then only the matching one is checked. For example,
     * RadioButtonCheck(5) leaves only radio5 checked. There is no option 4, so 4 or any value
     * outside 0 to 8 leaves every radio button unchecked.
     */
    final void RadioButtonCheck(int isWhere) {
        radio0.setChecked(false);
        radio1.setChecked(false);
        radio2.setChecked(false);
        radio3.setChecked(false);
        radio5.setChecked(false);
        radio6.setChecked(false);
        radio7.setChecked(false);
        radio8.setChecked(false);
        if (isWhere == 0) {
            radio0.setChecked(true);
        } else if (isWhere == 1) {
            radio1.setChecked(true);
        } else if (isWhere == 2) {
            radio2.setChecked(true);
        } else if (isWhere == 3) {
            radio3.setChecked(true);
        } else if (isWhere == 5) {
            radio5.setChecked(true);
        } else if (isWhere == 6) {
            radio6.setChecked(true);
        } else if (isWhere == 7) {
            radio7.setChecked(true);
        } else if (isWhere == 8) {
            radio8.setChecked(true);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Runs before any view is looked up, and it only starts a background task when a login
        // number exists.
        loadUserState();
        // 会员预购的普通商品内容
        final ScrollView vip_Right1 = (ScrollView) findViewById(R.id.vip_Right1);
        final ScrollView vip_scroll = (ScrollView) findViewById(R.id.vip_scroll);
        // 普通商品充值买VIP
        llayout_Prepaid_Gift_VIP = (LinearLayout) findViewById(R.id.llayout_Prepaid_Gift_VIP);
        // 会员预购-优惠券商品内容
        llayout_Prepaid_Gift_VIP_Coupon = (LinearLayout) findViewById(R.id.llayout_Prepaid_Gift_VIP_Coupon);

        // A true flag shows the coupon panel and hides the plain one, and false does the opposite.
        // Exactly one panel is visible afterwards.
        if (ActivityNavigator.parseFlag(getGlobalApp().getUserState())) {// 执行优惠券购买VIP
            vip_scroll.setVisibility(View.GONE);
            llayout_Prepaid_Gift_VIP.setVisibility(View.GONE);
            vip_Right1.setVisibility(View.VISIBLE);
            llayout_Prepaid_Gift_VIP_Coupon.setVisibility(View.VISIBLE);
        } else {// 执行普通商品充值VIP
            vip_Right1.setVisibility(View.GONE);
            llayout_Prepaid_Gift_VIP_Coupon.setVisibility(View.GONE);
            vip_scroll.setVisibility(View.VISIBLE);
            llayout_Prepaid_Gift_VIP.setVisibility(View.VISIBLE);
        }

        // The radio fields must be set before the listeners further down are created, since
        // RadioButtonCheck uses all eight.
        radio0 = (RadioButton) findViewById(R.id.radio00);
        radio1 = (RadioButton) findViewById(R.id.radio01);
        radio2 = (RadioButton) findViewById(R.id.radio02);
        radio3 = (RadioButton) findViewById(R.id.radio03);
        radio5 = (RadioButton) findViewById(R.id.radio05);
        radio6 = (RadioButton) findViewById(R.id.radio06);
        radio7 = (RadioButton) findViewById(R.id.radio07);
        radio8 = (RadioButton) findViewById(R.id.radio08);
        // 预购充值
        btnUpgradeRecharge = (Button) findViewById(R.id.btnUpgradeRecharge);
        // 优惠券充值
        btnUpgradeRechargeCoupon = (Button) findViewById(R.id.btnUpgradeRechargeCoupon);

        // Both submit buttons get their listeners whether or not the user is logged in, unlike the
        // fields and options below.
        btnUpgradeRechargeCoupon.setOnClickListener(new RechargeSubmitClickListener(this));

        btnUpgradeRecharge.setOnClickListener(new RechargeAmountSubmitClickListener(this));
        // 赠送VIP商品标签
        tvgiftviptips = (TextView) findViewById(R.id.tvgiftviptips);
        tvgiftviptips.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;赠送</font>"
                + "<font color=\"#d59770\">2个月</font>" + "<font color=\"#21cdf1\">VIP会员权益</font>"));
        // The gift labels are filled in but start invisible. The &#160; entities are non-breaking
        // spaces that indent the text.
        tvgiftviptips.setVisibility(View.INVISIBLE);
        // 优惠券赠送商品标签
        tvGiftVipTipsCoupon = (TextView) findViewById(R.id.tvGiftVipTipsCoupon);
        tvGiftVipTipsCoupon.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;赠送</font>"
                + "<font color=\"#d59770\">1张,</font>"
                + "<font color=\"#21cdf1\">6元代金劵</font>"));
        tvGiftVipTipsCoupon.setVisibility(View.INVISIBLE);
        // 赠送VIP会员滚动标签
        TextView vipContentText = (TextView) findViewById(R.id.vipContentText);
        vipContentText.setText(Html.fromHtml("★<font color=\"#ff3b30\">赠送</font>" + "<font color=\"#a9a9a9\">VIP会员权益," + "</font>"
                + "<font color=\"#ff3b30\">免收</font>" + "<font color=\"#a9a9a9\">月6元会员费</font>"));
        // 连接会员权益
        tvAutolinkMemberRightVip = (TextView) findViewById(R.id.tvAutolinkMemberRightVip);
        tvAutolinkMemberRightVip.setText(Html.fromHtml("了解更多" + "<u>" + "<font color=\"#8abcef\">VIP会员权益" + "</font>" + "</u>"));

        tvAutolinkMemberRightVip.setOnClickListener(new VipRightsLinkClickListener(this));
        // 输入充值金额
        etRechargeAmount = (EditText) findViewById(R.id.etRechargeAmount);
        // 优惠券输入框
        etRechargeaMountCoupon = (EditText) findViewById(R.id.etRechargeaMountCoupon);
        // Without a login number only the toast appears, and none of the amount-field,
        // option-label or radio listeners below are attached.
        if (UserPrefs.getInstance().loginNum.equals("")) {
            DialogUtils.showShortToast(DepositmeMbershipActivity.this, R.string.vip_nologin);
        } else {

            etRechargeAmount.setOnClickListener(new RechargeAmountClickListener(this));
            etRechargeAmount.setOnEditorActionListener(new RechargeAmountEditorActionListener(this));

            etRechargeAmount.addTextChangedListener(new RechargeAmountWatcher(this));
            etRechargeAmount.setOnFocusChangeListener(new RechargeFocusListener(this));
            etRechargeaMountCoupon.setOnClickListener(new CouponFocusClickListener(this));
            etRechargeaMountCoupon.setOnEditorActionListener(new CouponEditorActionListener(this));
            etRechargeaMountCoupon.setOnFocusChangeListener(new CouponFocusChangeListener(this));
            etRechargeaMountCoupon.addTextChangedListener(new CouponTextWatcher(this));

            // 点击Textview选中单选按钮
            // VIP月份和月费
            TextView textView00 = (TextView) findViewById(R.id.VIP1Month);
            TextView PricesTextView = (TextView) findViewById(R.id.textView0025);
            textView00.setOnClickListener(new RadioOption0ClickListenerA(this));
            PricesTextView.setOnClickListener(new RadioOption0ClickListenerB(this));
            TextView textVIew00PriceTips = (TextView) findViewById(R.id.VIP1MonthPriceTips);
            textVIew00PriceTips.setOnClickListener(new RadioOption0ClickListenerC(this));

            TextView textView01 = (TextView) findViewById(R.id.VIP2Month);
            TextView PricesTextView01 = (TextView) findViewById(R.id.textView0125);
            textView01.setOnClickListener(new RadioOption1ClickListenerA(this));
            PricesTextView01.setOnClickListener(new RadioOption1ClickListenerB(this));
            TextView textVIew01PriceTips = (TextView) findViewById(R.id.VIP2MonthPriceTips);
            textVIew01PriceTips.setOnClickListener(new RadioOption1ClickListenerC(this));

            TextView textView02 = (TextView) findViewById(R.id.VIP3Month);
            TextView PricesTextView02 = (TextView) findViewById(R.id.textView0225);
            textView02.setOnClickListener(new RadioOption2ClickListenerA(this));
            PricesTextView02.setOnClickListener(new RadioOption2ClickListenerB(this));
            TextView textVIew02PriceTips = (TextView) findViewById(R.id.VIP3MonthPriceTips);
            textVIew02PriceTips.setOnClickListener(new RadioOption2ClickListenerC(this));

            TextView textView03 = (TextView) findViewById(R.id.VIP12MonthImprisonmentTips);
            textView03.setOnClickListener(new RadioOption3ClickListenerA(this));

            // 以下优惠券

            TextView textViewCoupon00 = (TextView) findViewById(R.id.CouponVIP1Month);
            TextView PricesTextViewCoupon00 = (TextView) findViewById(R.id.CouponVIP1MonthPrices);
            textViewCoupon00.setOnClickListener(new RadioOption5ClickListenerA(this));
            PricesTextViewCoupon00.setOnClickListener(new RadioOption5ClickListenerB(this));
            TextView CouponTextViewNum00 = (TextView) findViewById(R.id.CouponVIP1MonthNum);
            CouponTextViewNum00.setOnClickListener(new RadioOption5ClickListenerC(this));

            TextView textViewCoupon01 = (TextView) findViewById(R.id.CouponVIP2Month);
            TextView PricesTextViewCoupon01 = (TextView) findViewById(R.id.CouponVIP2MonthPrices);
            textViewCoupon01.setOnClickListener(new RadioOption6ClickListenerA(this));
            PricesTextViewCoupon01.setOnClickListener(new RadioOption6ClickListenerB(this));
            TextView CouponTextViewNum01 = (TextView) findViewById(R.id.CouponVIP2MonthNum);
            CouponTextViewNum01.setOnClickListener(new RadioOption6ClickListenerC(this));

            TextView textViewCoupon02 = (TextView) findViewById(R.id.CouponVIP3Month);
            TextView PricesTextViewCoupon02 = (TextView) findViewById(R.id.CouponVIP3MonthPrices);
            textViewCoupon02.setOnClickListener(new RadioOption7ClickListenerA(this));
            PricesTextViewCoupon02.setOnClickListener(new RadioOption7ClickListenerB(this));
            TextView CouponTextViewNum02 = (TextView) findViewById(R.id.CouponVIP3MonthNum);
            CouponTextViewNum02.setOnClickListener(new RadioOption7ClickListenerC(this));

            TextView textViewCoupon03 = (TextView) findViewById(R.id.CouponVIP12MonthImprisonmentTips);
            textViewCoupon03.setOnClickListener(new RadioOption8ClickListenerA(this));

            // Each radio button also gets its own listener, separate from the ones on its label
            // views.
            radio0.setOnClickListener(new RadioOption0ClickListenerD(this));
            radio1.setOnClickListener(new RadioOption1ClickListenerD(this));
            radio2.setOnClickListener(new RadioOption2ClickListenerD(this));
            radio3.setOnClickListener(new RadioOption3ClickListenerB(this));
            radio5.setOnClickListener(new RadioOption5ClickListenerD(this));
            radio6.setOnClickListener(new RadioOption6ClickListenerD(this));
            radio7.setOnClickListener(new RadioOption7ClickListenerD(this));
            radio8.setOnClickListener(new RadioOption8ClickListenerB(this));
            View get_more_info = findViewById(R.id.get_more_info);
            // The layout may not contain this view, so the listener is attached only when it is
            // found. The view itself is passed to the listener.
            if (get_more_info != null) {
                get_more_info.setOnClickListener(new ExternalLinkClickListener(this, get_more_info));

            }

        }
    }

    /**
     * 获得登录的用户信息
     */
    private void loadUserState() {
        // Users who are not logged in trigger no request, and the task's handle is not kept.
        if (!getLoginNum().equals("")) {
            BackgroundTask.run(new UserInfoLoader(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null is passed on purpose, so the superclass restores nothing from the saved bundle,
        // such as fragments. initView then rebuilds every view and listener.
        super.onCreate(null);
        setContentView(R.layout.activity_depositmembership);
        initView();

    }
}
