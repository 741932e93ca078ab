/*
 * Passes the application to the inherited fromApplication and returns its result; exceptions from
 * it propagate unchanged.
 */
package com.braredex.norbeza.utils;

import com.braredex.norbeza.ZZApplication;

/**
 * 请求头签名用的 AES 加密；密钥和算法与 ClientSigner 相同。
 */
public class AESCrypt extends ClientSigner {

    /** 要加密的请求头内容 */
    public static String getHeadString(ZZApplication app) throws Exception {
        return fromApplication(app);
    }
}
