/*
 * Routes an incoming push message to whichever local registry knows its app id, checking them in a
 * fixed order: SDK clients from ClientManager, then apps from AppManager, then light apps from
 * LAppManager. The first registry that matches receives the message. Every branch sends the raw
 * bytes and their string form under the extras "message" and "message_string", and differs only in
 * the intent action and in how the intent is sent. An app whose package is no longer installed has
 * its registration removed instead of being sent to.
 */
package com.baidu.android.pushservice.message.advertise;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.sdk.common.util.log.PushLogger;
import com.baidu.android.pushservice.PushSettings;
import com.baidu.android.pushservice.config.AppInfo;
import com.baidu.android.pushservice.config.AppManager;
import com.baidu.android.pushservice.config.ClientInfo;
import com.baidu.android.pushservice.config.ClientManager;
import com.baidu.android.pushservice.config.LAppInfo;
import com.baidu.android.pushservice.config.LAppManager;
import com.baidu.android.pushservice.util.BindUtils;

/**
 * Picks the delivery route for each message and keeps no state of its own beyond the context
 * passed to the parent.
 */
public class MessageDispatcher extends MessageHandler {
    private static final String TAG = MessageDispatcher.class.getSimpleName();

    public MessageDispatcher(Context context) {
        super(context);
    }

    /**
     * Delivers a message to an SDK client, an installed app or a light app.
     * Returns 0 when the message was handled and 2 when no client was found.
     */
    @Override
    public final int handleMessage(String appId, String clientPackage, byte[] msgData) {
        // SDK registrations are checked first, so an app id that is also present in the app or
        // light-app registries is delivered only as an SDK message.
        ClientInfo clientInfo = ClientManager.getInstance(context).getClientInfo(appId);
        // The bytes are decoded with the platform default charset, and the original array is sent
        // alongside so receivers can decode it themselves.
        String message = new String(msgData);
        if (clientInfo != null) {
            if (PushSettings.isDebugMode()) {
                PushLogger.info(TAG,
                        "receive sdk message " + message + " pkgName = " + clientInfo.getPackageName());

            }
            Intent intent = new Intent();
            intent.setPackage(clientInfo.getPackageName());
            intent.putExtra("message", msgData);
            intent.putExtra("message_string", message);
            BindUtils.sendPushIntent(
                    context,
                    intent,
                    "com.baidu.android.pushservice.action.SDK_MESSAGE",
                    clientInfo.getPackageName());
        } else {

            AppInfo appInfo = AppManager.getInstance(context).getAppInfo(appId);
            if (appInfo != null) {
                String uninstalledClientPkg = null;
                PackageManager mPm = context.getPackageManager();
                PackageInfo clientPackageInfo = null;
                // getPackageInfo serves as the installation check: for a package the package
                // manager doesn't know, it throws NameNotFoundException, which is caught here and
                // leaves clientPackageInfo null.
                try {
                    clientPackageInfo = mPm.getPackageInfo(appInfo.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    if (PushSettings.isDebugMode()) {
                        if (!TextUtils.isEmpty(appInfo.getPackageName())) {
                            PushLogger.error(TAG, "NameNotFoundException at find PackageName "
                                    + appInfo.getPackageName());
                        } else {
                            PushLogger.error(TAG, "client package name is null");
                        }
                    }
                }
                // A null result covers both an uninstalled package and an empty package name; the
                // app id is passed to MessageRemover.removeApp, and the method still returns 0, so
                // the caller sees the message as handled although nothing was delivered.
                if (clientPackageInfo == null) {
                    uninstalledClientPkg = appInfo.getPackageName();
                    String stat = ">>> NOT deliver to app: " + uninstalledClientPkg
                            + ", package has been uninstalled.";
                    MessageRemover.removeApp(context, appId);
                    if (PushSettings.isDebugMode()) {
                        PushLogger.warn(TAG, stat);
                        BindUtils.recordLog(stat);
                    }
                    return 0;
                }
                Intent intent = new Intent();
                intent.putExtra("message", msgData);
                intent.putExtra("message_string", message);
                // Unlike the SDK branch, no package is set on the intent itself; the target
                // package is given only as the last argument to sendPushIntent.
                BindUtils.sendPushIntent(context, intent, "com.baidu.android.pushservice.action.MESSAGE",
                        appInfo.getPackageName());
                String stat = ">>> Deliver message to client: " + appInfo.getPackageName();
                if (PushSettings.isDebugMode()) {
                    PushLogger.info(TAG, stat);
                    BindUtils.recordLog(stat);
                }

            } else {
               // Light apps are the last fallback, and the method returns 2 only when this lookup
               // also misses.
               LAppInfo lAppInfo = LAppManager.getInstance(context).getLAppInfo(appId);
               if (lAppInfo != null) {
                   Intent intent = new Intent("com.baidu.android.pushservice.action.LAPP_MESSAGE");
                   intent.putExtra("message", msgData);
                   intent.putExtra("message_string", message);
                   // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach a light-app package
                   // that is in the stopped state, which Android otherwise leaves out of
                   // broadcasts; this branch calls sendBroadcast directly instead of going through
                   // BindUtils.
                   intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                   intent.setPackage(lAppInfo.getPackageName());
                   context.sendBroadcast(intent);
               } else {
                   if (PushSettings.isDebugMode()) {
                       PushLogger
                               .info(TAG, ">>> Not deliver message to client: client NOT found");
                       BindUtils
                               .recordLog(">>> Not deliver message to client: client NOT found");
                   }
                   return 2;
               }
            }
        }

        return 0;
    }
}
