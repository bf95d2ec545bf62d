package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A playable greeting with its path and two int type codes.
 */
@AutoValue
public abstract class GreetingPlay implements Serializable {
    public GreetingPlay() {
    }

    public static TypeAdapter<GreetingPlay> typeAdapter(Gson gson) {
        return new AutoValue_GreetingPlay.GsonTypeAdapter(gson);
    }

    /**
     * The AutoValue constructor takes properties in declaration order, so these arguments must
     * keep the accessor order below.
     */
    public static GreetingPlay create(String Created, String Id, String Name, int GreetingType, int RecordingType, String Path) {
        return new AutoValue_GreetingPlay(Created, Id, Name, GreetingType, RecordingType, Path);
    }

    @SerializedName("Created")
    public abstract String getCreated();

    @SerializedName("Id")
    public abstract String getId();

    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("GreetingType")
    public abstract int GreetingType();

    @SerializedName("RecordingType")
    public abstract int RecordingType();

    @SerializedName("Path")
    public abstract String getPath();
}
