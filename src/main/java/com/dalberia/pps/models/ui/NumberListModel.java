/*
 * Serializable wrapper for a list of call-path entries together with an order-type code, an active
 * flag and an id. Its toString embeds each entry's own toString.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NumberListModel implements Serializable {
    /**
     * Starts as an empty ArrayList, so the getter returns null only after a setter passes null.
     * The getter returns this same list, so callers who add to it change the model.
     */
    private List<NumberCallPathListModel> numberCallPathListModelList = new ArrayList<>();
    /**
     * Order type is a string code defaulting to "0", and Active defaults to false. Neither is
     * checked here.
     */
    private String OrderType = "0";
    private Boolean Active = false;
    private String id;

    @Override
    public String toString() {
        return "NumberListModel{" +
                "numberCallPathListModelList=" + numberCallPathListModelList +
                ", OrderType='" + OrderType + '\'' +
                ", Active=" + Active +
                ", id='" + id + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<NumberCallPathListModel> getNumberCallPathListModelList() {
        return numberCallPathListModelList;
    }

    public void setNumberCallPathListModelList(List<NumberCallPathListModel> numberCallPathListModelList) {
        this.numberCallPathListModelList = numberCallPathListModelList;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
    }
}
