package com.baidu.android.pushservice.binding;

/**
 * Each method receives an error code, 0 meaning success, and a result string.
 */
public interface ResultCallback {

    void onBind(int i, String str);

    void onDelTags(int i, String str);

    void onListTags(int i, String str);

    void onSetTags(int i, String str);

    void onUnbind(int i, String str);
}
