package com.unionpay.uppay;

import android.app.Activity;

/**
 * Stand-in for UnionPay's payment screen; only its class is named.
 */
public class PayActivity extends Activity {
}
