/*
 * Decrypts server-issued Base64 strings into UTF-8 text with a single fixed DES key; each call
 * builds a fresh Cipher, so no cipher state is shared between threads.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 解密：sys/querySystemConfig 下发的 guestToken、oss 等字段由服务端用同一密钥加密。
 * 格式：DES/ECB/PKCS5Padding，密文为 Base64 字符串，明文 UTF-8。
 */
public class DesUtils {

    /**
     * 与服务端约定的 8 字节密钥
     */
    public static final String KEY = "Hb7q2Lx9";

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 解密 Base64 密文；空串或 null 原样返回
     */
    public static String decrypt(String cipherText) throws Exception {
        if (cipherText == null || cipherText.length() == 0) {
            return cipherText;
        }
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(KEY.getBytes(UTF_8))));
        // Base64 decode, then DES decrypt and strip the PKCS5 padding; a wrong key or damaged
        // input throws from doFinal and reaches the caller.
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), UTF_8);
    }
}
