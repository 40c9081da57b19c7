/*
 * Finishes a bind after the token request: outside mode 5 it saves and commits the message only on
 * success, ignoring failure; in mode 5 it dispatches the message with the push token whatever the
 * outcome.
 */
package com.baidu.android.pushservice.binding;

import com.baidu.android.pushservice.callback.TokenCallback;

final class TokenResultHandler
    implements TokenCallback
{

    final BindListener parent;
    final String pushToken;

    TokenResultHandler(BindListener bindListener, String pushToken)
    {
        parent = bindListener;
        this.pushToken = pushToken;
    }

    @Override
    public final void onTokenResult(boolean success, PushMessage pushMessage)
    {
        if(parent.mode != 5)
        {
            if(success)
            {
                //ok
                PushClient.saveMessage(parent.tag, pushMessage);
                parent.client.commitMessage(parent.persist, parent.tag, pushMessage);
            }
        } else
        {
            PushClient.dispatchMessage(pushMessage, parent.tag, null, pushToken);
        }
    }
}
