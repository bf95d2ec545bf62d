/*
 * Serializable record of one purchased number with integer Type and Outbound codes.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class PurchasedNumberModel implements Serializable {
    private String Number;
    /**
     * Primitive ints, so both default to 0 when unset rather than null.
     */
    private int Type;
    private int Outbound;

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getOutbound() {
        return Outbound;
    }

    public void setOutbound(int outbound) {
        Outbound = outbound;
    }
}
