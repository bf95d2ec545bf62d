/*
 * Helpers for trimming trailing characters, stripping whitespace or non-digits, shaping numbers
 * for the dialer, capitalising words, adding ordinal suffixes and checking for empty strings.
 */
package com.dalberia.pps.util;

public class StringUtil {

    public static String RemoveLastChar(String msg, char ch) {
        if (msg != null && msg.length() > 0 && msg.charAt(msg.length() - 1) == ch) {
            msg = msg.substring(0, msg.length() - 1);
        }

        return msg;
    }

    /**
     * Removes the ending only when the last character is ch1 and the one before it is ch2, so to
     * strip a CR LF ending, pass '\n' and then '\r'.
     */
    public static String RemoveLastTwoChar(String msg, char ch1, char ch2) {
        if (msg != null && msg.length() > 1 && msg.charAt(msg.length() - 1) == ch1 && msg.charAt(msg.length() - 2) == ch2) {
            msg = msg.substring(0, msg.length() - 2);
        }

        return msg;
    }

    public static String RemoveWhiteSpaces(String str) {
        return str.replaceAll("\\s+", "");
    }

    public static String RemoveNonNumeric(String str) {
        // Keeps digits and dots, so "£1,234.50" becomes "1234.50"; RemoveNonNumericChar below
        // drops the dots as well.
        return str.replaceAll("[^\\d.]", "");
    }

    public static String RemoveNonNumericChar(String str) {
        return str.replaceAll("[^0-9]", "");
    }

    /**
     * Removes plain spaces only, then keeps at most the first 11 characters, so "07700 900123 45"
     * becomes "07700900123".
     */
    public static String ProcessForDialer(String str) {
        if (str == null) return str;
        String dialerNumber = str.replace(" ", "");
        return dialerNumber.length() > 11 ? dialerNumber.substring(0, 11) : dialerNumber;
    }

    /**
     * Trims the string, then upper-cases the first letter and lower-cases the rest, so " hELLO "
     * becomes "Hello". Null and blank input are returned unchanged.
     */
    public static String CapFirstLetter(String str) {
        if (str != null && str.trim().length() > 0) {
            str = str.trim();
            return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        }

        return str;
    }

    /**
     * Replaces every occurrence of "+44", not only a leading one, and throws on null.
     */
    static String NormalizePhoneNumber(String str) {
        String strippedCountryCovde = str.replace("+44", "0");

        return RemoveWhiteSpaces(strippedCountryCovde);
    }


    /**
     * Numbers ending in 11, 12 or 13 take "th": 11 gives "11th" and 112 gives "112th", while 21
     * gives "21st". Java's signed remainder makes -1 give "-1th".
     */
    public static String OrdinalSuffixOf(int i) {
        int j = i % 10;
        int k = i % 100;
        if (j == 1 && k != 11) {
            return i + "st";
        }
        if (j == 2 && k != 12) {
            return i + "nd";
        }
        if (j == 3 && k != 13) {
            return i + "rd";
        }
        return i + "th";
    }

    public static boolean IsNotNullOrEmpty(String str) {
        if (str == null) return false;

        return !str.isEmpty();
    }

    /**
     * Requires a non-empty string; an empty one throws StringIndexOutOfBoundsException.
     */
    public static String FirstCharacter(String str) {
        return str.substring(0, 1);
    }
}
