/*
 * Handles Baidu push callbacks: it logs each one, and when binding succeeds it saves the binding
 * identifiers plus the logged-in number and submits them through the shared BroadcastManager
 * singleton held in appCore. A notification click goes one of two ways. If the main activity is
 * not in the foreground, SplashActivity starts with the raw custom content. Otherwise
 * openBroadcast parses that content at once, loads an activity or notice chosen by its key, and
 * reports the message id. Pass-through messages and arrivals are logged, and their custom content
 * is parsed.
 */
package com.iflytek.aimovie.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.iflytek.aimovie.core.BroadcastManager;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.BroadcastInfo;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.widgets.activity.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度推送接收器
 */
public class PushReceiver extends PushMessageReceiver {

    /**
     * TAGS
     */
    public static final String TAG = PushReceiver.class.getSimpleName();

    //消息提交
    private BroadcastManager appCore = BroadcastManager.getInstance();

    // 绑定接口返回，errorCode 其值为0表示绑定成功
    @Override
    public final void onBind(Context context, int errorCode, String appId,
                             String userId, String channelId, String requestId) {
        // The full bind result is logged before any checks, so failed bindings still leave a trace
        // in the log.
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appId + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        // Only errorCode 0 counts as success; any other code is logged and nothing is saved or
        // submitted.
        if (errorCode == 0) {
            // The phone number is read from UserPrefs at the moment of binding, so it holds
            // whatever loginNum is set when the callback fires.
            String loginNum = UserPrefs.getInstance().loginNum;
            BroadcastInfo broadcastInfo = new BroadcastInfo();
            broadcastInfo.appId = appId ;
            broadcastInfo.channelId = channelId ;
            broadcastInfo.userId = userId ;
            broadcastInfo.requestId = requestId ;
            broadcastInfo.phoneNum = loginNum ;

            //保存百度推送信息，并提交到服务端。
            appCore.setBroadcastInfo(context,broadcastInfo);
            // Submission gets the same BroadcastInfo instance that was just passed to
            // setBroadcastInfo.
            appCore.submitBroadcast(broadcastInfo);
        }
    }

    /**
     * 通知被点击回调
     */
    @Override
    public final void onNotificationClicked(Context context, String title,
                                            final String description, final String customContent) {
        // Title, description and custom content are logged before routing the click.
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContent;
        Log.d(TAG, notifyString);

        // When the main activity is not in the foreground, the click reopens the app through
        // SplashActivity and hands the unparsed custom content over as the "broadcast" extra.
        if (!CommonUtils.isMainActivityForeground(context)) {
            Intent intent = new Intent(context , SplashActivity.class);
            intent.putExtra("broadcast" ,customContent );
            // The receiver's context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else {
            // With the main activity already in the foreground, the custom content is handled at
            // once without passing through the splash screen.
            openBroadcast(context, customContent);
        }
    }

    /**
     * 打开推送的自定义内容（活动或公告），并提交消息Id
     */
    public final void openBroadcast(Context context, final String customContent) {
            // Null or empty content does nothing: nothing is loaded and no message id is sent.
            if (!TextUtils.isEmpty(customContent)) {
                JSONObject customJson = null;
                try {
                    customJson = new JSONObject(customContent);
                    // getString throws JSONException if a key is missing, and that skips both
                    // loading and sendActivityId. For example,
                    // {"msgID":"m1","customContentKey":"act","customContentValue":"a9"} calls
                    // loadActivity(context, "a9") and then sendActivityId("m1").
                    String msgID = customJson.getString("msgID");
                    String customContentValue = customJson.getString("customContentValue");
                    String customContentKey = customJson.getString("customContentKey");

                    // "act" loads an activity and "info" loads a notice. Any other key only reports
                    // msgID.
                    if (customContentKey.equals("act")) {
                        appCore.loadActivity(context, customContentValue);
                    }
                    if (customContentKey.equals("info")) {
                        appCore.loadNotice(context, customContentValue);
                    }
                    //提交消息Id
                    appCore.sendActivityId(msgID);

                } catch (JSONException e) {
                    // Malformed JSON or a missing key is only printed; the caller is not told.
                    e.printStackTrace();
                }

            }
    }


    /**
     * 透传消息
     */
    @Override
    public final void onMessage(Context context, String message, String customContentString) {
        // The raw message and custom content are logged before parsing.
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);

        // 自定义内容获取方式，mykey对应透传消息推送时自定义内容中设置的键
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                // A custom content string that is not valid JSON is caught below and only printed.
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs when a notification is displayed; it logs the fields and parses customContent the same
     * way onMessage does.
     */
    @Override
    public final void onNotificationArrived(Context context, String title, String description,
                                            String customContent) {
        String notifyString = "onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContent;
        Log.d(TAG, notifyString);
        // Null or empty customContent skips parsing, leaving only the log line.
        if (!TextUtils.isEmpty(customContent)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContent);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
