/*
 * Holds a recipient record as mutable fields with plain getters and setters, plus two nested
 * types: a number list with its destinations, and greetings. Every class here implements
 * Serializable, so a whole recipient and its nested lists can go through Java serialization,
 * provided the lists and the Object-typed fields hold serializable objects at runtime. The outer
 * class is abstract with no abstract members, so it is instantiated only through a subclass, while
 * the static nested classes can be created on their own.
 */
package com.dalberia.pps.models;

import java.io.Serializable;
import java.util.List;

public abstract class RecipientsModel implements Serializable{

    /**
     * Until a setter runs, int fields read 0, boolean fields read false and reference fields read
     * null.
     */
    private int ActiveRouteType;
    /**
     * Typed as Object, so any value fits here, but Java serialization throws
     * NotSerializableException if it holds a non-null value that does not implement Serializable.
     */
    private Object AliasesString;
    private boolean Announce;
    private String Created;
    private int FallbackRouteType;
    private String Id;
    private String Name;
    private NumberListBean NumberList;
    private String OtherRecipientId;
    /**
     * Both list fields store whatever List is passed in, and that List implementation must also be
     * serializable for this model to serialize.
     */
    private List<String> Aliases;
    private List<GreetingsBean> Greetings;

    public int getActiveRouteType() {
        return ActiveRouteType;
    }

    public void setActiveRouteType(int ActiveRouteType) {
        this.ActiveRouteType = ActiveRouteType;
    }

    public Object getAliasesString() {
        return AliasesString;
    }

    public void setAliasesString(Object AliasesString) {
        this.AliasesString = AliasesString;
    }

    public boolean isAnnounce() {
        return Announce;
    }

    public void setAnnounce(boolean Announce) {
        this.Announce = Announce;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String Created) {
        this.Created = Created;
    }

    public int getFallbackRouteType() {
        return FallbackRouteType;
    }

    public void setFallbackRouteType(int FallbackRouteType) {
        this.FallbackRouteType = FallbackRouteType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public NumberListBean getNumberList() {
        return NumberList;
    }

    public void setNumberList(NumberListBean NumberList) {
        this.NumberList = NumberList;
    }

    public String getOtherRecipientId() {
        return OtherRecipientId;
    }

    public void setOtherRecipientId(String OtherRecipientId) {
        this.OtherRecipientId = OtherRecipientId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this model, and
     * the reverse.
     */
    public List<String> getAliases() {
        return Aliases;
    }

    public void setAliases(List<String> Aliases) {
        this.Aliases = Aliases;
    }

    public List<GreetingsBean> getGreetings() {
        return Greetings;
    }

    public void setGreetings(List<GreetingsBean> Greetings) {
        this.Greetings = Greetings;
    }

    /**
     * Static nested type, so it carries no reference to an enclosing RecipientsModel and can be
     * serialized on its own.
     */
    public static class NumberListBean implements Serializable {

        private String Id;
        private int Order;
        private boolean Active;
        private List<NumberDestinationsBean> NumberDestinations;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getOrder() {
            return Order;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        public boolean isActive() {
            return Active;
        }

        public void setActive(boolean Active) {
            this.Active = Active;
        }

        public List<NumberDestinationsBean> getNumberDestinations() {
            return NumberDestinations;
        }

        public void setNumberDestinations(List<NumberDestinationsBean> NumberDestinations) {
            this.NumberDestinations = NumberDestinations;
        }

        /**
         * Static like its parent, so destinations can be created and serialized without any
         * NumberListBean instance.
         */
        public static class NumberDestinationsBean implements Serializable {

            private String Id;
            private String Number;
            private int Interval;
            private boolean Active;
            private int Order;
            /**
             * Typed as Object like AliasesString, so the same runtime rule applies: a non-null
             * value must be serializable for the destination to serialize.
             */
            private Object NumberLists;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public int getInterval() {
                return Interval;
            }

            public void setInterval(int Interval) {
                this.Interval = Interval;
            }

            public boolean isActive() {
                return Active;
            }

            public void setActive(boolean Active) {
                this.Active = Active;
            }

            public int getOrder() {
                return Order;
            }

            public void setOrder(int Order) {
                this.Order = Order;
            }

            public Object getNumberLists() {
                return NumberLists;
            }

            public void setNumberLists(Object NumberLists) {
                this.NumberLists = NumberLists;
            }
        }
    }

    /**
     * Greeting entry; unlike the other beans, its setters take lowercase parameter names, so they
     * assign the capitalized fields without using this.
     */
    public static class GreetingsBean implements Serializable{

        private boolean Active;
        private int GreetingType;
        private String FilePath;
        private String GreetingName;
        private String Id;
        /**
         * Also typed as Object, so the same serializable requirement holds for whatever value is
         * stored here.
         */
        private Object Recipient;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getGreetingName() {
            return GreetingName;
        }

        public void setGreetingName(String greetingName) {
            GreetingName = greetingName;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }

        public boolean isActive() {
            return Active;
        }

        public void setActive(boolean active) {
            Active = active;
        }

        public int getGreetingType() {
            return GreetingType;
        }

        public void setGreetingType(int type) {
            GreetingType = type;
        }

        public Object getRecipient() {
            return Recipient;
        }

        public void setRecipient(Object recipient) {
            Recipient = recipient;
        }
    }
}
