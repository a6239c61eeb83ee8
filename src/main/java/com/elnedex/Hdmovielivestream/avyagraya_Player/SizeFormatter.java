/*
 * Turns a byte count into a short text with a unit, for display next to files.
 */
package com.elnedex.Hdmovielivestream.avyagraya_Player;

import java.util.Locale;

public class SizeFormatter {

    public static class Formatter {

        /**
         * A readable size: bytes below 1 KB, then KB, MB or GB with one decimal.
         */
        public static String format(long bytes) {
            // Counts under 1024 are shown exactly, with no decimal: 1023 becomes "1023 B".
            if (bytes < 1024) {
                return bytes + " B";
            }
            String[] units = {"KB", "MB", "GB"};
            double size = bytes / 1024.0;
            int unit = 0;
            // Divides by 1024 until the size drops below 1024 or the unit reaches GB. For example,
            // 1572864 becomes 1536.0 KB, then 1.5 MB. Larger sizes stay in GB, so 2 TB shows as
            // "2048.0 GB".
            while (size >= 1024 && unit < units.length - 1) {
                size /= 1024;
                unit++;
            }
            // Locale.US keeps the decimal point a dot whatever the device language.
            return String.format(Locale.US, "%.1f %s", size, units[unit]);
        }
    }
}
