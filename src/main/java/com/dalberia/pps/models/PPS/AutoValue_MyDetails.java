/*
 * Converts a user's name, email and company to and from a JSON object with Gson, and holds the
 * value class that the reader builds. All four fields are strings. Write omits any that are null,
 * and read skips unknown or null-valued keys, so the matching field stays null. The Java accessors
 * carry a get prefix while the JSON keys are capitalised names such as "FirstName", so the key
 * strings in write and read must be kept in step with each other.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MyDetails extends $AutoValue_MyDetails {
    /**
     * Arguments go to the superclass in the order first name, last name, email, company. The read
     * method passes its locals in that same order, and because all four are Strings the compiler
     * would not catch a swap.
     */
    AutoValue_MyDetails(
            String firstName,
String lastName,
String email,
String company) {
        super(firstName, lastName, email, company);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MyDetails> {
                private final TypeAdapter<String> firstNameAdapter;
private final TypeAdapter<String> lastNameAdapter;
private final TypeAdapter<String> emailAdapter;
private final TypeAdapter<String> companyAdapter;

        public GsonTypeAdapter(Gson gson) {
                        this.firstNameAdapter = gson.getAdapter(String.class);
this.lastNameAdapter = gson.getAdapter(String.class);
this.emailAdapter = gson.getAdapter(String.class);
this.companyAdapter = gson.getAdapter(String.class);
}

        /**
         * Requires a non-null object. With only the first name set to "A", the output is
         * {"FirstName":"A"} and the other three keys are absent.
         */
        @Override
            public void write(JsonWriter jsonWriter, MyDetails object) throws IOException {
            jsonWriter.beginObject();
            if (object.getFirstName() != null) {
                jsonWriter.name("FirstName");
                                        this.firstNameAdapter.write(jsonWriter, object.getFirstName());

            }
if (object.getLastName() != null) {
                jsonWriter.name("LastName");
                                        this.lastNameAdapter.write(jsonWriter, object.getLastName());

            }
if (object.getEmail() != null) {
                jsonWriter.name("Email");
                                        this.emailAdapter.write(jsonWriter, object.getEmail());

            }
if (object.getCompany() != null) {
                jsonWriter.name("Company");
                                        this.companyAdapter.write(jsonWriter, object.getCompany());

            }
jsonWriter.endObject();
        }

    @Override
            public MyDetails read(JsonReader jsonReader) throws IOException {
                    jsonReader.beginObject();
                            // Each field starts null, so an absent key and a null value give the
                            // same result.
                            String tempFirstName = null;
String tempLastName = null;
String tempEmail = null;
String tempCompany = null;

            while (jsonReader.hasNext()) {
                                    String _name = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        continue;
                            }
                            switch (_name) {
                                            
                                                // Matching is exact, so a lowercase key like
                                                // "firstName", as the Java names would suggest, goes
                                                // to the default branch and is ignored.
                                                case "FirstName": {
                            tempFirstName = this.firstNameAdapter.read(jsonReader);
                            continue;
                    }
                                                case "LastName": {
                            tempLastName = this.lastNameAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Email": {
                            tempEmail = this.emailAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Company": {
                            tempCompany = this.companyAdapter.read(jsonReader);
                            continue;
                    }
                            
                            default: {
                                jsonReader.skipValue();
                                continue;
                            }
                        }
                }
            jsonReader.endObject();
                return new AutoValue_MyDetails(
                        tempFirstName, tempLastName, tempEmail, tempCompany);
    }
}

}
