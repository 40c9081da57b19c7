package com.iflytek.aimovie;

/**
 * Raw resource IDs, type byte 0x05, entries 0 to 2. Raw files are packaged as they are, not
 * parsed. Resources.openRawResource returns an InputStream that the caller has to close.
 */
public final class R$raw {
    public static final int bestpaylite=0x7f050000;
    public static final int term_of_member=0x7f050001;
    public static final int term_of_service=0x7f050002;
}
