/*
 * Serializable wrapper whose list starts empty rather than null. getItems returns the live list,
 * so callers change it in place.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Recent message search terms, oldest first.
 */
public class MessageSearchHistoryListModel implements Serializable {
    private List<String> items = new ArrayList<>();

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
