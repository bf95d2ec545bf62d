/*
 * Holds per-recipient settings: an id, three notification flags for app, email and text, and a hex
 * colour string. create builds an instance, and typeAdapter returns the Gson adapter, whose keys
 * are the @SerializedName values.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class RecipientSettings  implements Serializable {
    public RecipientSettings() {
    }

    public static TypeAdapter<RecipientSettings> typeAdapter(Gson gson) {
        return new AutoValue_RecipientSettings.GsonTypeAdapter(gson);
    }

    /**
     * The argument order must match the AutoValue constructor: Id, AppNotifications,
     * EmailNotification, TextNotification, HexColor. The three booleans can be swapped without any
     * compile error.
     */
    public static RecipientSettings create( String Id, boolean AppNotifications, boolean EmailNotification, boolean TextNotification, String HexColor) {
        return new AutoValue_RecipientSettings(Id,AppNotifications,EmailNotification,TextNotification,HexColor);
    }

    /**
     * The colour is kept as a String and its format is not checked here.
     */
    @SerializedName("HexColor")
    public abstract String getHexColor();

    /**
     * The JSON key AppNotifications is plural, while EmailNotification and TextNotification are
     * singular. A payload must use these exact spellings for the values to be matched.
     */
    @SerializedName("AppNotifications")
    public abstract boolean hasAppNotifications();

    @SerializedName("EmailNotification")
    public abstract boolean hasEmailNotification();

    @SerializedName("TextNotification")
    public abstract boolean hasTextNotification();

    @SerializedName("Id")
    public abstract String getId();
}
