/*
 * Formats a duration given in seconds as minutes and seconds, so 125 becomes "2m 5s".
 */
package com.dalberia.pps.util;

public class TimeUtil {

    public static String getDurationString(int seconds) {
        Integer minutes = seconds / 60;
        seconds = seconds % 60;

        return String.format("%dm %ds", minutes, seconds);
    }
}
