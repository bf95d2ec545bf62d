/*
 * Holds nullable name, email and username strings plus a nullable list of claim strings.
 */
package com.dalberia.pps.models.auth

data class AuthUserDetailsResponseModel (
                    var firstName: String?,
                    var lastName: String?,
                    var email: String?,
                    var username: String?,
                    var claims: List<String>?
                    )
