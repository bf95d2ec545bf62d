/*
 * Serializable VIP entry linking a caller name and number, raw and formatted, to a recipient by id
 * and name, with an int UId and a selection flag.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class VIPsModel implements Serializable {

    private String Id;
    private String RecipientId;
    /**
     * Text fields start empty while Id and RecipientId start null. The setters accept null, and
     * only getName guards against it.
     */
    private String Name = "";
    private String Number = "";
    private String FormattedNumber = "";
    private String RecipientName = "";
    /**
     * UId is a primitive int that defaults to 0, separate from the string Id.
     */
    private int UId;
    private boolean Selected = false;

    public String getRecipientId() {
        return RecipientId;
    }

    public void setRecipientId(String recipientId) {
        RecipientId = recipientId;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public String getFormattedNumber() {
        return FormattedNumber;
    }

    public void setFormattedNumber(String formattedNumber) {
        FormattedNumber = formattedNumber;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientName(String recipientName) {
        RecipientName = recipientName;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public int getUId() {
        return UId;
    }

    public void setUId(int UId) {
        this.UId = UId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Returns empty text when Name was set to null. The other string getters return null as
     * stored.
     */
    public String getName() {
        if (Name == null)
            return "";
        else
            return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
