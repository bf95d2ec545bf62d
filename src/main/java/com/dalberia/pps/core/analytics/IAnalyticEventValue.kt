/*
 * Gives each analytics event the string name reported for it.
 */
package com.dalberia.pps.core.analytics

interface IAnalyticEventValue {
    val eventValue: String
}
