/*
 * Describes account-level settings: an integer package type and four boolean flags. They can be
 * built directly with create or read from JSON through the Gson adapter returned by typeAdapter.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

abstract public class AccountSettings implements Serializable {
    public static TypeAdapter<AccountSettings> typeAdapter(Gson gson) {
        return new AutoValue_AccountSettings.GsonTypeAdapter(gson);
    }

    /**
     * Arguments are passed through positionally in accessor order. Swapping two of the booleans
     * would still compile but would store each value under the other's key.
     */
    public static AccountSettings create(int packageType, boolean hasDalberia, boolean hasOutboundNumber, boolean isAdmin, boolean showRecipientLabels) {
        return new AutoValue_AccountSettings(packageType, hasDalberia, hasOutboundNumber, isAdmin, showRecipientLabels);
    }

    @SerializedName("PackageType")
    abstract public int getPackageType();

    @SerializedName("HasDalberia")
    abstract public boolean isHasDalberia();

    @SerializedName("HasOutboundNumber")
    abstract public boolean isHasOutboundNumber();

    @SerializedName("IsAdmin")
    abstract public boolean isIsAdmin();

    @SerializedName("ShowRecipientLabels")
    abstract public boolean isShowRecipientLabels();
}
