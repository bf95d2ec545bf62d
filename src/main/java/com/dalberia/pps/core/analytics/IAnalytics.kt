/*
 * Defines analytics logging: configuring identity, logging events with or without parameters, and
 * setting user properties.
 */
package com.dalberia.pps.core.analytics

import android.os.Bundle

interface IAnalytics {
    fun configure()
    fun log(event: AnalyticEvent)
    fun log(event: AnalyticEvent, withBundle: Bundle)
    fun set(userIdentifier: String)
    fun set(key: String, value: String)
}
