/*
 * Persists per-install UI flags in a private SharedPreferences file. These record which guide
 * overlays and prompts were seen, whether any home guide should show, the home guide position, and
 * whether a success popup follows a saved greeting. Each setter opens an editor, writes one key
 * and commits synchronously, and each getter reads the same key with a fixed default. Keys come
 * from string resources resolved through the stored context on every call, so a setter and its
 * getter agree only while both name the same resource id.
 */
package com.dalberia.pps.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberia.pps.R;
import com.dalberia.pps.core.interfaces.IAppPrefHelper;
import com.dalberia.pps.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppPrefHelper implements IAppPrefHelper {

    private static final String PREF_FILE_NAME = "android_com_dalberia_pps_app";
    private final SharedPreferences mPref;
    private final Context mContext;

    @Inject
    public AppPrefHelper(@ApplicationContext Context context) {
        // Opens the file once, and every method reuses this one SharedPreferences object.
        // MODE_PRIVATE keeps the file readable only by this app.
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        mContext = context;

    }

    @Override
    public void setSeenWelcomeScreen(Boolean seenWelcomeScreen) {
        SharedPreferences.Editor editor = mPref.edit();
        // putBoolean takes a primitive boolean, so passing null here throws NullPointerException
        // when the argument is unboxed. The same holds for every Boolean setter below.
        editor.putBoolean(mContext.getString(R.string.pref_seen_welcome_screen), seenWelcomeScreen);
        // commit() writes to disk before returning, so the value is persisted by the time the
        // setter returns, at the cost of blocking the calling thread.
        editor.commit();
    }

    @Override
    public Boolean hasSeenWelcomeScreen() {
        // Returns false when the key has never been written, so a fresh install counts as not
        // having seen the welcome screen.
        return mPref.getBoolean(mContext.getString(R.string.pref_seen_welcome_screen), false);
    }

    @Override
    public void setSeenBlockedCallersGuide(Boolean seenBlockedCallersGuide) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_seen_blocked_callers_guide_overlay), seenBlockedCallersGuide);
        editor.commit();
    }

    @Override
    public Boolean hasSeenBlockedCallersGuide() {
        return mPref.getBoolean(mContext.getString(R.string.pref_seen_blocked_callers_guide_overlay), false);
    }

    @Override
    public void setSeenVIPCallersGuide(Boolean seenVIPCallersGuide) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_seen_vip_callers_guide_overlay), seenVIPCallersGuide);
        editor.commit();
    }

    @Override
    public Boolean hasSeenVIPCallersGuide() {
        return mPref.getBoolean(mContext.getString(R.string.pref_seen_vip_callers_guide_overlay), false);
    }

    @Override
    public void setSeenDiallerGuide(Boolean seenDiallerGuideOverlay) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_seen_dialler_guide_overlay), seenDiallerGuideOverlay);
        editor.commit();
    }

    @Override
    public Boolean hasSeenDiallerGuide() {
        return mPref.getBoolean(mContext.getString(R.string.pref_seen_dialler_guide_overlay), false);
    }

    @Override
    public void setShowAnyHomeGuide(Boolean showAnyHomeGuide) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_show_any_home_guide), showAnyHomeGuide);
        editor.commit();
    }

    @Override
    public Boolean showAnyHomeGuide() {
        // Defaults to true, unlike the seen-flags, so home guides show until something stores
        // false.
        return mPref.getBoolean(mContext.getString(R.string.pref_show_any_home_guide), true);
    }

    @Override
    public void setHomeGuidePosition(Integer homeGuidePosition) {
        SharedPreferences.Editor editor = mPref.edit();
        // putInt takes a primitive int, so a null Integer throws NullPointerException on unboxing.
        editor.putInt(mContext.getString(R.string.pref_home_guide_position), homeGuidePosition);
        editor.commit();
    }

    @Override
    public Integer getHomeGuidePosition() {
        // An unset position reads as 1, not 0.
        return mPref.getInt(mContext.getString(R.string.pref_home_guide_position), 1);
    }

    @Override
    public void setSeenNumberPathConfigGuide(Boolean seenConfigNumberGuide) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_seen_number_path_guide_overlay), seenConfigNumberGuide);
        editor.commit();
    }

    @Override
    public Boolean hasSeenNumberPathConfigGuide() {
        return mPref.getBoolean(mContext.getString(R.string.pref_seen_number_path_guide_overlay), false);
    }

    @Override
    public void setSeenRecipientConfigGuide(Boolean seenConfigRecipientGuide) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_seen_recipient_config_guide_overlay), seenConfigRecipientGuide);
        editor.commit();
    }

    @Override
    public Boolean hasSeenRecipientConfigGuide() {
        return mPref.getBoolean(mContext.getString(R.string.pref_seen_recipient_config_guide_overlay), false);
    }

    @Override
    public void setSeenRecordBusinessGreetingGuide(Boolean seenRecordGreetingGuide) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.putBoolean(mContext.getString(R.string.pref_seen_record_business_greeting_overlay), seenRecordGreetingGuide);
            editor.commit();
    }

    @Override
    public Boolean getShowSuccessPopupAfterSavedGreeting() {
        // Defaults to false, and reading does not clear the flag. Once stored as true it stays
        // true until the setter stores false again.
        return mPref.getBoolean(mContext.getString(R.string.pref_show_saved_recipient_voicemail_success_msg), false);
    }

    @Override
    public void setShowSuccessPopupAfterSavedGreeting(Boolean showSuccessPopup) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_show_saved_recipient_voicemail_success_msg), showSuccessPopup);
        editor.commit();
    }

    @Override
    public Boolean hasSeenRecordBusinessGreetingGuide() {
        // Reads the key written by setSeenRecordBusinessGreetingGuide above, even though the
        // success-popup methods sit between the two.
        return mPref.getBoolean(mContext.getString(R.string.pref_seen_record_business_greeting_overlay), false);
    }

    @Override
    public void setSeenContactsRequest(Boolean seenContactsRequest) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(mContext.getString(R.string.pref_seen_contact_access_request), seenContactsRequest);
        editor.commit();
    }

    @Override
    public Boolean hasSeenContactsRequest() {
        // Defaults to false, so the contacts access request counts as unseen until a value is
        // stored.
        return mPref.getBoolean(mContext.getString(R.string.pref_seen_contact_access_request), false);
    }
}
