package com.dalberia.pps.util;

public final class ArrayUtil {

    /**
     * Index of the first element equal to value, or -1 when there is none.
     */
    public static int getIndexOfString(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
