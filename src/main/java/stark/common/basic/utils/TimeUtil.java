/*
 * Formats durations for display.
 */
package stark.common.basic.utils;

import java.util.Locale;

/**
 * Durations as text.
 */
public class TimeUtil {

    /**
     * A duration in milliseconds as minutes and seconds, for example 75000 gives "01:15".
     */
    public static String getMmss(long millis) {
        // The sub-second remainder is dropped and minutes do not roll into hours, so 3725000 gives
        // 62:05.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
