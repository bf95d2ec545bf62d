/*
 * Holds a blocked entry's ids, name, number and a selection flag, and is java.io serializable.
 */
package com.dalberia.pps.models.ui

import java.io.Serializable

class BlockedModel : Serializable {
    var id: String? = null
    var uId: Int = 0
    /**
     * Reads of name and number return an empty string in place of null, though null can still be
     * stored.
     */
    var name: String? = null
        get() = field ?: ""
    var number: String? = null
        get() = field ?: ""
    var formattedNumber: String? = null
    var isSelected: Boolean = false
}
