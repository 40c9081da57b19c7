/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.config;

public class ClientInfo {
    private String packageName;

    public String getPackageName() { return packageName; }
}
