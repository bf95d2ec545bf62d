/*
 * Holds the user's first name, last name, email and company. create builds an instance, and
 * typeAdapter gives the Gson adapter keyed by the @SerializedName values.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class MyDetails implements Serializable {
    public MyDetails() {
    }

    public static TypeAdapter<MyDetails> typeAdapter(Gson gson) {
        return new AutoValue_MyDetails.GsonTypeAdapter(gson);
    }

    /**
     * The arguments follow the AutoValue constructor's order: FirstName, LastName, Email, Company.
     */
    public static MyDetails create(String FirstName, String LastName, String Email, String Company) {
        return new AutoValue_MyDetails(FirstName, LastName, Email, Company);
    }

    /**
     * The getters are declared in a different order from create's parameters. All four are
     * Strings, so mixing them up at a call site compiles without error.
     */
    @SerializedName("Company")
    public abstract String getCompany();

    @SerializedName("Email")
    public abstract String getEmail();

    @SerializedName("FirstName")
    public abstract String getFirstName();

    @SerializedName("LastName")
    public abstract String getLastName();
}
