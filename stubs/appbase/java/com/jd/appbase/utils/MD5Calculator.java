/*
 * Stand-in for the base library com.jd.appbase (its utils.MD5Calculator), written from the
 * module's calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text's UTF-8 bytes, as 32 lower-case hex digits. */
public class MD5Calculator {

    /** Signs requests: MD5(body + sign key). */
    public static String MD5(String str) {
        return calculateMD5(str);
    }

    public static String calculateMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
