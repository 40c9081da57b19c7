/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.binding;

import android.content.Context;

import com.baidu.android.pushservice.callback.TokenCallback;

class PushClient {
    Context context;

    void commitMessage(boolean persist, String tag, PushMessage message) { }

    void requestToken(String apiKey, TokenCallback callback) { }

    static void saveMessage(String tag, PushMessage message) { }

    static void dispatchMessage(PushMessage message, String tag, Object extra, String token) { }

    static void updateBindState(String apiKey, String tag, boolean bound) { }

    static String buildResult(int errorCode, String channelId, String apiKey, int mode, String userId,
            String error, int operator) {
        return "{\"error\":" + errorCode + ",\"channel_id\":\"" + channelId + "\",\"user_id\":\"" + userId + "\"}";
    }
}
