/*
 * Stores each cookie as a JSON string under a key of domain, path and name, so the cookies survive
 * a restart of the process. loadAll decodes every entry and prunes the expired or unreadable ones
 * in the same pass. saveAll overwrites entries by key. Each method commits its edit synchronously
 * before returning.
 */
package com.dalberia.pps.data.remote.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps cookies in one SharedPreferences file, one entry per domain, path and name. Every instance
 * reads and writes that same file, so a cookie saved through one is seen by all.
 */
public class PPSCookiePersistor {

    /**
     * Opened in private mode, so only this app can read the file.
     */
    private static final String PREF_FILE_NAME = "android_com_dalberia_pps_cookies";

    private final SharedPreferences mPref;

    public PPSCookiePersistor(Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored cookies that have not expired. Expired or unreadable entries are removed.
     */
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        SharedPreferences.Editor editor = mPref.edit();
        long now = System.currentTimeMillis();
        // getAll returns a snapshot, so removals queued on the editor do not disturb this loop; a
        // value that is not JSON text fails decode and is removed.
        for (Map.Entry<String, ?> entry : mPref.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            // Cookies saved as non-persistent are decoded without expiresAt, keeping okhttp's
            // far-future default, so they are kept here until clear is called.
            if (cookie == null || cookie.expiresAt() < now) {
                editor.remove(entry.getKey());
            } else {
                cookies.add(cookie);
            }
        }
        // Commits even when nothing was removed; the returned list does not depend on whether the
        // commit succeeds.
        editor.commit();
        return cookies;
    }

    /**
     * A cookie with the same domain, path and name as a stored one replaces it.
     */
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPref.edit();
        for (Cookie cookie : cookies) {
            // E.g. domain "d", path "/api", name "sid" gives key "d/api|sid"; the same cookie
            // saved again replaces the old entry.
            editor.putString(cookie.domain() + cookie.path() + "|" + cookie.name(), encode(cookie));
        }
        editor.commit();
    }

    public void clear() {
        // Removes every entry in the file, not only cookies written by saveAll.
        mPref.edit().clear().commit();
    }

    private static String encode(Cookie cookie) {
        try {
            return new JSONObject()
                    .put("name", cookie.name())
                    .put("value", cookie.value())
                    .put("expiresAt", cookie.expiresAt())
                    .put("domain", cookie.domain())
                    .put("path", cookie.path())
                    .put("secure", cookie.secure())
                    .put("httpOnly", cookie.httpOnly())
                    .put("hostOnly", cookie.hostOnly())
                    .put("persistent", cookie.persistent())
                    .toString();
        } catch (JSONException e) {
            // An empty string fails decode, so loadAll later removes that entry.
            return "";
        }
    }

    private static Cookie decode(String text) {
        try {
            // A missing key makes getString or getBoolean throw JSONException, and an invalid name
            // or domain makes the builder throw IllegalArgumentException; both turn into null.
            JSONObject json = new JSONObject(text);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .path(json.getString("path"));
            String domain = json.getString("domain");
            if (json.getBoolean("hostOnly")) {
                // Restores host-only matching; domain would let subdomains match too.
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            // expiresAt is restored only for persistent cookies, so a session cookie stays a
            // session cookie.
            if (json.getBoolean("persistent")) builder.expiresAt(json.getLong("expiresAt"));
            if (json.getBoolean("secure")) builder.secure();
            if (json.getBoolean("httpOnly")) builder.httpOnly();
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
