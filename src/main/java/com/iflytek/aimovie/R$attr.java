package com.iflytek.aimovie;

/**
 * No custom attributes are declared, so this class holds no IDs and any reference to a member of
 * it fails to compile.
 */
public final class R$attr {
}
