/*
 * Pairs a non-null integer status with an optional, nullable message.
 */
package com.dalberia.pps.models.auth

data class AuthResponseModel (
                      var status: Int,
                      var message: String?)
