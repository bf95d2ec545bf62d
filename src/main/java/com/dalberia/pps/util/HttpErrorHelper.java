/*
 * Turns failures from network calls into an HttpErrorModel the UI can show, and tells timeouts and
 * unknown hosts apart. processError reads the error body of a Retrofit HttpException and parses it
 * with Gson. Every other throwable, and any failure along the way, yields a blank model, so the
 * method never returns null.
 */
package com.dalberia.pps.util;

import com.google.gson.Gson;
import com.dalberia.pps.models.ui.HttpErrorModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public final class HttpErrorHelper {

    public static HttpErrorModel processError(Throwable throwable) {
        try {
            HttpErrorModel httpErrorModel = new HttpErrorModel();

            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Gson gson = new Gson();
                StringBuilder sb = new StringBuilder();
                // A read failure is only printed; whatever was read so far is still parsed below,
                // and the reader is closed in finally either way.
                BufferedReader rd = new BufferedReader(new InputStreamReader(httpException.response().errorBody().byteStream()));
                String line;
                try {
                    // Lines are joined without separators, which leaves JSON meaning unchanged
                    // because line breaks between tokens are plain whitespace.
                    while ((line = rd.readLine()) != null) {
                        sb.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        rd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Gson returns null for an empty body, hence the fallback to a blank model;
                // malformed JSON throws and is caught by the outer handler.
                httpErrorModel = gson.fromJson(sb.toString(), HttpErrorModel.class);
                if (httpErrorModel == null) {
                    httpErrorModel = new HttpErrorModel();
                }
            }

            return httpErrorModel;
        } catch (Exception ex) {
            return new HttpErrorModel();
        }

    }

    /**
     * True only for a SocketTimeoutException or a subclass itself, not for one carried as the
     * cause of another exception.
     */
    public static boolean isTimeOut(Throwable throwable) {
        try {
            return throwable instanceof SocketTimeoutException;
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * True only when the throwable itself is an UnknownHostException or a subclass.
     */
    public static boolean isUnknownHost(Throwable throwable) {
        try {
            return throwable instanceof UnknownHostException;
        } catch (Exception ex) {
            return true;
        }
    }
}
