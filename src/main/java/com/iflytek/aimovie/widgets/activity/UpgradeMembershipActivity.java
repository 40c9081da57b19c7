/*
 * Presents the membership upgrade screen, where a user picks a recharge tab and an amount tier and
 * then hands a payment record to the payment flow. Callers start it for a result through one of
 * the two pop methods, and onCreate builds every view in initView. Three tabs each pair a radio
 * button with a panel, and check keeps at most one pair shown; RadioButtonCheck does the same for
 * the tier radios. Each listener object is constructed with this activity, so it can reach the
 * activity's package-level fields and methods. A purchase calls getPayRecordInfoObj first, which
 * stores the record that gotoPay then passes on before closing the screen.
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
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 升级VIP视图.<br>
 * 功能:用户在此页面进行购买VIP功能.<br>
 */
public class UpgradeMembershipActivity extends BasePopActivity {

    /**
     * Content panels for the three tabs; check shows at most one of them at a time.
     */
    View ScrollView_Coupon, ScrollView_Prepaid_Gift_VIP,
            Scrollllayout_Upgrade;
    /**
     * The first three are the tab buttons; radio0 to radio8 are the tier choices, and there is no
     * radio4, so RadioButtonCheck only knows 0 to 3 and 5 to 8.
     */
    RadioButton chargingmember, depositsendmembership,
            depositsendmembershipCoupon, radio0, radio1, radio2, radio3, radio5,
            radio6, radio7, radio8;
    LinearLayout llayout_Prepaid_Gift_VIP, llayout_Prepaid_Gift_VIP_Coupon;
    /**
     * Input fields for recharge amount, coupon amount, months and phone number; listeners are
     * attached to the first three only when a login number exists.
     */
    EditText etRechargeaMountCoupon, etUpgradeVipMonth, etUpgradeVipNumber,
            etRechargeAmount;
    TextView tvgiftviptips, tvGiftVipTipsCoupon,
            tvAutolinkMemberRightVip, tvUpgradeVipPayPrice;

    private Button btnUpgradeRecharge, btnUpgradePay, btnUpgradeRechargeCoupon;
    /**
     * Intent extra key carrying a boolean: false from popForResult, true from
     * popForResultAutoFinish.
     */
    public static final String KeyUpgradeMembershipFinish = "UpgradeMembership";
    /**
     * Last record built by getPayRecordInfoObj; gotoPay sends whatever this holds, so it stays
     * null until a record is built.
     */
    PayRecordInfo recordInfo = null;

