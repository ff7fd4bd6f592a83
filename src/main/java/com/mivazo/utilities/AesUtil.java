/*
 * Encrypts and decrypts byte arrays with AES/CBC/PKCS5Padding. It offers static methods and
 * instance methods that behave the same way. Every method builds a new Cipher on each call from
 * the given key and from the IV text returned by AppHelper.getIv(), converted back to bytes as
 * ISO-8859-1. Any failure, such as a key that is not 16, 24 or 32 bytes, an IV that is not 16
 * bytes, or a wrong key that breaks the padding check, is logged through AppLogger and comes back
 * as null instead of an exception. Callers must check the result for null.
 */
package com.mivazo.utilities;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil  implements Serializable {
    /**
     * Returns null without trying anything when key or cipherText is null.
     */
    public static byte[] decrypt(byte[] cipherText, byte[] key,byte []iv) {
        byte[] pt = null;

            if (key!=null) {
                    try {
                SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                Cipher decipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // The IV is read again on every call, so it must decode to exactly 16 bytes for
                // CBC init to succeed.
                decipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(AppHelper.getIv().getBytes(StandardCharsets.ISO_8859_1)));
                if (cipherText!=null)
                    pt = decipher.doFinal(cipherText);
                    }catch (Exception e){
                        AppLogger.Companion.logException(e);
                    }



        }
        return pt;
    }
    /**
     * Instance counterpart of decrypt with the same null rules.
     */
    public byte[] decrypt1(byte[] cipherText, byte[] key,byte []iv) {
        byte[] pt = null;

        if (key!=null) {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                Cipher decipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                decipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(AppHelper.getIv().getBytes(StandardCharsets.ISO_8859_1)));
                if (cipherText!=null)
                    pt = decipher.doFinal(cipherText);
            }catch (Exception e){
                AppLogger.Companion.logException(e);
            }



        }
        return pt;
    }
    /**
     * Instance counterpart of encrypt.
     */
    public byte[] encrypt1(byte[] plainText, byte[] key,byte []iv) {
        byte[] b =  null;

        if (key!=null) {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(AppHelper.getIv().getBytes(StandardCharsets.ISO_8859_1)));
                // PKCS5 padding rounds the output up to the next multiple of 16 bytes. A 20-byte
                // input gives 32 bytes, and a 16-byte input also gives 32 bytes.
                b =cipher.doFinal(plainText);
            }catch (Exception e){
                AppLogger.Companion.logException(e);
            }

        }
        return b ;
    }
    /**
     * Returns null if key is null, or if doFinal fails on the given plainText.
     */
    public static byte[] encrypt(byte[] plainText, byte[] key,byte []iv) {
        byte[] b =  null;

        if (key!=null) {
                    try {
                SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(AppHelper.getIv().getBytes(StandardCharsets.ISO_8859_1)));
                b =cipher.doFinal(plainText);
            }catch (Exception e){
                        AppLogger.Companion.logException(e);
            }

        }
        return b ;
    }
}
