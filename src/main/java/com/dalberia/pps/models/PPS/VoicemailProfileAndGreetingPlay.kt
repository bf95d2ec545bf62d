/*
 * Pairs a voicemail profile with its greeting plays; either may be null.
 */
package com.dalberia.pps.models.PPS

import java.io.Serializable

data class VoicemailProfileAndGreetingPlay (
        var voicemailProfile: VoicemailProfile?,
        var greetingPlays: List<GreetingPlay>?
) : Serializable