    /**
     * Starts the screen for a result with the finish flag set to false; the result comes back to
     * the caller's onActivityResult under requestCode.
     */
    public static void popForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UpgradeMembershipActivity.class);
        intent.putExtra(KeyUpgradeMembershipFinish, false);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch as popForResult, but with the finish flag set to true.
     */
    public static void popForResultAutoFinish(Activity activity,
                                              int requestCode) {
        Intent intent = new Intent(activity, UpgradeMembershipActivity.class);
        intent.putExtra(KeyUpgradeMembershipFinish, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Passes null rather than savedInstanceState up, so no state saved by an earlier instance
        // reaches the base class and the views are built fresh each time.
        super.onCreate(null);
        setContentView(R.layout.activity_slide_upgrade);
        initView();
    }

    /**
     * Selects one tier radio by clearing all eight and then checking the one whose suffix equals
     * rid; 4, or any value outside 0 to 8, leaves none checked. For example, rid 5 unchecks
     * everything and then checks radio5.
     */
    final void RadioButtonCheck(int rid) {
        // 设置勾选状态;
        radio0.setChecked(false);
        radio1.setChecked(false);
        radio2.setChecked(false);
        radio3.setChecked(false);
        radio5.setChecked(false);
        radio6.setChecked(false);
        radio7.setChecked(false);
        radio8.setChecked(false);
        if (rid == 0)
            radio0.setChecked(true);
        else if (rid == 1)
            radio1.setChecked(true);
        else if (rid == 2)
            radio2.setChecked(true);
        else if (rid == 3)
            radio3.setChecked(true);
        else if (rid == 5)
            radio5.setChecked(true);
        else if (rid == 6)
            radio6.setChecked(true);
        else if (rid == 7)
            radio7.setChecked(true);
        else if (rid == 8)
            radio8.setChecked(true);
    }

    /**
     * Switches tab: hides all three panels and unchecks all three tab buttons first, then shows
     * the panel and checks the button for mId (0 monthly recharge, 1 recharge with VIP gift, 2
     * recharge with coupon). Any other mId leaves every panel hidden and every tab unchecked.
     */
    final void check(int mId) {
        // 充值会员;
        chargingmember.setChecked(false);
        // 充值送会员;
        depositsendmembership.setChecked(false);
        // 充值送免单;
        depositsendmembershipCoupon.setChecked(false);
        Scrollllayout_Upgrade.setVisibility(View.GONE);
        ScrollView_Prepaid_Gift_VIP.setVisibility(View.GONE);
        ScrollView_Coupon.setVisibility(View.GONE);

        if (mId == 0) {
            Scrollllayout_Upgrade.setVisibility(View.VISIBLE);
            chargingmember.setChecked(true);

        } else if (mId == 1) {
            ScrollView_Prepaid_Gift_VIP.setVisibility(View.VISIBLE);
            depositsendmembership.setChecked(true);
        } else if (mId == 2) {
            ScrollView_Coupon.setVisibility(View.VISIBLE);
            depositsendmembershipCoupon.setChecked(true);
        }
    }

    private void initView() {
        // Starts the user-info fetch before any view lookup; it does nothing when no one is logged
        // in.
        loadUserState();
        chargingmember = (RadioButton) this
                .findViewById(R.id.id_chargingmember);
        depositsendmembership = (RadioButton) this
                .findViewById(R.id.id_depositsendmembership);
        depositsendmembershipCoupon = (RadioButton) this
                .findViewById(R.id.id_depositsendmembership_coupon);
        Scrollllayout_Upgrade = findViewById(R.id.id_Scrollllayout_Upgrade);// 充值会员;
        ScrollView_Coupon = findViewById(R.id.id_ScrollView_Coupon);
        ScrollView_Prepaid_Gift_VIP = findViewById(R.id.id_ScrollView_Prepaid_Gift_VIP);
        Scrollllayout_Upgrade.setVisibility(View.GONE);
        ScrollView_Prepaid_Gift_VIP.setVisibility(View.GONE);
        ScrollView_Coupon.setVisibility(View.GONE);
        // The user-state flag decides which gift tab exists: when it is set, the coupon tab and
        // panel are shown and the VIP-gift tab is hidden, otherwise the reverse. The panel shown
        // here stays visible only when logged out, because check(0) at the end of the logged-in
        // branch hides it again.
        if (ActivityNavigator.parseFlag(getGlobalApp().getUserState())) {
            ScrollView_Prepaid_Gift_VIP.setVisibility(View.GONE);
            depositsendmembership.setVisibility(View.GONE);
            ScrollView_Coupon.setVisibility(View.VISIBLE);
            depositsendmembershipCoupon.setVisibility(View.VISIBLE);
        } else {
            ScrollView_Coupon.setVisibility(View.GONE);
            depositsendmembershipCoupon.setVisibility(View.GONE);
            depositsendmembership.setVisibility(View.VISIBLE);
            ScrollView_Prepaid_Gift_VIP.setVisibility(View.VISIBLE);
        }
        radio0 = (RadioButton) this.findViewById(R.id.id_paynumradio0);
        radio1 = (RadioButton) this.findViewById(R.id.id_paynumradio1);
        radio2 = (RadioButton) this.findViewById(R.id.id_paynumradio2);
        radio3 = (RadioButton) this.findViewById(R.id.id_paynumradio3);
        radio5 = (RadioButton) this.findViewById(R.id.id_paynumradio5);
        radio6 = (RadioButton) this.findViewById(R.id.id_paynumradio6);
        radio7 = (RadioButton) this.findViewById(R.id.id_paynumradio7);
        radio8 = (RadioButton) this.findViewById(R.id.id_paynumradio8);
        // 立即充值;
        btnUpgradeRecharge = (Button) this
                .findViewById(R.id.id_upgrade_btn_recharge);
        // 支付;
        btnUpgradePay = (Button) this.findViewById(R.id.id_upgrade_btn_pay);
        // 充值送免单;
        btnUpgradeRechargeCoupon = (Button) this
                .findViewById(R.id.id_upgrade_btn_recharge_coupon);
        btnUpgradeRechargeCoupon
                .setOnClickListener(new UpgradeSubmitClickListener(this));
        // The three action buttons get their listeners before the login check, so they respond
        // even when the rest of the form is left without listeners.
        btnUpgradeRecharge.setOnClickListener(new PayButtonListener(this));
        btnUpgradePay.setOnClickListener(new VipMonthPayListener(this));
        // 充值送VIP提示;(2月送VIP提示,已隐藏);
        tvgiftviptips = (TextView) this.findViewById(R.id.id_gift_vip_tips);
        // Html.fromHtml turns the font tags into coloured spans; the four &#160; entities are
        // non-breaking spaces that indent the text.
        tvgiftviptips.setText(Html
                .fromHtml("<font color=\"#a9a9a9\">"
                        + "&#160;&#160;&#160;&#160;"
                        + "赠送</font>"
                        + "<font color=\"#d59770\">2个月</font>"
                        + "<font color=\"#21cdf1\">VIP会员权益</font>"));
        // INVISIBLE rather than GONE hides the tip but keeps its space in the layout.
        tvgiftviptips.setVisibility(View.INVISIBLE);
        // 充值送代金券提示(已隐藏);
        tvGiftVipTipsCoupon = (TextView) this
                .findViewById(R.id.id_gift_vip_tips_coupon);
        tvGiftVipTipsCoupon.setText(Html
                .fromHtml("<font color=\"#a9a9a9\">"
                        + "&#160;&#160;&#160;&#160;"
                        + "赠送</font>"
                        + "<font color=\"#d59770\">1张,</font>"
                        + "<font color=\"#21cdf1\">6元代金劵</font>"));
        tvGiftVipTipsCoupon.setVisibility(View.INVISIBLE);
        // 充值送VIP会员权益,免收月6元会员费,提示文字;
        TextView textViewMemberFee1 = (TextView) this
                .findViewById(R.id.id_text_member_fee_tips);
        // Unlike the two tips above, this member-fee text stays visible.
        textViewMemberFee1
                .setText(Html
                        .fromHtml("★<font color=\"#ff3b30\">赠送</font>"
                                + "<font color=\"#a9a9a9\">VIP会员权益,</font>"
                                + "<font color=\"#ff3b30\">免收</font>"
                                + "<font color=\"#a9a9a9\">月6元会员费</font>"));
        // 了解更多VIP会员权益;
        tvAutolinkMemberRightVip = (TextView) this
                .findViewById(R.id.id_autolink_member_rights_vip_txt);
        tvAutolinkMemberRightVip.setText(Html
                .fromHtml("了解更多<u><font color=\"#8abcef\">VIP会员权益</font></u>"));
        tvAutolinkMemberRightVip
                .setOnClickListener(new AutolinkVipClickListener(this));
        // 应支付金额;
        tvUpgradeVipPayPrice = (TextView) this
                .findViewById(R.id.id_upgrade_vip_pay_price);
        etRechargeAmount = (EditText) this.findViewById(R.id.id_amount);
        etRechargeaMountCoupon = (EditText) this
                .findViewById(R.id.id_amount_coupon);
        etUpgradeVipMonth = (EditText) this
                .findViewById(R.id.id_upgrade_vip_month);
        etUpgradeVipNumber = (EditText) this
                .findViewById(R.id.id_upgrade_vip_phone);
        // loginNum is compared with equals, so it must not be null here. When it is empty the user
        // only sees a toast: no input, tier, tab or agreement listener is attached, and check(0)
        // is never called.
        if (UserPrefs.getInstance().loginNum.equals("")) { // 未登录状态;不能获取手机号
            DialogUtils.showShortToast(this, R.string.alert_please_login4);
        } else {
            // 填写用户手机号码;
            etUpgradeVipNumber.setText(getLoginNum());
            etRechargeAmount
                    .setOnClickListener(new AmountClickListener(this));
            etRechargeAmount
                    .setOnEditorActionListener(new AmountEditorActionListener(
                            this));
            etRechargeAmount
                    .addTextChangedListener(new AmountTextWatcher(this));
            etRechargeAmount
                    .setOnFocusChangeListener(new AmountFocusChangeListener(
                            this));
            etRechargeaMountCoupon
                    .setOnClickListener(new CouponAmountClickListener(this));
            etRechargeaMountCoupon
                    .setOnEditorActionListener(new UpgradeCouponEditorActionListener(
                            this));
            etRechargeaMountCoupon
                    .setOnFocusChangeListener(new CouponFocusListener(this));
            etRechargeaMountCoupon
                    .addTextChangedListener(new UpgradeCouponTextWatcher(this));
            etUpgradeVipMonth
                    .setOnClickListener(new UpgradeMonthClickListener(this));
            etUpgradeVipMonth
                    .setOnEditorActionListener(new MonthEditorActionListener(
                            this));
            etUpgradeVipMonth.addTextChangedListener(new MonthTextWatcher(this));
            etUpgradeVipMonth.setOnFocusChangeListener(new MonthFocusListener(
                    this));
            // 各充值档位文字点击;
            TextView tv0 = (TextView) this.findViewById(R.id.id_tv0);
            tv0.setOnClickListener(new Radio0Listener(this));
            TextView tv1 = (TextView) this.findViewById(R.id.id_tv1);
            tv1.setOnClickListener(new Radio0PriceListener(this));
            TextView tv1001 = (TextView) this.findViewById(R.id.id_tv1001);
            tv1001.setOnClickListener(new Radio0GiftListener(this));
            TextView tv2001 = (TextView) this.findViewById(R.id.id_tv2001);
            tv2001.setOnClickListener(new Radio1Listener(this));
            TextView tv2002 = (TextView) this.findViewById(R.id.id_tv2002);
            tv2002.setOnClickListener(new Radio1PriceListener(this));
            TextView tv2003 = (TextView) this.findViewById(R.id.id_tv2003);
            tv2003.setOnClickListener(new Radio1GiftListener(this));
            TextView tv5001 = (TextView) this.findViewById(R.id.id_tv5001);
            tv5001.setOnClickListener(new Radio2Listener(this));
            TextView tv5002 = (TextView) this.findViewById(R.id.id_tv5002);
            tv5002.setOnClickListener(new Radio2PriceListener(this));
            TextView tv5003 = (TextView) this.findViewById(R.id.id_tv5003);
            tv5003.setOnClickListener(new Radio2GiftListener(this));
            TextView tv10001 = (TextView) this.findViewById(R.id.id_tv10001);
            tv10001.setOnClickListener(new Radio3Listener(this));
            TextView tv20001 = (TextView) this.findViewById(R.id.id_tv20001);
            tv20001.setOnClickListener(new Radio5Listener(this));
            TextView tv20002 = (TextView) this.findViewById(R.id.id_tv20002);
            tv20002.setOnClickListener(new Radio5PriceListener(this));
            TextView tv20003 = (TextView) this.findViewById(R.id.id_tv20003);
            tv20003.setOnClickListener(new Radio5GiftListener(this));
            TextView tv50001 = (TextView) this.findViewById(R.id.id_tv50001);
            tv50001.setOnClickListener(new Radio6Listener(this));
            TextView tv50002 = (TextView) this.findViewById(R.id.id_tv50002);
            tv50002.setOnClickListener(new Radio6PriceListener(this));
            TextView tv50003 = (TextView) this.findViewById(R.id.id_tv50003);
            tv50003.setOnClickListener(new Radio6GiftListener(this));
            TextView tv100001 = (TextView) this.findViewById(R.id.id_tv100001);
            tv100001.setOnClickListener(new Radio7Listener(this));
            TextView tv100002 = (TextView) this.findViewById(R.id.id_tv100002);
            tv100002.setOnClickListener(new Radio7PriceListener(this));
            TextView tv100003 = (TextView) this.findViewById(R.id.id_tv100003);
            tv100003.setOnClickListener(new Radio7GiftListener(this));
            TextView tv10000_5000 = (TextView) this.findViewById(R.id.id_tv10000_5000);
            tv10000_5000.setOnClickListener(new Radio8Listener(this));
            // 各充值档位单选按钮;
            radio0.setOnClickListener(new Radio0ButtonListener(this));
            radio1.setOnClickListener(new Radio1ButtonListener(this));
            radio2.setOnClickListener(new Radio2ButtonListener(this));
            radio3.setOnClickListener(new Radio3ButtonListener(this));
            radio5.setOnClickListener(new Radio5ButtonListener(this));
            radio6.setOnClickListener(new Radio6ButtonListener(this));
            radio7.setOnClickListener(new Radio7ButtonListener(this));
            radio8.setOnClickListener(new Radio8ButtonListener(this));
            // VIP包月,充值送VIP,充值送免单;TAB监听;
            chargingmember.setOnClickListener(new RechargeMembershipTabListener(this));
            depositsendmembership.setOnClickListener(new GiftVipTabListener(this));
            depositsendmembershipCoupon
                    .setOnClickListener(new CouponTabListener(this));

            View upgradeAgreement = findViewById(R.id.id_text_upgrade_agreement);
            // The agreement view may be absent from the layout, so a missing view is skipped
            // rather than dereferenced.
            if (upgradeAgreement != null)
                upgradeAgreement
                        .setOnClickListener(new OpenTagUrlListener(this,
                                upgradeAgreement));
            // Opens on the monthly-recharge tab, which also hides whichever gift panel was made
            // visible above.
            check(0);
        }
    }

    /**
     * Builds an order id from the prefix 88 and the current local time down to milliseconds; SSSS
     * pads the milliseconds to four digits (7 ms gives 0007), so the id is always 20 characters
     * long.
     */
    public String getOrderIID() {
        Date dates = new Date();
        String orderId = "88"
                + new SimpleDateFormat("yyyyMMddHHmmssSSSS").format(dates);
        return orderId;
    }
    /**
     * 缓存对象传值;
     */
    public PayRecordInfo getPayRecordInfoObj(String title, String describe, String total_fee ,String extarg) {
        // Each call replaces the field with a new record, and the order id and login number are
        // filled in here rather than by the caller.
        recordInfo = new PayRecordInfo();
        recordInfo.title = title;// 商品名称;
        recordInfo.totalFee = total_fee;// 商品价格;
        // 订单号,自动生成;
        recordInfo.orderId = getOrderIID();
        recordInfo.loginNum = getLoginNum();// 用户ID;
        recordInfo.describe = describe; // 商品 描述;
        recordInfo.extArg = extarg;

        return recordInfo;
    }

    /**
     * Hands the stored record to the deposit-payment screen and closes this one, so
     * getPayRecordInfoObj must run first; otherwise a null record is passed.
     */
    public void gotoPay() {
        ActivityNavigator.payDepositMembership(UpgradeMembershipActivity.this , recordInfo);
        this.finish();
    }
    /**
     * 加载用户基本信息
     */
    private void loadUserState() {
        // equals on getLoginNum requires a non-null login number; the task is started only for a
        // logged-in user.
        if (!getLoginNum().equals("")) {
            BackgroundTask.execute(new UserInfoTask(this));
        }
    }
}
