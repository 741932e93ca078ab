/*
 * Signs and encrypts client data with one secret string, which the no-argument constructor reads
 * from the application's manifest meta-data and the other constructor takes directly. Every keyed
 * method goes through secretBytes, so a missing or empty secret is not caught when the object is
 * built: it throws IllegalStateException on the first sign, encrypt or decrypt call. Encryption
 * derives a 32-byte AES key from the SHA-256 of the secret and puts a fresh random IV before each
 * ciphertext, and decrypt splits that IV off again. The static helpers build the text to sign from
 * the package name, the signing certificate fingerprint and the current Unix time in seconds.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.braredex.norbeza.ZZApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 客户端签名和数据加解密。
 * <p>
 * 密钥不写在代码里：取自应用 manifest 的 meta-data {@link #KEY_META_NAME}（构建时注入），
 * 或由调用者通过 {@link #ClientSigner(String)} 给出。没有密钥时各方法抛出异常，调用者都在 try 里处理。
 * <ul>
 * <li>sign：HMAC-SHA256，Base64 输出；</li>
 * <li>encrypt / encode：AES/CBC/PKCS5Padding，密钥为密钥串的 SHA-256，输出 Base64(IV + 密文)；</li>
 * <li>decrypt / decode：上面的逆运算。</li>
 * </ul>
 */
public class ClientSigner {

    /** manifest 里保存客户端密钥的 meta-data 名称 */
    public static final String KEY_META_NAME = "CLIENT_SIGN_KEY";

    private static final String AES = "AES/CBC/PKCS5Padding";
    /**
     * AES block size in bytes; the IV that encrypt writes before every ciphertext, and that
     * decrypt reads back, has exactly this length.
     */
    private static final int IV_LENGTH = 16;

    private final String secret;

    public ClientSigner() {
        // When ZZApplication has no instance yet, the secret is null and the failure waits until
        // the first keyed call.
        this(readConfiguredKey());
    }

    public ClientSigner(String secret) {
        this.secret = secret;
    }

    private static String readConfiguredKey() {
        ZZApplication app = ZZApplication.getInstance();
        return app == null ? null : app.getMetaData(KEY_META_NAME);
    }

    private byte[] secretBytes() {
        if (secret == null || secret.length() == 0) {
            throw new IllegalStateException("client key is not configured (meta-data " + KEY_META_NAME + ")");
        }
        return secret.getBytes(StandardCharsets.UTF_8);
    }

    private SecretKeySpec aesKey() throws Exception {
        // SHA-256 always yields 32 bytes, so a secret of any length gives a 256-bit AES key; both
        // sides need the same secret for decrypt to succeed.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secretBytes());
        return new SecretKeySpec(hash, "AES");
    }

    /** HMAC-SHA256(密钥, source)，Base64。 */
    public String sign(String source) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secretBytes(), "HmacSHA256"));
        byte[] out = mac.doFinal(source.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String encrypt(String plainText) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // Each call gets a new random IV, so encrypting the same text twice gives different
        // output; decrypt can only work because the IV is stored in front of the body.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // The output is the IV followed by the ciphertext; a 5-byte plaintext pads to one 16-byte
        // block, so 32 bytes are Base64-encoded into 44 characters.
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String cipherText) throws Exception {
        byte[] all = Base64.decode(cipherText, Base64.DEFAULT);
        // At least one ciphertext byte must follow the IV; input of exactly 16 bytes would leave
        // nothing to decrypt.
        if (all.length <= IV_LENGTH) {
            throw new IllegalArgumentException("cipher text too short");
        }
        byte[] iv = Arrays.copyOfRange(all, 0, IV_LENGTH);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, aesKey(), new IvParameterSpec(iv));
        // Only the bytes after the IV are decrypted, starting at offset 16.
        byte[] out = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
        return new String(out, StandardCharsets.UTF_8);
    }

    public String encode(String plainText) throws Exception {
        return encrypt(plainText);
    }

    public String decode(String cipherText) throws Exception {
        return decrypt(cipherText);
    }

    /** 应用签名证书的 SHA-1 指纹（大写十六进制，冒号分隔）。 */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_SIGNATURES);
        if (info.signatures == null || info.signatures.length == 0) {
            // An app with no signature data gets an empty fingerprint, so the signed source then
            // carries an empty cert value.
            return "";
        }
        Signature signature = info.signatures[0];
        // Only the first signature is used; its 20 SHA-1 bytes become 20 two-digit uppercase hex
        // pairs joined by colons, 59 characters in all.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02X", digest[i]));
        }
        return sb.toString();
    }

    /** 要签名的内容：包名、签名证书指纹和当前时间（秒）。 */
    public static String fromApplication(ZZApplication app) throws Exception {
        // Because the timestamp is in whole seconds, two calls within the same second produce
        // identical text.
        return "package=" + app.getPackageName()
                + "&cert=" + getSignature(app)
                + "&timestamp=" + (System.currentTimeMillis() / 1000);
    }

    /**
     * Returns exactly what fromApplication returns.
     */
    public static String buildSignSource(ZZApplication app) throws Exception {
        return fromApplication(app);
    }

    /**
     * Also returns exactly what fromApplication returns.
     */
    public static String buildPayload(ZZApplication app) throws Exception {
        return fromApplication(app);
    }
}
