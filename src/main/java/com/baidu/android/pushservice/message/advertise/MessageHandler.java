/*
 * Base for advertise handlers: it holds the Context that subclasses use and declares
 * handleMessage, which returns an int result code. It also offers a helper that reads a feedback
 * flag from a JSON payload.
 */
package com.baidu.android.pushservice.message.advertise;

import android.content.Context;

import com.baidu.sdk.common.util.log.PushLogger;
import com.baidu.android.pushservice.PushSettings;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageHandler {
    private static final String TAG = MessageHandler.class.getSimpleName();
    protected Context context;

    public MessageHandler(Context context) {
        this.context = context;
    }

    public abstract int handleMessage(String appId, String messageId, byte[] data);

    // True when the message's "bccs_fb" flag is set to 1
    protected static boolean isFeedbackSuccess(byte[] msg) {
        int i = 0;
        try {
            // A payload that is not a JSON object throws JSONException, which is logged and leaves
            // the flag at 0, giving false.
            JSONObject jSONObject = new JSONObject(new String(msg));
            if (!jSONObject.isNull("bccs_fb")) {
                i = Integer.parseInt(jSONObject.getString("bccs_fb"));
            }
        } catch (JSONException e) {
            if (PushSettings.isLogEnabled()) {
                PushLogger.error(TAG, "Message parsing feedback fail:\r\n" + e.getMessage());
            }
        }
        return i == 1;
    }
}
