/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.client;

import android.content.Context;

import com.baidu.android.pushservice.config.ClientInfo;

public class PushClientInfo {
    public enum ClientType { PUSH_CLIENT, NONE }

    public ClientInfo client;

    public static PushClientInfo get(Context context, String appId) { return new PushClientInfo(); }

    public ClientType getClientType() { return client == null ? ClientType.NONE : ClientType.PUSH_CLIENT; }
}
