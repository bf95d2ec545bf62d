/*
 * Lists the app's environments with display names; CommonAnalytics reports the name as env and
 * sends only for LIVE.
 */
package com.dalberia.pps.core.constants

enum class Environment(val displayName: String) {
    LIVE("Live"),
    AS_LIVE("AsLive"),
    TEST("Test"),
    DEV("Dev");

    companion object {
        @JvmStatic
        fun all() = arrayOf(
            LIVE, AS_LIVE, TEST, DEV
        )
        @JvmStatic
        fun allDisplayNames() = all().map { it.displayName }
        @JvmStatic
        fun fromDisplayName(displayName: String) = all().first { it.displayName == displayName }
    }
}
