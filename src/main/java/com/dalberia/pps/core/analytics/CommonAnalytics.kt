/*
 * Sends app events and user properties to Firebase Analytics, and sets user identity from stored
 * preferences as soon as it is constructed. Every send first checks the debug flag and the stored
 * environment. Debug builds and non-live environments therefore send nothing, not even the
 * identity set during construction.
 */
package com.dalberia.pps.core.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalberia.pps.core.constants.Environment
import com.dalberia.pps.core.interfaces.IPreferencesHelper

class CommonAnalytics(
    private val context: Context,
    private val pref: IPreferencesHelper,
    private val debug: Boolean,
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
) : IAnalytics {

    /**
     * Runs after the constructor properties are assigned, so pref and firebaseAnalytics are ready.
     */
    init {
        configure()
    }

    override fun configure() {
        set(pref.userName)
        set("email", pref.userName)
        set("user", pref.userName)
        set("env", (pref.environment).displayName)
        // Employee ID is set only when one is stored; a null skips the call.
        pref.empID?.let { set("empId", it) }
    }

    // Analytics are only sent from release builds pointed at the live environment
    private fun shouldLogAnalytic(): Boolean = !debug && pref.environment == Environment.LIVE

    override fun log(event: AnalyticEvent) {
        if (!shouldLogAnalytic()) return
        firebaseAnalytics.logEvent(event.eventValue, null)
    }

    override fun log(event: AnalyticEvent, withBundle: Bundle) {
        if (!shouldLogAnalytic()) return
        firebaseAnalytics.logEvent(event.eventValue, withBundle)
    }

    override fun set(userIdentifier: String) {
        if (!shouldLogAnalytic()) return
        firebaseAnalytics.setUserId(userIdentifier)
    }

    override fun set(key: String, value: String) {
        if (!shouldLogAnalytic()) return
        firebaseAnalytics.setUserProperty(key, value)
    }
}
