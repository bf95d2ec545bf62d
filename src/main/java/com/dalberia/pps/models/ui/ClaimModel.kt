/*
 * Serializable holder of four mutable flags and an identifier, all defaulted.
 */
package com.dalberia.pps.models.ui

import java.io.Serializable

data class ClaimModel(var admin: Boolean = false, var user : Boolean = false, var suspended: Boolean = false, var onHold: Boolean = false, var identifier : String = "") : Serializable
