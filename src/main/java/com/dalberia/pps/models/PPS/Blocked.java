/*
 * Describes a blocked caller entry with a name, number, id and empty flag. It is converted to and
 * from JSON by the adapter that typeAdapter returns, using the @SerializedName values as keys.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class Blocked implements Serializable {
    public Blocked() {
    }

    public static TypeAdapter<Blocked> typeAdapter(Gson gson) {
        return new AutoValue_Blocked.GsonTypeAdapter(gson);
    }

    /**
     * Takes and passes on the parameters in the order Name, Number, Id, Empty, while the getters
     * are declared Id, Number, Name. Swapping two String arguments compiles without error.
     */
    public static Blocked create(String Name, String Number, String Id, boolean Empty) {
        return new AutoValue_Blocked(Name, Number, Id, Empty);
    }

    @SerializedName("Id")
    public abstract String getId();

    @SerializedName("Number")
    public abstract String getNumber();

    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("Empty")
    public abstract boolean isEmpty();
}
