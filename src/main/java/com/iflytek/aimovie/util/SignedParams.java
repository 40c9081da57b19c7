package com.iflytek.aimovie.util;

/** 前端签名参数 */
public final class SignedParams {

    /** 一次性数字 */
    public String nonce;

    /** 签名结果 */
    public String signature;
}
