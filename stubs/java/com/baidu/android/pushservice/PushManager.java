/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

/**
 * The push cloud's stand-in: binding answers at once with a bind result for this device, sent to
 * the app's own receiver the way the cloud sends it.
 */
public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
        Intent intent = new Intent("com.baidu.android.pushservice.action.RECEIVE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("method", "method_bind");
        intent.putExtra("error_msg", 0);
        intent.putExtra("app_id", apiKey);
        intent.putExtra("user_id", "user-" + context.getPackageName());
        intent.putExtra("channel_id", "channel-" + context.getPackageName());
        intent.putExtra("request_id", String.valueOf(System.currentTimeMillis()));
        context.sendBroadcast(intent);
    }
}
