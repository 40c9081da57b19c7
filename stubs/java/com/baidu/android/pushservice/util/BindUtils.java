/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.util;

import android.content.Context;
import android.content.Intent;

public class BindUtils {
    public static String buildPushToken(Context context, String channelId, String userId) {
        return channelId + "_" + userId;
    }

    public static void sendPushIntent(Context context, Intent intent, String action, String pkg) {
        intent.setAction(action);
        intent.setPackage(pkg);
        context.sendBroadcast(intent);
    }

    public static void sendPrivateBroadcast(Context context, Intent intent, String action, String pkg) {
        sendPushIntent(context, intent, action, pkg);
    }

    public static void recordLog(String msg) { }

    public static void recordLog(String msg, Context context) { }
}
