package com.braredex.norbeza.utils;

/**
 * 服务端下发数据的 AES 解密；密钥和算法与 ClientSigner 相同。
 */
public class AesCipher extends ClientSigner {
}
