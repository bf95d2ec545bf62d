/*
 * Serializable recipient with id, name, numeric route and fallback route types, the name of
 * another recipient, and four enable flags. The flags default to numbersEnabled and
 * voicemailEnabled on and recipientEnabled and dalberiaEnabled off, and their getters return them
 * unchanged. getOtherName replaces a missing name with fixed display text, and getRouteTypeStr
 * gives the route type as a string.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class RecipientModel implements Serializable {

    private String id;
    private String name;
    /**
     * Route types are plain ints that default to 0 when unset, and no range is checked.
     */
    private int routeType;
    private String otherName;
    private int FallbackRouteType;
    private boolean numbersEnabled = true;
    private boolean recipientEnabled = false;
    private boolean voicemailEnabled = true;
    private boolean dalberiaEnabled = false;

    public int getFallbackRouteType() {
        return FallbackRouteType;
    }

    public void setFallbackRouteType(int fallbackRouteType) {
        FallbackRouteType = fallbackRouteType;
    }

    /**
     * Null and the literal text "null" in any case, such as "NULL", both count as missing. Either
     * one is replaced by a two-line label with an embedded newline. Any other value, including an
     * empty string, is returned as stored.
     */
    public String getOtherName() {
        if (otherName == null || otherName.equalsIgnoreCase("null")) {
            return "Straight to\nanother recipient";
        } else {
            return otherName;
        }
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public int getRouteType() {
        return routeType;
    }

    /**
     * Decimal text of routeType, so 3 gives "3". The result is never null.
     */
    public String getRouteTypeStr() {
        return String.valueOf(routeType);
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNumbersEnabled() {
        return numbersEnabled;
    }

    public void setNumbersEnabled(boolean numbersEnabled) {
        this.numbersEnabled = numbersEnabled;
    }

    public boolean isRecipientEnabled() {
        return recipientEnabled;
    }

    public void setRecipientEnabled(boolean recipientEnabled) {
        this.recipientEnabled = recipientEnabled;
    }

    public boolean isVoicemailEnabled() {
        return voicemailEnabled;
    }

    public void setVoicemailEnabled(boolean voicemailEnabled) {
        this.voicemailEnabled = voicemailEnabled;
    }

    public boolean isDalberiaEnabled() {
        return dalberiaEnabled;
    }

    public void setDalberiaEnabled(boolean dalberiaEnabled) {
        this.dalberiaEnabled = dalberiaEnabled;
    }

    /**
     * Prints the raw otherName field, so a null shows as null rather than the getOtherName
     * fallback.
     */
    @Override
    public String toString() {
        return "RecipientModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", routeType=" + routeType +
                ", otherName='" + otherName + '\'' +
                ", FallbackRouteType=" + FallbackRouteType +
                ", numbersEnabled=" + numbersEnabled +
                ", recipientEnabled=" + recipientEnabled +
                ", voicemailEnabled=" + voicemailEnabled +
                ", dalberiaEnabled=" + dalberiaEnabled +
                '}';
    }
}
