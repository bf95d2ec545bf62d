/*
 * Describes a greeting recording: its id, name, file path, recording and greeting types, and
 * creation time. create builds an instance directly, and typeAdapter gives the Gson adapter that
 * uses the @SerializedName keys.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class GreetingPlay implements Serializable {
    public GreetingPlay() {
    }

    public static TypeAdapter<GreetingPlay> typeAdapter(Gson gson) {
        return new AutoValue_GreetingPlay.GsonTypeAdapter(gson);
    }

    /**
     * These arguments must keep the AutoValue constructor's order: Id, Name, Path, RecordingType,
     * GreetingType, Created.
     */
    public static GreetingPlay create(String Id, String Name, String Path, int RecordingType, int GreetingType, String Created) {
        return new AutoValue_GreetingPlay(Id, Name, Path, RecordingType, GreetingType, Created);
    }

    /**
     * Created holds the raw String taken from JSON and is not parsed here.
     */
    @SerializedName("Created")
    public abstract String getCreated();

    @SerializedName("Id")
    public abstract String getId();

    @SerializedName("Name")
    public abstract String getName();

    /**
     * GreetingType and RecordingType are both ints whose values this class does not define.
     * Because create takes two ints in a row, passing them swapped compiles without any warning.
     */
    @SerializedName("GreetingType")
    public abstract int GreetingType();

    @SerializedName("RecordingType")
    public abstract int RecordingType();

    @SerializedName("Path")
    public abstract String getPath();
}
