/*
 * Carries one call-log entry's caller, recipient, timing and state flags, and maps its numeric
 * event type to a destination label. As a data class, its equals, hashCode and copy cover all
 * fourteen constructor properties.
 */
package com.dalberia.pps.models.ui

import java.io.Serializable

data class CallLogModel(
        var callId: String? = "",
        var recipientName: String = "",
        val CallerName: String = "",
        var dateCreated: String? = "",
        var callerNumber: String? = "",
        var dialledNumber: String? = "",
        var recipientId: String? = "",
        var outbound: Boolean? = false,
        var selected: Boolean? = false,
        var missed: Boolean? = false,
        var read: Boolean? = false,
        var outboundNumber: String? = "",
        var eventType: Int = 0,
        var duration: Int = 0
) : Serializable {

    /**
     * Event type 1 gives "Voicemail" and 2 gives "Dalberia". Zero, negatives and any other value
     * give an empty string.
     */
    fun getDestination(): String {
        val EVENT_TYPE_NONE = 0
        val EVENT_TYPE_VOICEMAIL = 1
        val EVENT_TYPE_NUMBER_CALLED = 2
        return when {
            // Branches are checked in order: -1 stops here, while 0 is neither below 0 nor 1 or 2,
            // so it falls to else.
            eventType < EVENT_TYPE_NONE -> {
                ""
            }
            eventType == EVENT_TYPE_VOICEMAIL -> {
                "Voicemail"
            }
            eventType == EVENT_TYPE_NUMBER_CALLED -> {
                "Dalberia"
            }
            else -> {
                ""
            }
        }
    }
}
