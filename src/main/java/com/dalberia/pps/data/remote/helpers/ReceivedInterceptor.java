/*
 * Passes each outgoing request to the rest of the OkHttp chain unchanged and returns the response
 * that comes back.
 */
package com.dalberia.pps.data.remote.helpers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ReceivedInterceptor implements Interceptor {

    private static final String IGNORE_URL ="https://files.example";

    @Override public Response intercept(Chain chain) throws IOException {
        Request request =  chain.request();

        return chain.proceed(request);
    }


}
