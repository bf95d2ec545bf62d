/*
 * Serializable entry in a number call path: its position, id, number, ring-time text and a skip
 * flag. A helper reads the leading integer from the ring-time text.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class NumberCallPathListModel implements Serializable {
    /**
     * Boxed, so order and skip are null when not set.
     */
    private Integer order;
    private String id;
    private String ringTime;
    private String number;
    private Boolean skip;

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRingTime() {
        return ringTime;
    }

    public void setRingTime(String ringTime) {
        this.ringTime = ringTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Boolean getSkip() {
        return skip;
    }

    public void setSkip(Boolean skip) {
        this.skip = skip;
    }

    /**
     * For "20 seconds" this yields 20. Text with no space, such as "20", gives 0. A non-numeric
     * prefix, or a leading space that leaves an empty prefix, makes parseInt throw
     * NumberFormatException.
     */
    public int getInterval() {    // number before the first space of the ring time, else 0
        String intervalText = "0";
        if (ringTime != null)
            if (ringTime.contains(" "))
                intervalText = ringTime.substring(0, ringTime.indexOf(" "));
        return Integer.parseInt(intervalText);
    }

    @Override
    public String toString() {
        return "NumberCallPathListModel{" +
                "order=" + order +
                ", id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", ringTime='" + ringTime + '\'' +
                ", skip=" + skip +
                '}';
    }
}
