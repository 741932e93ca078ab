/*
 * Passes DES encryption to DESUtil.encrypt, so the same key rules apply.
 */
package com.braredex.norbeza.utils;

/**
 * 请求签名用的 DES 加密，密钥由调用者给出；算法与 DESUtil 相同。
 */
public class DesCrypto {

    public static String encryptDes(String data, String key) throws Exception {
        return DESUtil.encrypt(data, key);
    }
}
