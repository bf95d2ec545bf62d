/*
 * Wraps a string as an OkHttp request body with the text/plain media type.
 */
package com.dalberia.pps.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RetrofitUtil {

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
