/*
 * Base for list items that are sorted by an upper-cased sort string their subclasses compute, each
 * also exposing an integer id.
 */
package com.dalberia.pps.ui.components.LetterSectionList;

import java.io.Serializable;

public abstract class LetterSectionListItem implements Serializable {

    private String sortString;

    public String getSortString() {
        return sortString;
    }

    public void setSortString(String sortString) {
        // Stored upper-cased, so "smith" becomes "SMITH". A null argument throws.
        this.sortString = sortString.toUpperCase();
    }

    // Abstract methods
    public    abstract void calculateSortString ();
    public    abstract int getUniqueId();

}
