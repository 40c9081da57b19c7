/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.callback;

import com.baidu.android.pushservice.binding.PushMessage;

public interface TokenCallback {
    void onTokenResult(boolean success, PushMessage pushMessage);
}
