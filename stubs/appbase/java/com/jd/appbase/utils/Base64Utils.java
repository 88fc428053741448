/*
 * Stand-in for the base library com.jd.appbase (its utils.Base64Utils), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import java.util.Base64;

public class Base64Utils {

    /**
     * Standard Base64 (line breaks allowed) to bytes. Text that is not Base64 (or null) gives null
     * instead of an exception, so a caller can fall back to reading the text as it is.
     */
    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        try {
            return Base64.getDecoder().decode(str.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
