/*
 * Receives each bind, tag or unbind outcome as an error code plus a result string.
 */
package com.baidu.android.pushservice.binding;

public interface ResultCallback {

    void onBind(int errorCode, String result);

    void onDelTags(int errorCode, String result);

    void onListTags(int errorCode, String result);

    void onSetTags(int errorCode, String result);

    void onUnbind(int errorCode, String result);
}
