/*
 * Accepts a number whose length, once whitespace is removed, is between 9 and 11 characters
 * inclusive. Null is rejected, and the characters themselves are not checked for digits.
 */
package com.dalberia.pps.util;

public final class ValidationUtil {

    public static boolean isValidNumber(String number) {
        if (number == null) return false;

        String trimmedNumber = StringUtil.RemoveWhiteSpaces(number);

        return trimmedNumber.length() >= 9 && trimmedNumber.length() <= 11;
    }
}
