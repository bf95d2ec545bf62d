/*
 * Serializable wrapper for an ArrayList of recipients. The list starts null until setRecipient is
 * called.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;
import java.util.ArrayList;

public class RecipientListModel implements Serializable {

    private ArrayList<RecipientModel> recipient;

    public ArrayList<RecipientModel> getRecipient() {
        return recipient;
    }

    public void setRecipient(ArrayList<RecipientModel> recipient) {
        this.recipient = recipient;
    }
}
