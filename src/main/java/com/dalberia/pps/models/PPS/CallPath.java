/*
 * Describes a call path: an id, a nested NumberList of destinations, and a fallback route type.
 * Instances are made through the builder. typeAdapter supplies the Gson adapter, keyed by the
 * @SerializedName values.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class CallPath  implements Serializable {

    public CallPath() {
    }

    public static TypeAdapter<CallPath> typeAdapter(Gson gson) {
        return new AutoValue_CallPath.GsonTypeAdapter(gson);
    }

    @SerializedName("Id")
    public abstract String getId();

    @SerializedName("NumberList")
    public abstract NumberList getNumberList();

    @SerializedName("FallbackRouteType")
    public abstract int getFallbackRouteType();

    /**
     * Returns a new builder on every call. All three setters need to be called before build,
     * because an AutoValue builder rejects any property left unset when it builds.
     */
    public static Builder builder(){return new $AutoValue_CallPath.Builder();}

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(String Id);

        public abstract Builder setNumberList(NumberList NumberList);

        public abstract  Builder setFallbackRouteType(int fallbackRouteType);

        public abstract CallPath build();
    }
}
