/*
 * Serializable pair of an id and a phone number for an outbound number, with a toString that shows
 * both quoted.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class OutboundNumberModel  implements Serializable {
    /**
     * Both fields start null and are stored exactly as set.
     */
    private String Id;
    private String Number;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    @Override
    public String toString() {
        return "OutboundNumberModel{" +
                "Id='" + Id + '\'' +
                ", Number='" + Number + '\'' +
                '}';
    }
}
