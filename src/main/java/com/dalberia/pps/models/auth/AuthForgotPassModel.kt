/*
 * Carries a nullable email and return URL as two mutable strings.
 */
package com.dalberia.pps.models.auth

data class AuthForgotPassModel (
                    var email: String?,
                    var returnUrl: String?
                    )
