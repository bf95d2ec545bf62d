/*
 * Holds a username and password, both non-nullable mutable strings.
 */
package com.dalberia.pps.models.auth

data class AuthLoginModel (
                    var Username: String,
                    var Password: String
                    )
