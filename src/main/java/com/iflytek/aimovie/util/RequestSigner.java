/*
 * Signs a request by giving SignedParams a timestamp nonce and an MD5 signature over nonce, secret
 * and content. secret and suffix are static and shared process-wide, and both must be set before
 * sign can succeed.
 */
package com.iflytek.aimovie.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 请求签名工具 */
public final class RequestSigner {

    /** 签名密钥 */
    private static String secret = "";

    /** nonce后缀 */
    private static String suffix = "";

    public static void setSecret(String value) {
        secret = value;
    }

    public static void setSuffix(String value) {
        suffix = value;
    }

    /**
     * 为请求内容及其他请求参数签名
     * @param content    请求内容
     * @param p          待签名参数（仅对其nonce和signature赋值）
     * @return 是否签名成功，true=成功，false=失败
     */
    public static boolean sign(String content, SignedParams p) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String nonce = df.format(new Date()) + suffix;
        // The 14-digit timestamp plus suffix must total 16 characters, so suffix must be exactly 2
        // characters. If it is not, or there is no secret, p is left unchanged.
        if ((nonce.length() != 16) || secret.length() == 0) {
            return false;
        }
        String sig = Md5Util.md5(nonce + secret + content);
        p.nonce = nonce;
        p.signature = sig;
        return true;
    }
}
