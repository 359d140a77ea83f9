package com.gardabex.hobby.thirdManage.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加解密：sys/querySystemConfig 下发的 guestToken、oss 等敏感字段由服务端用同一密钥加密。
 * 格式：DES/CBC/PKCS5Padding，IV 与密钥相同，密文为大写十六进制字符串，明文 UTF-8。
 */
public class DesUtils {

    /**
     * 与服务端约定的 8 字节密钥
     */
    public static final String KEY = "Hb7q2Lx9";

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 解密十六进制密文；空串或 null 原样返回
     */
    public static String decrypt(String hexCipherText) throws Exception {
        if (hexCipherText == null || hexCipherText.length() == 0) {
            return hexCipherText;
        }
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        return new String(cipher.doFinal(hexToBytes(hexCipherText)), UTF_8);
    }

    /**
     * 加密为十六进制密文（服务端下发字段时使用同一算法）
     */
    public static String encrypt(String plainText) throws Exception {
        if (plainText == null || plainText.length() == 0) {
            return plainText;
        }
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        return bytesToHex(cipher.doFinal(plainText.getBytes(UTF_8)));
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] keyBytes = KEY.getBytes(UTF_8);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(keyBytes));
        return cipher;
    }

    private static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("hex length must be even");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
