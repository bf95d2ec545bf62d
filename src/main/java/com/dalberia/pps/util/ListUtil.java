/*
 * Declares a public utility class that has no members.
 */
package com.dalberia.pps.util;

public class ListUtil {
}
