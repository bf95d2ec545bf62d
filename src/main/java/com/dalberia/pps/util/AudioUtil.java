package com.dalberia.pps.util;

public class AudioUtil
{

    /***
     * Graphically shows duration in 00:00 /1:00:00 format
     * */
    public static String milliSecondsToTimer(long milliseconds)
    {
        String finalTimerString = "";
        String hoursString = "";
        String minutesString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // Worked example: 3,725,000 ms is 1 h, 2 min and 5 s, shown as "1:2:05". Only seconds are
        // zero-padded, and hours appear only when above zero.
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Add hours if there
        if (hours > 0)
            hoursString = hours + ":";

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10)
            secondsString = "0" + seconds;
        else
            secondsString = "" + seconds;

        minutesString = "" + minutes;

        finalTimerString = hoursString + minutesString + ":" + secondsString;

        return finalTimerString;
    }

    /**
     * Function to get Progress percentage
     *
     * @param currentDuration current position in milliseconds
     * @param totalDuration total duration in milliseconds
     * */
    public static int getProgressPercentage(long currentDuration, long totalDuration)
    {
        Double percentage = (double) 0;

        // Both values are cut to whole seconds first, e.g. 1,999 of 10,000 ms gives 1/10, which is
        // 10. A total under one second divides by zero, and intValue then yields 0 for NaN or
        // Integer.MAX_VALUE for infinity.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        // return percentage
        return percentage.intValue();
    }

    /**
     * Function to change progress to timer
     *
     * @param progress      progress in percent
     * @param totalDuration total duration in milliseconds
     * @return current duration in milliseconds
     * */
    public static int progressToTimer(int progress, int totalDuration)
    {
        int currentDuration = 0;
        // The total is truncated to seconds before scaling, e.g. 50 of 5,999 ms gives 2 of 5 s,
        // returned as 2,000 ms.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }
}
