/*
 * Serializable voicemail greeting with id, name, path and created text, integer recording and
 * greeting type codes, and two UI flags for selection and playback that both start false.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class VoicemailGreetingModel implements Serializable {
    private String Id;
    private String Name;
    private String Path;
    /**
     * Created is kept as text and never parsed here.
     */
    private String Created;
    /**
     * Primitive ints default to 0 when unset, and no codes are validated.
     */
    private int RecordingType;
    private int GreetingType;
    private boolean Selected = false;
    private boolean IsPlaying = false;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public int getRecordingType() {
        return RecordingType;
    }

    public void setRecordingType(int recordingType) {
        RecordingType = recordingType;
    }

    public int getGreetingType() {
        return GreetingType;
    }

    public void setGreetingType(int greetingType) {
        GreetingType = greetingType;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    /**
     * Accessor names differ from the field: isPlaying and setPlaying read and write IsPlaying.
     */
    public boolean isPlaying() {
        return IsPlaying;
    }

    public void setPlaying(boolean playing) {
        IsPlaying = playing;
    }
}
