/*
 * Encrypts strings with DES using a key built from a fixed string and returns the ciphertext as
 * uppercase hex; decrypt turns such hex back into the string. Both methods build the same key and
 * use the provider's default mode and padding for "DES", so decrypt expects output from encrypt.
 * Text is converted with the platform default charset in both directions.
 */
package com.iflytek.aimovie.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES对称加密 */
public final class DesCipher {

    /**
     * 使用DES加密字符串, 并将结果用解析成十六进制
     * @param message 待加密的字符串
     * @return 加密并十六进制解析后的结果
     */
    public static String encrypt(String message) throws InvalidKeyException, InvalidKeySpecException,
                                                        BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        StringBuffer sb = new StringBuffer();

        Cipher cipher = null;
        SecretKeyFactory keyFactory = null;

        // Create the KeySpec
        DESKeySpec desKeySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes());

        try {
            // Create the key
            keyFactory = SecretKeyFactory.getInstance("DES");
            cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(desKeySpec));

        // doFinal()方法对字符串加密
        byte[] result = cipher.doFinal(message.getBytes());

        // 将每个字节转换为两位十六进制
        for (int i = 0; i < result.length; i++) {
            // Masking with 0xFF avoids sign extension, so byte -1 gives "ff" instead of
            // "ffffffff". Single digits are padded, so byte 10 gives "0a".
            String str = Integer.toHexString(0xFF & result[i]);
            if (str.length() == 1) {
                sb.append("0" + str);
            } else {
                sb.append(str);
            }
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 使用DES解密己经加密的字符串
     * @param key 解析过的16进制字符串
     * @return 原始的字符串
     */
    public static String decrypt(String key) throws InvalidKeyException, InvalidKeySpecException,
                                                    BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = null;
        SecretKeyFactory keyFactory = null;

        // Create the KeySpec
        DESKeySpec desKeySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes());
        // Create the key
        try {
            keyFactory = SecretKeyFactory.getInstance("DES");
            cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(desKeySpec));

        // 转换为字节数组
        byte[] decode = new byte[key.length() / 2];
        // Each pair of hex digits becomes one byte. The input must have even length, or the last
        // substring throws StringIndexOutOfBoundsException.
        for (int i = 0, length = key.length(); i < length; i += 2) {
            String str = key.substring(i, i + 2);
            // parseInt accepts either letter case, and the byte cast maps 255 back to -1.
            decode[i / 2] = (byte) Integer.parseInt(str, 16);
        }

        return new String(cipher.doFinal(decode));
    }
}
