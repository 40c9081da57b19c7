/*
 * Turns a raw advertise push payload into a PublicMsg and, when the owning app is a push client,
 * sends it on by private broadcast so a notification can be shown. handleMessage returns 1 once
 * that broadcast is sent, and 0 when parsing yields null or the client is any other type. Debug
 * mode adds log lines in both branches.
 */
package com.baidu.android.pushservice.message.advertise;

import android.content.Context;
import android.content.Intent;

import com.baidu.sdk.common.util.log.PushLogger;
import com.baidu.android.pushservice.PushSettings;
import com.baidu.android.pushservice.client.PushClientInfo;
import com.baidu.android.pushservice.util.BindUtils;
import com.baidu.android.pushservice.message.PublicMsg;

public class AdvertiseHandler extends MessageHandler {
    private static final String TAG = AdvertiseHandler.class.getSimpleName();

    public AdvertiseHandler(Context context) {
        super(context);
    }

    @Override
    public final int handleMessage(String appId, String messageId, byte[] msg) {
        // Result code: it stays 0 unless the broadcast branch runs.
        int i = 0;
        PublicMsg publicMsg = MessageParser.parse(messageId, appId, msg);
        if (publicMsg != null) {
            PushClientInfo clientInfo = PushClientInfo.get(this.context, appId);
            // Only a push client shows the advertise notification
            switch (clientInfo.getClientType()) {
                case PUSH_CLIENT:
                    // The package is set on the message before the message is added to the intent,
                    // and the same package is the broadcast's destination.
                    publicMsg.packageName = clientInfo.client.getPackageName();
                    Context context = this.context;

                    Intent intent = new Intent();
                    intent.putExtra("ad_msg", publicMsg);
                    // The extras carry this process's package name and the message and app ids
                    // alongside the parsed message.
                    intent.putExtra("pushService_package_name", context.getPackageName());
                    intent.putExtra("message_id", messageId);
                    intent.putExtra("app_id", appId);
                    intent.putExtra("service_name", "com.baidu.android.pushservice.PushService");
                    BindUtils.sendPrivateBroadcast(context, intent, "com.baidu.android.pushservice.action.advertise.notification.SHOW", publicMsg.packageName);
                    // Success is recorded right after sending, whether or not debug logging runs.
                    i = 1;
                    if (PushSettings.isDebugMode(this.context)) {
                        PushLogger.debug(TAG, ">>> Show pMsg private Notification!");
                        BindUtils.recordLog(">>> Show pMsg private Notification!", this.context);
                        break;
                    }
                    break;
                default:
                    // Other client types get no broadcast, so the method returns 0.
                    if (PushSettings.isDebugMode(this.context)) {
                        PushLogger.debug(TAG, ">>> no push client receive advertise message");
                        break;
                    }
                    break;
            }
        }
        return i;
    }
}
