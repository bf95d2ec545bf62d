package com.dalberia.pps.models.ui;

/**
 * Shared enums. States are compared through getStrValue; where a value is compared with a number
 * from the server, getStrValue is that number as text.
 */
public class Enums {

    /**
     * The server's ActiveRouteType values, in the order the home screen lists the routes.
     */
    public enum EnumRouteTypes {
        Numbers(0),
        OtherRecipient(1),
        Voicemail(2),
        Dalberia(3);

        private final int value;

        EnumRouteTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getStrValue() {
            return String.valueOf(value);
        }
    }

    /**
     * The server's GreetingPlay RecordingType values.
     */
    public enum EnumGreetingRecordingTypes {
        Standard("0"),
        Customer("1");

        private final String strValue;

        EnumGreetingRecordingTypes(String strValue) {
            this.strValue = strValue;
        }

        public String getStrValue() {
            return strValue;
        }
    }

    public enum EnumRecordingStates {
        Ready("Ready"),
        Recording("Recording");

        private final String strValue;

        EnumRecordingStates(String strValue) {
            this.strValue = strValue;
        }

        public String getStrValue() {
            return strValue;
        }
    }

    public enum EnumAudioPlayerStates {
        Ready("Ready"),
        Playing("Playing");

        private final String strValue;

        EnumAudioPlayerStates(String strValue) {
            this.strValue = strValue;
        }

        public String getStrValue() {
            return strValue;
        }
    }

    public enum EnumPlayerAndRecordingStates {
        PlayerReady("PlayerReady"),
        PlayerPlaying("PlayerPlaying"),
        RecorderReady("RecorderReady"),
        Recording("Recording");

        private final String strValue;

        EnumPlayerAndRecordingStates(String strValue) {
            this.strValue = strValue;
        }

        public String getStrValue() {
            return strValue;
        }
    }
}
