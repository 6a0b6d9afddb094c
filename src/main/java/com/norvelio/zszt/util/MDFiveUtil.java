/*
 * Hashes text with the platform MD5 digest for callers that need a hex string.
 */
package com.norvelio.zszt.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MDFiveUtil {

    /** MD5 of the text (platform charset, UTF-8 on Android), as 32 lower-case hex digits. */
    public static String getAuth(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask widens each byte to an int from 0 to 255, so -1 prints as ff and every
                // byte gives exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
