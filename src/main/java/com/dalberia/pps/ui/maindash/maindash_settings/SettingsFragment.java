/*
 * Settings screen of the main dashboard. It inflates a layout, binds its views with ButterKnife,
 * and wires throttled taps on each menu row to the host activity through ISettingsListener. It
 * also registers itself with MainDashActivity as the MainDashSettingsActions receiver. The
 * activity then drives the screen in the other direction: it sets the version text, the user's
 * initials, name and company, and the recipient list, and it shows or hides optional sections.
 * Control runs from onCreateView into initialize, which ends by calling OnSettingsInitialized.
 * Every onResume then asks the activity to configure the menu and refresh the name and company.
 */
package com.dalberia.pps.ui.maindash.maindash_settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BaseFragment;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.maindash.actions.MainDashSettingsActions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SettingsFragment extends BaseFragment implements MainDashSettingsActions {

    /**
     * The host activity, cast in initialize. Every click handler and lifecycle hook calls through
     * it, so it must be assigned before any subscription below can fire.
     */
    ISettingsListener mCallback;

    @BindView(R.id.toolbar_title_settings)
    CustomTextView toolbarTitle;

    @BindView(R.id.user_initials)
    AppCompatTextView userInitials;

    @BindView(R.id.user_fullName)
    AppCompatTextView userFullName;

    @BindView(R.id.user_company)
    AppCompatTextView userCompany;

    @BindView(R.id.settings_my_details_title)
    CustomTextView settingsMyDetailsTitle;

    @BindView(R.id.settings_my_details_area)
    RelativeLayout settingsMyDetailsArea;

    @BindView(R.id.my_details_row)
    RelativeLayout myDetailsRow;

    @BindView(R.id.my_details_ripple)
    MaterialRippleLayout myDetailsRipple;

    @BindView(R.id.mobile_number_row)
    RelativeLayout mobileNumberRow;

    @BindView(R.id.mobile_number_ripple)
    MaterialRippleLayout mobileNumberRipple;

    @BindView(R.id.brief_my_pa_row)
    RelativeLayout briefMyPaRow;

    @BindView(R.id.brief_my_pa_ripple)
    MaterialRippleLayout briefMyPaRipple;

    @BindView(R.id.settings_brief_my_pa_title)
    CustomTextView settingsBriefMyPaTitle;

    @BindView(R.id.voicemail_and_notifications_recycler_view)
    RecyclerView voicemailAndNotificationsRecyclerView;

    @BindView(R.id.settings_brief_my_pa_area)
    RelativeLayout settingsBriefMyPaArea;

    @BindView(R.id.settings_brief_my_pa_right)
    ImageView settingsBriefMyPaRight;

    @BindView(R.id.record_greeting)
    RelativeLayout recordGreeting;

    @BindView(R.id.record_greeting_row)
    RelativeLayout recordGreetingRow;

    @BindView(R.id.record_greeting_ripple)
    MaterialRippleLayout recordGreetingRipple;

    @BindView(R.id.record_greeting_right)
    ImageView recordGreetingRight;

    @BindView(R.id.record_greeting_title)
    CustomTextView recordGreetingTitle;

    @BindView(R.id.vips)
    RelativeLayout vips;

    @BindView(R.id.vips_row)
    RelativeLayout vipsRow;

    @BindView(R.id.vips_ripple)
    MaterialRippleLayout vipsRipple;

    @BindView(R.id.vips_right)
    ImageView vipsRight;

    @BindView(R.id.vips_title)
    CustomTextView vipsTitle;

    @BindView(R.id.blocked_callers)
    RelativeLayout blockedCallers;

    @BindView(R.id.blocked_callers_row)
    RelativeLayout blockedCallersRow;

    @BindView(R.id.blocked_callers_ripple)
    MaterialRippleLayout blockedCallersRipple;

    @BindView(R.id.blocked_callers_right)
    ImageView blockedCallersRight;

    @BindView(R.id.blocked_callers_title)
    CustomTextView blockedCallersTitle;

    @BindView(R.id.general_settings_header_area)
    RelativeLayout generalSettingsHeaderArea;

    @BindView(R.id.settings_divert_right)
    ImageView settingsDivertRight;

    @BindView(R.id.general_settings_header)
    CustomTextView generalSettingsHeader;

    @BindView(R.id.faq)
    RelativeLayout faq;

    @BindView(R.id.faq_row)
    RelativeLayout faqRow;

    @BindView(R.id.faq_ripple)
    MaterialRippleLayout faqRipple;

    @BindView(R.id.faq_right)
    ImageView faqRight;

    @BindView(R.id.faq_title)
    CustomTextView faqTitle;

    @BindView(R.id.contact_us)
    RelativeLayout contactUs;

    @BindView(R.id.contact_us_row)
    RelativeLayout contactUsRow;

    @BindView(R.id.contact_us_ripple)
    MaterialRippleLayout contactUsRipple;

    @BindView(R.id.contact_us_right)
    ImageView contactUsRight;

    @BindView(R.id.contact_us_title)
    CustomTextView contactUsTitle;

    @BindView(R.id.terms_and_conditions)
    RelativeLayout termsAndConditions;

    @BindView(R.id.terms_and_conditions_row)
    RelativeLayout termsAndConditionsRow;

    @BindView(R.id.terms_and_conditions_ripple)
    MaterialRippleLayout termsAndConditionsRipple;

    @BindView(R.id.terms_and_conditions_right)
    ImageView termsAndConditionsRight;

    @BindView(R.id.terms_and_conditions_title)
    CustomTextView termsAndConditionsTitle;

    @BindView(R.id.send_feedback)
    RelativeLayout sendFeedback;

    @BindView(R.id.send_feedback_row)
    RelativeLayout sendFeedbackRow;

    @BindView(R.id.send_feedback_ripple)
    MaterialRippleLayout sendFeedbackRipple;

    @BindView(R.id.send_feedback_right)
    ImageView sendFeedbackRight;

    @BindView(R.id.send_feedback_title)
    CustomTextView sendFeedbackTitle;

    @BindView(R.id.logout)
    RelativeLayout logout;

    @BindView(R.id.logout_row)
    RelativeLayout logoutRow;

    @BindView(R.id.logout_title)
    CustomTextView logoutTitle;

    @BindView(R.id.settings_version_number)
    TextView settingsVersionNumber;

    @BindView(R.id.logout_row_line_under)
    View logoutRowLineUnder;

    @BindView(R.id.app_settings_row)
    RelativeLayout appSettingsRow;

    @BindView(R.id.app_settings_ripple)
    MaterialRippleLayout appSettingsRipple;

    @BindView(R.id.app_settings_right)
    ImageView appSettingsRight;

    @BindView(R.id.app_settings_title)
    CustomTextView appSettingsTitle;

    @BindView(R.id.app_settings)
    RelativeLayout appSettings;

    @BindView(R.id.my_toolbar_settings)
    Toolbar myToolbar;

    @BindView(R.id.main_layout)
    NestedScrollView mainLayout;

    @BindView(R.id.log_out_ripple)
    MaterialRippleLayout logOutRipple;

    /**
     * With throttleFirst, the first click starts a one-second window and further clicks inside it
     * are dropped. For example, taps at 0, 400 and 1200 ms give callbacks at 0 and 1200 only.
     */
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;

    VoiceAndNotificationsAdapter mAdapter;
    /**
     * Backing list for the recipient rows. initialize replaces this first instance before building
     * the adapter, and setVoicemailAndNotifications then refills that replacement in place.
     */
    List<RecipientModel> mList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Fills every @BindView field from the inflated view. Until this runs those fields are
        // null, which is what the null checks in the setUser methods allow for.
        ButterKnife.bind(this, view);
        toolbarTitle.setText(R.string.title_settings);
        // Opts this fragment in to onCreateOptionsMenu calls. The override below only defers to
        // the superclass.
        this.setHasOptionsMenu(true);
        // initialize touches the bound views, so it must run after bind and before the view is
        // returned.
        initialize();
        return view;
    }

    private void initialize() {
        try {
            // If the hosting activity does not implement ISettingsListener, the cast fails here.
            // The failure is rethrown with the activity's name in the message.
            mCallback = (ISettingsListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement listener");
        }
        // Registers this fragment as the MainDashSettingsActions target, so the activity can call
        // the setters and show/hide methods below. Any exception from the cast or the call
        // surfaces as a ClassCastException.
        try {
            ((MainDashActivity) getActivity()).setMainDashSettingsActions(this);
        } catch (Exception e) {
            throw new ClassCastException(getActivity().toString() + " must allow to set actions");
        }
        // Each row gets its own throttled stream, so the one-second window applies per row. A tap
        // on one row does not block a tap on another.
        RxView.clicks(myDetailsRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onSettingsMenuMyDetailsClick());
        RxView.clicks(mobileNumberRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onSettingsMenuMobileNumberClick());
        // A fresh list is created here and handed to the adapter. From now on mList must be
        // cleared and refilled rather than reassigned, or the adapter and the field would refer to
        // different lists.
        mList = new ArrayList<>();
        // The row listener ignores the clicked view and forwards only the tapped RecipientModel to
        // the activity.
        mAdapter = new VoiceAndNotificationsAdapter(mList, (view, model) -> {
            mCallback.onSettingsRecipientSelected(model);
        });
        RxView.clicks(recordGreetingRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onMenuRecordABusinessGreeting());
        RxView.clicks(vipsRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onSettingsMenuVIPsClick());
        RxView.clicks(blockedCallersRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onSettingsMenuBlockedCallerClick());
        RxView.clicks(appSettingsRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onMenuAppSettingsClick());
        RxView.clicks(faqRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onSettingsMenuFAQClick());
        RxView.clicks(contactUsRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onSettingsMenuContactUsClick());
        RxView.clicks(termsAndConditionsRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.onSettingsMenuTermsAndConditionsClick());
        // Logout uses the same throttle, so a double tap within a second triggers OnLogout once.
        RxView.clicks(logOutRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> mCallback.OnLogout());

        // The layout manager is given the application context, not the activity, taken from the
        // activity that was just cast.
        Context context = getActivity().getApplicationContext();
        LinearLayoutManager voiceMailAndNotificationsLayoutManager = new LinearLayoutManager(context);
        voicemailAndNotificationsRecyclerView.setLayoutManager(voiceMailAndNotificationsLayoutManager);
        voicemailAndNotificationsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached while its list is still empty; rows appear only once
        // setVoicemailAndNotifications supplies data.
        voicemailAndNotificationsRecyclerView.setAdapter(mAdapter);

        // Called last, after the actions are registered and the adapter is attached. This way the
        // activity can immediately push the version, user details and recipient list into a fully
        // wired screen.
        mCallback.OnSettingsInitialized();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so section visibility and the name and company
        // are re-applied after returning from any screen opened from this menu.
        mCallback.onConfigureSettingsMenu();
        mCallback.onUpdateSettingsNameAndCompany();
    }

    @Override
    public void setVersionNumber(String version) {
        settingsVersionNumber.setText(version);
    }

    @Override
    public void setVoicemailAndNotifications(List<RecipientModel> modelList) {
        // Clears and refills the list the adapter was built with, then notifies it so every row is
        // rebound. Passing null for modelList makes addAll throw a NullPointerException after the
        // list has already been cleared.
        mList.clear();
        mList.addAll(modelList);
        mAdapter.notifyDataSetChanged();
        Timber.d("VoiceAndNotifications Adapter Notified");

    }

    @Override
    public void showRecordBusinessGreetingSetting() {
        // GONE removes the section from layout entirely, so the sections below it move up instead
        // of leaving a blank gap as INVISIBLE would.
        recordGreeting.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecordBusinessGreetingSetting() {
        recordGreeting.setVisibility(View.GONE);
    }

    @Override
    public void showVIPSetting() {
        vips.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVIPSetting() {
        vips.setVisibility(View.GONE);
    }

    @Override
    public void showBlockedCallersSetting() {
        blockedCallers.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlockedCallersSetting() {
        blockedCallers.setVisibility(View.GONE);
    }

    @Override
    public void showGeneralSetting() {
        generalSettingsHeaderArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGeneralSetting() {
        generalSettingsHeaderArea.setVisibility(View.GONE);
    }

    @Override
    public void setUserInitials(String initials) {
        // Skips the update if views are not yet bound, for example when called before
        // onCreateView. In that case the value is simply dropped, not stored for later.
        if (userInitials != null)
            userInitials.setText(initials);
    }

    @Override
    public void setUserFullName(String fullName) {
        // Same guard as setUserInitials: the name is discarded if the view is not bound.
        if (userFullName != null)
            userFullName.setText(fullName);
    }

    @Override
    public void setUserCompany(String company) {
        // Same guard: the company text is discarded if the view is not bound.
        if (userCompany != null)
            userCompany.setText(company);
    }
}
