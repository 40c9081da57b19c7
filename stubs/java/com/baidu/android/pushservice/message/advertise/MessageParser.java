/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.message.advertise;

import com.baidu.android.pushservice.message.PublicMsg;

class MessageParser {
    static PublicMsg parse(String messageId, String appId, byte[] msg) { return null; }
}
