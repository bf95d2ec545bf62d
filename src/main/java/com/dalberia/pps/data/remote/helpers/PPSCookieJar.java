/*
 * Connects OkHttp's cookie handling to PPSCookiePersistor. Cookies from every response are saved,
 * and all stored cookies are sent with every request, whatever the URL.
 */
package com.dalberia.pps.data.remote.helpers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class PPSCookieJar implements CookieJar {

    private PPSCookiePersistor mPPSCookiePersistor;

    public PPSCookieJar(Context context) {
        mPPSCookiePersistor = new PPSCookiePersistor(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        mPPSCookiePersistor.saveAll(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = mPPSCookiePersistor.loadAll();
        // When the persistor holds nothing, a fresh empty list is returned instead of the
        // persistor's list.
        if (cookies.size() > 0) {
            return cookies;
        }
        return new ArrayList<Cookie>();
    }

}
