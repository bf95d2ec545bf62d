/*
 * Holds the name and number used to add a blocked caller. The adapter from typeAdapter maps them
 * to the JSON keys Name and Number.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class BlockedAdd implements Serializable {
    public BlockedAdd() {
    }

    public static TypeAdapter<BlockedAdd> typeAdapter(Gson gson) {
        return new AutoValue_BlockedAdd.GsonTypeAdapter(gson);
    }

    /**
     * Both arguments are Strings, so passing the number before the name compiles and silently
     * swaps the two fields.
     */
    public static BlockedAdd create(String Name, String Number) {
        return new AutoValue_BlockedAdd(Name, Number);
    }

    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("Number")
    public abstract String getNumber();
}
