/*
 * Holds a call-log entry together with nameFromContact, contactType and outboundCallFlow values,
 * and is java.io serializable.
 */
package com.dalberia.pps.models.ui

import java.io.Serializable

/**
 * Unlike CallLogModel, recipientName is nullable and there is no getDestination, so eventType
 * stays a raw number here.
 */
data class CallLogModelHolder(
        var callId: String? = "",
        var recipientName: String? = "",
        var dateCreated: String? = "",
        var callerNumber: String? = "",
        var dialledNumber: String? = "",
        var nameFromContact: String? = "",
        var contactType: String? = "",
        var outboundCallFlow: String? = "",
        var outbound: Boolean? = false,
        var selected: Boolean? = false,
        var missed: Boolean? = false,
        var read: Boolean? = false,
        var eventType: Int = 0,
        var duration: Int = 0
) : Serializable
