/*
 * Orders LetterSectionListItems alphabetically by sort string, ignoring case.
 */
package com.dalberia.pps.ui.components.LetterSectionList;

import java.util.Comparator;

public class LetterSectionListItemComparator implements Comparator<LetterSectionListItem> {
    @Override
    public int compare(LetterSectionListItem object1, LetterSectionListItem object2) {
        // Both items must already have a sort string set; otherwise getSortString returns null and
        // this throws.
        return object1.getSortString().compareToIgnoreCase(object2.getSortString());
    }
}
