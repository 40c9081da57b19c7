/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.binding;

class BindRequest {
    String tag;
    boolean persist;
    ResultCallback callback;
    String apiKey;
    int mode;
    PushClient client;
}
