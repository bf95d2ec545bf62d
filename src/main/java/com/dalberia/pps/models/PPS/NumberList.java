/*
 * Holds a list of Number destinations together with an id, an order type and an active flag.
 * CallPath nests one of these. Instances are built by create or by the adapter from typeAdapter.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class NumberList implements Serializable {
    public NumberList() {
    }

    public static TypeAdapter<NumberList> typeAdapter(Gson gson) {
        return new AutoValue_NumberList.GsonTypeAdapter(gson);
    }

    /**
     * OrderType is an int whose values are not defined here, while each Number in the list carries
     * its own Order position.
     */
    public static NumberList create(String Id, int OrderType, boolean Active, List<Number> NumberDestinations) {
        return new AutoValue_NumberList(Id, OrderType, Active, NumberDestinations);
    }

    @SerializedName("Id")
    public abstract String Id();

    @SerializedName("OrderType")
    public abstract int OrderType();

    @SerializedName("Active")
    public abstract boolean Active();

    @SerializedName("NumberDestinations")
    public abstract List<Number> NumberDestinations();
}
