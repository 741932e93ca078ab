/*
 * Verifies a signature by looking up the public key for the given mode in the application's
 * meta-data. The key is decoded from Base64 into an X.509 RSA key, and the SHA1withRSA signature
 * is then checked over the UTF-8 bytes of data. Any step that cannot complete yields false.
 */
package com.braredex.norbeza.utils;

import android.util.Base64;

import com.braredex.norbeza.ZZApplication;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 银联支付结果验签：SHA1withRSA，签名为 Base64。
 * <p>
 * 银联公钥不写在代码里：按环境 mode（"00" 生产，"01" 测试）取 manifest meta-data
 * UNIONPAY_PUBLIC_KEY_00 / UNIONPAY_PUBLIC_KEY_01（Base64 的 X.509 公钥）。
 * 没有配置公钥或验签失败都返回 false，即按未支付处理。
 */
public class RSAUtil {

    public static final String PUBLIC_KEY_META_PREFIX = "UNIONPAY_PUBLIC_KEY_";

    public static boolean verify(String data, String sign, String mode) {
        if (data == null || sign == null) {
            return false;
        }
        ZZApplication app = ZZApplication.getInstance();
        // mode is appended as given, so "00" looks up UNIONPAY_PUBLIC_KEY_00. With no application
        // instance the key is null and the result is false.
        String key = app == null ? null : app.getMetaData(PUBLIC_KEY_META_PREFIX + mode);
        if (key == null || key.length() == 0) {
            return false;
        }
        return verify(data, sign, publicKey(key));
    }

    private static PublicKey publicKey(String base64Key) {
        try {
            // Malformed Base64, or a key that is not an X.509 RSA key, throws; that becomes null
            // here and then false in verify.
            byte[] der = Base64.decode(base64Key, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean verify(String data, String sign, PublicKey key) {
        if (key == null) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            // A sign value that is not valid Base64 also ends up as false through the catch.
            return verifier.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
