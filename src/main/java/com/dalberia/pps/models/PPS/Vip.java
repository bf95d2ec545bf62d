/*
 * Describes a VIP caller entry: an id, name, number and recipient, an empty flag, and a
 * send-straight-to value. create builds one, and typeAdapter returns the Gson adapter keyed by the
 * @SerializedName values.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class Vip implements Serializable {

    public Vip() {
    }

    public static TypeAdapter<Vip> typeAdapter(Gson gson) {
        return new AutoValue_Vip.GsonTypeAdapter(gson);
    }

    /**
     * The parameters run Id, SendStraightToChoices, Empty, Recipient, Name, Number. The last three
     * are all Strings, so swapping any of them compiles without warning.
     */
    public static Vip create(String Id, Object SendStraightToChoices, boolean Empty, String Recipient, String Name, String Number) {
        return new AutoValue_Vip(Id, SendStraightToChoices, Empty, Recipient, Name, Number);
    }

    @SerializedName("Id")
    public abstract String Id();

    /**
     * Typed Object, so whatever JSON value arrives is kept without a fixed type, and callers must
     * check its runtime type.
     */
    @SerializedName("SendStraightToChoices")
    public abstract Object SendStraightToChoices();

    @SerializedName("Empty")
    public abstract boolean Empty();

    @SerializedName("Name")
    public abstract String Name();

    @SerializedName("Number")
    public abstract String Number();

    @SerializedName("Recipient")
    public abstract String Recipient();

}
