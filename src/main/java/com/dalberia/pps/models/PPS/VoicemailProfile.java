/*
 * Holds four String fields: Id, GreetingId, ProfileId and Greeting. Both create and typeAdapter
 * lead to AutoValue_VoicemailProfile, whose adapter omits null fields on write and skips JSON
 * nulls on read.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class VoicemailProfile implements Serializable {

    public VoicemailProfile() {
    }

    public static TypeAdapter<VoicemailProfile> typeAdapter(Gson gson) {
        return new AutoValue_VoicemailProfile.GsonTypeAdapter(gson);
    }

    /**
     * Passes the four Strings straight to the constructor in this order, which matches the order
     * of the getters. Because all four share a type, a swapped call still compiles.
     */
    public static VoicemailProfile create(String Id, String GreetingId, String ProfileId, String Greeting) {
        return new AutoValue_VoicemailProfile(Id, GreetingId, ProfileId, Greeting);
    }

    @SerializedName("Id")
    public abstract String getId();

    @SerializedName("GreetingId")
    public abstract String getGreetingId();

    @SerializedName("ProfileId")
    public abstract String getProfileId();

    @SerializedName("Greeting")
    public abstract String getGreeting();

}
