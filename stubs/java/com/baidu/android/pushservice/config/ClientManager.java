/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.config;

import android.content.Context;

public class ClientManager {
    private static final ClientManager instance = new ClientManager();

    public static ClientManager getInstance(Context context) { return instance; }

    public ClientInfo getClientInfo(String appId) { return null; }
}
