/*
 * Handles the server's reply to a bind request by turning the returned channel and user IDs into a
 * push token, reporting a JSON result to the caller and, on success, following up with a token
 * request. A null reply map ends the call with no callback and no follow-up. The shared PushClient
 * supplies the context for building the token and performs both the bind-state update and the
 * token request, whose answer reaches TokenResultHandler together with this listener.
 */
package com.baidu.android.pushservice.binding;

import android.text.TextUtils;

import com.baidu.android.pushservice.util.BindUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class BindListener
    implements ResponseListener
{

    final String tag;
    final boolean persist;
    final int mode;
    final String apiKey;
    final ResultCallback callback;
    final PushClient client;

    BindListener(PushClient pushClient, ResultCallback resultCallback, String apiKey, String tag, boolean persist)
    {
        // Fixed at 4, so the mode != 5 checks here and in TokenResultHandler take their non-5
        // branch for this listener.
        mode = 4;
        client = pushClient;
        callback = resultCallback;
        this.apiKey = apiKey;
        this.tag = tag;
        this.persist = persist;
    }

    @Override
    public final void onResponse(int errorCode, HashMap map)
    {
        String pushToken = null;
        if(map != null)
        {
            String channelId = (String)map.get("channel_id");
            String userId = (String)map.get("user_id");
            if(callback != null)
            {
                // The token is built only when a callback exists; otherwise it stays null when
                // passed to TokenResultHandler.
                pushToken = BindUtils.buildPushToken(client.context, channelId, userId);
                JSONObject jsonObject = new JSONObject();
                // Both conditions are needed: a zero code with an empty token still yields the
                // error-style JSON, yet the bind-state update and token request below still run.
                if(errorCode == 0 && !TextUtils.isEmpty(pushToken))
                {
                    //ok
                    try
                    {
                        jsonObject.put("type", "bind_light");
                        jsonObject.put("error", errorCode);
                        jsonObject.put("pushToken", pushToken);
                        jsonObject.put("api_key", apiKey);
                    }
                    catch(JSONException e)
                    {
                        e.printStackTrace();
                    }
                    callback.onBind(errorCode, jsonObject.toString());
                } else
                {
                    //err
                    try
                    {
                        jsonObject.put("error", errorCode);
                        jsonObject.put("api_key", apiKey);
                        jsonObject.put("error_msg", map.get("error_msg"));
                    }
                    catch(JSONException e)
                    {
                        e.printStackTrace();
                    }
                    callback.onBind(errorCode, jsonObject.toString());
                }
            }
            // This checks only the code, not the token, so a successful bind always proceeds.
            if(errorCode == 0)
            {
                if(mode != 5)
                    PushClient.updateBindState(apiKey, null, true);
                client.requestToken(apiKey, new TokenResultHandler(this, pushToken));
            }
        }
    }
}
