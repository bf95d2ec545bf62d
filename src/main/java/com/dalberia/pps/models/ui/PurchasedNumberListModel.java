/*
 * Serializable wrapper around a list of purchased numbers. The list starts null, so
 * getPurchasedNumberModelList returns null until the setter is called.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;
import java.util.List;

public class PurchasedNumberListModel implements Serializable {
    private List<PurchasedNumberModel> purchasedNumberModelList;

    public List<PurchasedNumberModel> getPurchasedNumberModelList() {
        return purchasedNumberModelList;
    }

    public void setPurchasedNumberModelList(List<PurchasedNumberModel> purchasedNumberModelList) {
        this.purchasedNumberModelList = purchasedNumberModelList;
    }
}
