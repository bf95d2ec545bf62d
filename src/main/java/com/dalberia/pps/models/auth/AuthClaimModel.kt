/*
 * Pairs a nullable type string with a value string; toString quotes both.
 */
package com.dalberia.pps.models.auth

data class AuthClaimModel (
                    var type: String?,
                    var value: String?
                    ) {
    override fun toString(): String {
        return "AuthClaimModel{type='$type', value='$value'}"
    }
}
