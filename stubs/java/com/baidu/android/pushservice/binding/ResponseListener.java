/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.binding;

import java.util.HashMap;

interface ResponseListener {
    void onResponse(int errorCode, HashMap map);
}
