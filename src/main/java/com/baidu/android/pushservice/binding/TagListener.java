/*
 * Handles a server reply for a request carrying a tag and a message: on a zero code it saves the
 * message under the request's tag, reports through onListTags, then commits it. A null map does
 * nothing.
 */
package com.baidu.android.pushservice.binding;

import java.util.HashMap;

final class TagListener
    implements ResponseListener
{

    final PushMessage pushMessage;
    final BindRequest request;

    TagListener(BindRequest bindRequest, PushMessage pushMessage)
    {
        request = bindRequest;
        this.pushMessage = pushMessage;
    }

    @Override
    public final void onResponse(int errorCode, HashMap map)
    {
        if(map != null)
        {
            String channelId = (String)map.get("channel_id");
            String userId = (String)map.get("user_id");
            String err = null;
            if(errorCode == 0)
            {
                PushClient.saveMessage(request.tag, pushMessage);
            } else
            {
                // The error text is read only on failure; on success err stays null in the built
                // result.
                err = (String)map.get("error_msg");
            }
            // True only when the message is enabled and the request asks to persist; e.g. enabled
            // with request.persist false gives false, operator 1 and commit(false, …).
            boolean persist;

            if(pushMessage.getEnabled() && request.persist)
            {
                persist = true;
            } else
            {
                persist = false;
            }
            if(request.callback != null)
            {
                int operator = persist ? 0 : 1;
                ResultCallback callback = request.callback;
                callback.onListTags(errorCode, PushClient.buildResult(errorCode, channelId, request.apiKey, request.mode, userId, err, operator));
            }
            if(errorCode == 0)
            {
                request.client.commitMessage(persist, request.tag, pushMessage);
            }
        }
    }
}
