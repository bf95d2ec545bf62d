/*
 * Holds date format patterns: a group of ISO-style timestamp patterns that differ in
 * fractional-second digits or zone suffix, plus day-first and month-first dates.
 */
package com.dalberia.pps.core.constants

open class DatePattern {

    companion object {

        /**
         * Can use the private constants declared below because const values are inlined at compile
         * time.
         */
        val EXPECTED_FORMATS = arrayOf(THREE_MILLISECOND_SUFFIX, SEVEN_MILLISECOND_SUFFIX, SIX_MILLISECOND_SUFFIX, TWO_SECONDS_ZONE_SUFFIX, THREE_SECONDS_SUFFIX)

        const val UK_DATE = "dd/MM/yyyy"
        const val US_DATE = "MM/dd/yyyy"

        private const val THREE_MILLISECOND_SUFFIX = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        private const val SEVEN_MILLISECOND_SUFFIX = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"
        private const val SIX_MILLISECOND_SUFFIX = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
        private const val TWO_SECONDS_ZONE_SUFFIX = "yyyy-MM-dd'T'HH:mm:ssZ"
        private const val THREE_SECONDS_SUFFIX = "yyyy-MM-dd'T'HH:mm:sss"
    }
}
