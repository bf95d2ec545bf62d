/*
 * Stores and reads the app's user, session and settings values in one private SharedPreferences
 * file, with every key taken from a string resource rather than written inline. Setters write
 * through an editor and commit, and getters return a fixed default when a key is absent, such as
 * an empty string, false, 1 for the package type, or the live URL and environment. getMobileNumber
 * rewrites a leading UK international prefix to a single zero on every read, and clear wipes the
 * file while carrying the environment and mobile number across. Authentication cookies are checked
 * and cleared through a PPSCookiePersistor rather than through the preferences file.
 */
package com.dalberia.pps.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberia.pps.R;
import com.dalberia.pps.core.constants.Environment;
import com.dalberia.pps.core.interfaces.IPreferencesHelper;
import com.dalberia.pps.data.remote.helpers.PPSCookiePersistor;
import com.dalberia.pps.injection.ApplicationContext;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dependency injection supplies a single instance, so every caller shares the same preferences
 * handle and cookie persistor.
 */
@Singleton
public class PreferencesHelper implements IPreferencesHelper {

    /**
     * Prefixes recognised by getMobileNumber; a stored number starting with either is rewritten to
     * start with "0" instead.
     */
    public static final String UK_PLUS_NUMBER_FORMAT = "+44";
    public final static String UK_ZERO_NUMBER_FORMAT = "0044";
    private static final String PREF_FILE_NAME = "android_com_dalberia_pps";
    /**
     * Prefix lengths, 3 and 4, used both to require that digits follow the prefix and to cut the
     * prefix off.
     */
    private static final int UK_PLUS_NUMBER_FORMAT_LEN = UK_PLUS_NUMBER_FORMAT.length();
    private static final int UK_ZERO_NUMBER_FORMAT_LEN = UK_ZERO_NUMBER_FORMAT.length();
    private final SharedPreferences mPref;
    private final Context mContext;
    /**
     * Gives hasAuthCookie and clearAuthCookie access to stored cookies, which are read through the
     * persistor rather than through mPref.
     */
    private PPSCookiePersistor mPPSCookiePersistor;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        mContext = context;
        mPPSCookiePersistor = new PPSCookiePersistor(context);
    }

    @Override
    public void setCookieAuthString(HashSet<String> authString) {
        // commit writes on the calling thread and returns only after the write; every setter in
        // this class follows the same pattern.
        mPref.edit().putStringSet(mContext.getString(R.string.pref_auth_cookie_string_set), authString).commit();
    }

    @Override
    public HashSet<String> getCookieAuthString() {
        // Falls back to a new empty set when nothing is stored, so an unset value reads as empty
        // rather than null.
        return (HashSet<String>) mPref.getStringSet(mContext.getString(R.string.pref_auth_cookie_string_set), new HashSet<String>());
    }

    @Override
    public void clear() {
        // Both values are read before the wipe because clearing removes every key. The mobile
        // number is saved back in its normalised form, since getMobileNumber has already replaced
        // any international prefix.
        String mobileNumber = getMobileNumber();
        Environment environment = getEnvironment();
        // apply updates the in-memory preferences at once and writes to disk later, so the two
        // setters below run against the cleared map and their values survive.
        mPref.edit().clear().apply();
        setEnvironment(environment);
        setMobileNumber(mobileNumber);
    }

    @Override
    public void setApiURL(String URL) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_pps_api), URL);
        editor.commit();
    }

    @Override
    public String getApiURL() {
        // Falls back to the live API URL when none has been stored.
        return mPref.getString(mContext.getString(R.string.pref_pps_api),
                mContext.getString(R.string.api_live));
    }

    @Override
    public void setAuthApiURL(String URL) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_auth_api), URL);
        editor.commit();
    }

    @Override
    public String getAuthApiURL() {
        // Like getApiURL, but the fallback is the live auth URL resource.
        return mPref.getString(mContext.getString(R.string.pref_auth_api),
                mContext.getString(R.string.pref_auth_api_LIVE));
    }

    @Override
    public void setClaimValue(String claimValue) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_claim_value), claimValue);
        editor.commit();
    }

    @Override
    public String getClaimValue() {
        // The empty default here and in the other string getters means an unset value reads as ""
        // rather than null.
        return mPref.getString(mContext.getString(R.string.pref_claim_value), "");
    }

    @Override
    public void setUserName(String userName) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_username), userName);
        editor.commit();
    }

    @Override
    public String getUserName() {
        return mPref.getString(mContext.getString(R.string.pref_username), "");
    }

    @Override
    public void setEmpID(String empID) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_emp_id), empID);
        editor.commit();
    }

    @Override
    public String getEmpID() {
        return mPref.getString(mContext.getString(R.string.pref_emp_id), "");
    }

    @Override
    public void setContactID(String contactID) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_contact_id), contactID);
        editor.commit();
    }

    @Override
    public String getContactID() {
        return mPref.getString(mContext.getString(R.string.pref_contact_id), "");
    }

    @Override
    public void setAssignedNumber(String assignedNumber) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_assigned_number), assignedNumber);
        editor.commit();
    }

    @Override
    public String getAssignedNumber() {
        return mPref.getString(mContext.getString(R.string.pref_assigned_number), "");
    }

    @Override
    public void setPrePopLoginUsername(String username) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_pre_populate_user), username);
        editor.commit();
    }

    @Override
    public String getPrePopLoginUsername() {
        return mPref.getString(mContext.getString(R.string.pref_pre_populate_user), "");
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_mobile_number), mobileNumber);
        editor.commit();
    }

    @Override
    public String getMobileNumber() {
        // With the empty default, a missing number returns "" straight away.
        String mobileNumber = mPref.getString(mContext.getString(R.string.pref_mobile_number), "");
        if (mobileNumber.isEmpty()) {
            return "";
        } else {
            // Requiring more than 4 characters leaves a bare "0044" as it is instead of turning it
            // into "0". For example, "00447700900123" becomes "0" + "7700900123" = "07700900123".
            if (mobileNumber.length() > UK_ZERO_NUMBER_FORMAT_LEN &&
                    mobileNumber.startsWith(UK_ZERO_NUMBER_FORMAT)) {
                //remove international prefix
                mobileNumber =
                        "0" + mobileNumber.substring(UK_ZERO_NUMBER_FORMAT_LEN, mobileNumber.length());
            }
            // Runs after the "0044" check, and a number already rewritten starts with "0", so it
            // is not changed twice. For example, "+447700900123" becomes "07700900123", while
            // "+44" on its own is returned unchanged.
            if (mobileNumber.length() > UK_PLUS_NUMBER_FORMAT_LEN && mobileNumber.startsWith(UK_PLUS_NUMBER_FORMAT)) {
                mobileNumber =
                        "0" + mobileNumber.substring(UK_PLUS_NUMBER_FORMAT_LEN, mobileNumber.length());
            }
            return mobileNumber;
        }
    }

    @Override
    public void setCurrentCallFilter(String callLogFilter) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_current_call_filter), callLogFilter);
        editor.commit();
    }

    @Override
    public String getCurrentCallFilter() {
        // An unset call filter reads as "Received".
        return mPref.getString(mContext.getString(R.string.pref_current_call_filter), "Received");
    }

    @Override
    public void setCurrentMessageFilter(String filter) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_current_message_filter), filter);
        editor.commit();
    }

    @Override
    public String getCurrentMessageFilter() {
        return mPref.getString(mContext.getString(R.string.pref_current_message_filter), "");
    }

    @Override
    public void setShowOutboundFeatures(Boolean status) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_outbound_features), status);
        editor.commit();
    }

    @Override
    public Boolean getShowOutboundFeatures() {
        return mPref.getBoolean(mContext.getString(R.string.pref_outbound_features), false);
    }

    @Override
    public void setRecipientIdForUser(String groupID) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(mContext.getString(R.string.pref_recipient_id_for_user), groupID);
        editor.commit();
    }

    @Override
    public String getRecipientIdForUser() {
        return mPref.getString(mContext.getString(R.string.pref_recipient_id_for_user), "");
    }

    @Override
    public void setPackageType(int packageType) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(mContext.getString(R.string.pref_package_type), packageType);
        editor.commit();
    }

    @Override
    public int getPackageType() {
        // An unset package type reads as 1.
        return mPref.getInt(mContext.getString(R.string.pref_package_type), 1);
    }

    @Override
    public void setHasDalberia(Boolean hasDalberia) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_has_dalberia), hasDalberia);
        editor.commit();
    }

    @Override
    public Boolean hasHasDalberia() {
        return mPref.getBoolean(mContext.getString(R.string.pref_has_dalberia), false);
    }

    @Override
    public void setHasOutboundNumber(Boolean hasOutboundNumber) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_has_outbound_number), hasOutboundNumber);
        editor.commit();
    }

    @Override
    public Boolean hasOutboundNumber() {
        return mPref.getBoolean(mContext.getString(R.string.pref_has_outbound_number), false);
    }

    @Override
    public void setAdmin(Boolean admin) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_is_admin), admin);
        editor.commit();
    }

    @Override
    public Boolean isAdmin() {
        return mPref.getBoolean(mContext.getString(R.string.pref_is_admin), false);
    }

    @Override
    public void setShowRecipientLabels(Boolean showRecipientLabels) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_show_recipient_labels), showRecipientLabels);
        editor.commit();
    }

    @Override
    public Boolean hasShowRecipientLabels() {
        return mPref.getBoolean(mContext.getString(R.string.pref_show_recipient_labels), false);
    }

    @Override
    public Boolean hasAuthCookie() {
        // True when the persistor returns at least one cookie; the string set saved by
        // setCookieAuthString is not consulted.
        return !mPPSCookiePersistor.loadAll().isEmpty();
    }

    @Override
    public void clearAuthCookie() {
        // Delegates to the persistor. clear() does not call this method, so cookies have to be
        // cleared on their own.
        mPPSCookiePersistor.clear();
    }

    @Override
    public void setDiallerSizeCache(int size) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(mContext.getString(R.string.pref_cache_dialler_button_size), size);
        editor.commit();
    }

    @Override
    public int diallerSizeCache() {
        // Returns 0 when no size has been cached yet.
        return mPref.getInt(mContext.getString(R.string.pref_cache_dialler_button_size), 0);
    }

    @Override
    public void setEnvironment(Environment environment) {
        SharedPreferences.Editor editor = mPref.edit();
        // Stored by display name, so that getEnvironment can rebuild the enum with
        // fromDisplayName.
        editor.putString(mContext.getString(R.string.pref_environment), environment.getDisplayName());
        editor.commit();
    }

    @Override
    public Environment getEnvironment() {
        // Without a stored value the live environment's display name is used, so an unset
        // preference resolves to LIVE.
        String environment = mPref.getString(mContext.getString(R.string.pref_environment), Environment.LIVE.getDisplayName());
        return Environment.fromDisplayName(environment);
    }
}
