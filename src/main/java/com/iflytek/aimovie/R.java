package com.iflytek.aimovie;

/**
 *
 * 系统自动生成
 *
 */
public final class R {

}
