/*
 * Serializable VIP entry with id, recipient, name and number strings, an untyped choices value, an
 * Empty flag and a UI selection flag.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class VipModel implements Serializable {

    private String Id;
    private String Recipient;
    /**
     * Typed as Object, so callers must cast it to whatever they stored; nothing here checks its
     * type.
     */
    private Object SendStraightToChoices;
    private boolean Empty;
    private String Name;
    private String Number;
    /**
     * Selected starts false, and all string fields start null.
     */
    private boolean Selected = false;

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Object getSendStraightToChoices() {
        return SendStraightToChoices;
    }

    public void setSendStraightToChoices(Object sendStraightToChoices) {
        SendStraightToChoices = sendStraightToChoices;
    }

    /**
     * Returns the stored Empty flag, not whether Name or Number are empty.
     */
    public boolean isEmpty() {
        return Empty;
    }

    public void setEmpty(boolean empty) {
        Empty = empty;
    }

    public String getRecipient() {
        return Recipient;
    }

    public void setRecipient(String recipient) {
        Recipient = recipient;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }
}
