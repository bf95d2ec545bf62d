/*
 * Holds nullable, mutable username, current-password and new-password strings together.
 */
package com.dalberia.pps.models.auth

data class AuthChangePasswordModel (
                    var username: String?,
                    var currentpassword: String?,
                    var newPassword: String?
                    )
