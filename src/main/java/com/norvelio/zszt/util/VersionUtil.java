/*
 * Orders dotted numeric version strings.
 */
package com.norvelio.zszt.util;

public class VersionUtil {

    /**
     * Compares dotted version numbers part by part as integers, a missing part counting as 0:
     * 1 if version1 is newer, 0 if equal, -1 if older. For example "1.2.10" vs "1.2.9" gives 1.
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // Each part is trimmed and parsed, and a part that is not an integer throws
            // NumberFormatException. A missing part counts as 0, so "1.0" and "1" compare equal.
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }
}
