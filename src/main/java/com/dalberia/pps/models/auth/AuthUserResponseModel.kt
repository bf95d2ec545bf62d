/*
 * Holds a nullable username and friendly name plus three non-null Boolean flags.
 */
package com.dalberia.pps.models.auth

data class AuthUserResponseModel (
    var username: String?,
    var friendlyName: String?,
    var isHasPortalAccess: Boolean,
    var isHasTelephoneAnswering: Boolean,
    var isCanRouteToPa: Boolean
)
