/*
 * Static helpers that convert between byte arrays and hexadecimal text, two characters per byte.
 */
package com.norvelio.zszt.util.views;

/**
 * 字节与十六进制字符串转换.
 */
public class ByteValueUtil {

    /**
     * 每个字节转成两位大写十六进制, 如 0x81 -> "81".
     */
    public static String[] bytesToHexString(byte[] bytes) {
        if (bytes == null) return null;
        String[] hex = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF gives a value from 0 to 255. "%02X" then pads it to two uppercase
            // digits, so 0x0A becomes "0A".
            hex[i] = String.format("%02X", bytes[i] & 0xFF);
        }
        return hex;
    }

    /**
     * 十六进制字符串转字节数组, 每两位一个字节, 如 "6801" -> {0x68, 0x01}.
     */
    public static byte[] HexString2Bytes(String src) {
        // Odd trailing characters are dropped, so "6801F" yields two bytes. A null src throws at
        // length().
        byte[] bytes = new byte[src.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A pair that is not valid hex throws NumberFormatException, so the whole conversion
            // fails.
            bytes[i] = (byte) Integer.parseInt(src.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
