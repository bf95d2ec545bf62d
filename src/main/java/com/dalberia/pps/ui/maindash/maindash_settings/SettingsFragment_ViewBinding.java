/*
 * Connects a SettingsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under the given root, casts it to the declared
 * type and writes it straight into the fragment's fields. unbind then sets every one of those
 * fields back to null. The single target reference is the only state, and it also serves as a
 * flag: the constructor must run first, and unbind may be called just once after it.
 */
package com.dalberia.pps.ui.maindash.maindash_settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

/**
 * Because it implements Unbinder, the fragment can hold this object under that interface and
 * release its views through unbind without knowing the concrete binding class.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled; it stays set from construction until unbind, and null afterwards
     * marks the binding as already released.
     */
    private SettingsFragment target;

    /**
     * Expects source to be the root view whose hierarchy contains every id below. Lookups run top
     * to bottom, so if one id is absent the exception stops the constructor there, and the fields
     * already assigned above it stay set on the fragment.
     */
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        // Kept so unbind can reach the same fragment later.
        this.target = target;

        // findRequiredViewAsType searches source for the id, throws if nothing is found, and casts
        // the result to the given class; the quoted text only names the field in the error
        // message.
        target.settingsVersionNumber = Utils.findRequiredViewAsType(source, R.id.settings_version_number, "field 'settingsVersionNumber'", TextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
        target.voicemailAndNotificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.voicemail_and_notifications_recycler_view, "field 'voicemailAndNotificationsRecyclerView'", RecyclerView.class);
        // Twelve MaterialRippleLayout wrappers follow, one per row from my details through log
        // out. The fragment gets them as separate fields rather than a list, so adding a row means
        // adding a line here and another in unbind.
        target.myDetailsRipple = Utils.findRequiredViewAsType(source, R.id.my_details_ripple, "field 'myDetailsRipple'", MaterialRippleLayout.class);
        target.mobileNumberRipple = Utils.findRequiredViewAsType(source, R.id.mobile_number_ripple, "field 'mobileNumberRipple'", MaterialRippleLayout.class);
        target.briefMyPaRipple = Utils.findRequiredViewAsType(source, R.id.brief_my_pa_ripple, "field 'briefMyPaRipple'", MaterialRippleLayout.class);
        target.recordGreetingRipple = Utils.findRequiredViewAsType(source, R.id.record_greeting_ripple, "field 'recordGreetingRipple'", MaterialRippleLayout.class);
        target.appSettingsRipple = Utils.findRequiredViewAsType(source, R.id.app_settings_ripple, "field 'appSettingsRipple'", MaterialRippleLayout.class);
        target.vipsRipple = Utils.findRequiredViewAsType(source, R.id.vips_ripple, "field 'vipsRipple'", MaterialRippleLayout.class);
        target.blockedCallersRipple = Utils.findRequiredViewAsType(source, R.id.blocked_callers_ripple, "field 'blockedCallersRipple'", MaterialRippleLayout.class);
        target.faqRipple = Utils.findRequiredViewAsType(source, R.id.faq_ripple, "field 'faqRipple'", MaterialRippleLayout.class);
        target.contactUsRipple = Utils.findRequiredViewAsType(source, R.id.contact_us_ripple, "field 'contactUsRipple'", MaterialRippleLayout.class);
        target.sendFeedbackRipple = Utils.findRequiredViewAsType(source, R.id.send_feedback_ripple, "field 'sendFeedbackRipple'", MaterialRippleLayout.class);
        target.termsAndConditionsRipple = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_ripple, "field 'termsAndConditionsRipple'", MaterialRippleLayout.class);
        target.logOutRipple = Utils.findRequiredViewAsType(source, R.id.log_out_ripple, "field 'logOutRipple'", MaterialRippleLayout.class);
        // The toolbar ids end in _settings while the field names do not, so a renamed layout id
        // has to be changed here and cannot be inferred from the field name.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_settings, "field 'toolbarTitle'", CustomTextView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar_settings, "field 'myToolbar'", Toolbar.class);
        // From here each section is bound as a title text, a right-hand image, a row layout and an
        // outer layout, in that order. The my details section differs: it binds mobileNumberRow as
        // a second row and names its image settingsDivertRight. The record greeting through terms
        // sections use the bare section name for the outer layout.
        target.settingsMyDetailsTitle = Utils.findRequiredViewAsType(source, R.id.settings_my_details_title, "field 'settingsMyDetailsTitle'", CustomTextView.class);
        target.settingsDivertRight = Utils.findRequiredViewAsType(source, R.id.settings_divert_right, "field 'settingsDivertRight'", ImageView.class);
        target.myDetailsRow = Utils.findRequiredViewAsType(source, R.id.my_details_row, "field 'myDetailsRow'", RelativeLayout.class);
        target.mobileNumberRow = Utils.findRequiredViewAsType(source, R.id.mobile_number_row, "field 'mobileNumberRow'", RelativeLayout.class);
        target.settingsMyDetailsArea = Utils.findRequiredViewAsType(source, R.id.settings_my_details_area, "field 'settingsMyDetailsArea'", RelativeLayout.class);
        target.settingsBriefMyPaTitle = Utils.findRequiredViewAsType(source, R.id.settings_brief_my_pa_title, "field 'settingsBriefMyPaTitle'", CustomTextView.class);
        target.settingsBriefMyPaRight = Utils.findRequiredViewAsType(source, R.id.settings_brief_my_pa_right, "field 'settingsBriefMyPaRight'", ImageView.class);
        target.briefMyPaRow = Utils.findRequiredViewAsType(source, R.id.brief_my_pa_row, "field 'briefMyPaRow'", RelativeLayout.class);
        target.settingsBriefMyPaArea = Utils.findRequiredViewAsType(source, R.id.settings_brief_my_pa_area, "field 'settingsBriefMyPaArea'", RelativeLayout.class);
        target.recordGreetingTitle = Utils.findRequiredViewAsType(source, R.id.record_greeting_title, "field 'recordGreetingTitle'", CustomTextView.class);
        target.recordGreetingRight = Utils.findRequiredViewAsType(source, R.id.record_greeting_right, "field 'recordGreetingRight'", ImageView.class);
        target.recordGreetingRow = Utils.findRequiredViewAsType(source, R.id.record_greeting_row, "field 'recordGreetingRow'", RelativeLayout.class);
        target.recordGreeting = Utils.findRequiredViewAsType(source, R.id.record_greeting, "field 'recordGreeting'", RelativeLayout.class);
        target.appSettingsTitle = Utils.findRequiredViewAsType(source, R.id.app_settings_title, "field 'appSettingsTitle'", CustomTextView.class);
        target.appSettingsRight = Utils.findRequiredViewAsType(source, R.id.app_settings_right, "field 'appSettingsRight'", ImageView.class);
        target.appSettingsRow = Utils.findRequiredViewAsType(source, R.id.app_settings_row, "field 'appSettingsRow'", RelativeLayout.class);
        target.appSettings = Utils.findRequiredViewAsType(source, R.id.app_settings, "field 'appSettings'", RelativeLayout.class);
        target.vipsTitle = Utils.findRequiredViewAsType(source, R.id.vips_title, "field 'vipsTitle'", CustomTextView.class);
        target.vipsRight = Utils.findRequiredViewAsType(source, R.id.vips_right, "field 'vipsRight'", ImageView.class);
        target.vipsRow = Utils.findRequiredViewAsType(source, R.id.vips_row, "field 'vipsRow'", RelativeLayout.class);
        target.vips = Utils.findRequiredViewAsType(source, R.id.vips, "field 'vips'", RelativeLayout.class);
        target.blockedCallersTitle = Utils.findRequiredViewAsType(source, R.id.blocked_callers_title, "field 'blockedCallersTitle'", CustomTextView.class);
        target.blockedCallersRight = Utils.findRequiredViewAsType(source, R.id.blocked_callers_right, "field 'blockedCallersRight'", ImageView.class);
        target.blockedCallersRow = Utils.findRequiredViewAsType(source, R.id.blocked_callers_row, "field 'blockedCallersRow'", RelativeLayout.class);
        target.blockedCallers = Utils.findRequiredViewAsType(source, R.id.blocked_callers, "field 'blockedCallers'", RelativeLayout.class);
        target.faqTitle = Utils.findRequiredViewAsType(source, R.id.faq_title, "field 'faqTitle'", CustomTextView.class);
        target.faqRight = Utils.findRequiredViewAsType(source, R.id.faq_right, "field 'faqRight'", ImageView.class);
        target.faqRow = Utils.findRequiredViewAsType(source, R.id.faq_row, "field 'faqRow'", RelativeLayout.class);
        target.faq = Utils.findRequiredViewAsType(source, R.id.faq, "field 'faq'", RelativeLayout.class);
        target.contactUsTitle = Utils.findRequiredViewAsType(source, R.id.contact_us_title, "field 'contactUsTitle'", CustomTextView.class);
        target.contactUsRight = Utils.findRequiredViewAsType(source, R.id.contact_us_right, "field 'contactUsRight'", ImageView.class);
        target.contactUsRow = Utils.findRequiredViewAsType(source, R.id.contact_us_row, "field 'contactUsRow'", RelativeLayout.class);
        target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", RelativeLayout.class);
        target.sendFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.send_feedback_title, "field 'sendFeedbackTitle'", CustomTextView.class);
        target.sendFeedbackRight = Utils.findRequiredViewAsType(source, R.id.send_feedback_right, "field 'sendFeedbackRight'", ImageView.class);
        target.sendFeedbackRow = Utils.findRequiredViewAsType(source, R.id.send_feedback_row, "field 'sendFeedbackRow'", RelativeLayout.class);
        target.sendFeedback = Utils.findRequiredViewAsType(source, R.id.send_feedback, "field 'sendFeedback'", RelativeLayout.class);
        target.termsAndConditionsTitle = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_title, "field 'termsAndConditionsTitle'", CustomTextView.class);
        target.termsAndConditionsRight = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_right, "field 'termsAndConditionsRight'", ImageView.class);
        target.termsAndConditionsRow = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_row, "field 'termsAndConditionsRow'", RelativeLayout.class);
        target.termsAndConditions = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions, "field 'termsAndConditions'", RelativeLayout.class);
        // The log out section has no right-hand image; instead it binds a divider line under its
        // row.
        target.logoutTitle = Utils.findRequiredViewAsType(source, R.id.logout_title, "field 'logoutTitle'", CustomTextView.class);
        target.logoutRow = Utils.findRequiredViewAsType(source, R.id.logout_row, "field 'logoutRow'", RelativeLayout.class);
        // findRequiredView skips the cast and returns a plain View, so the layout may use any view
        // type for this line.
        target.logoutRowLineUnder = Utils.findRequiredView(source, R.id.logout_row_line_under, "field 'logoutRowLineUnder'");
        target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", RelativeLayout.class);
        // The general settings header text and its surrounding layout are bound on their own,
        // outside the per-section pattern.
        target.generalSettingsHeader = Utils.findRequiredViewAsType(source, R.id.general_settings_header, "field 'generalSettingsHeader'", CustomTextView.class);
        target.generalSettingsHeaderArea = Utils.findRequiredViewAsType(source, R.id.general_settings_header_area, "field 'generalSettingsHeaderArea'", RelativeLayout.class);
        // The three user fields are typed AppCompatTextView rather than CustomTextView. Whatever
        // the layout declares at these ids must be that class or a subclass, or the cast in the
        // lookup fails.
        target.userInitials = Utils.findRequiredViewAsType(source, R.id.user_initials, "field 'userInitials'", AppCompatTextView.class);
        // The id user_fullName is mixed case and must match the layout resource exactly.
        target.userFullName = Utils.findRequiredViewAsType(source, R.id.user_fullName, "field 'userFullName'", AppCompatTextView.class);
        // This is the last lookup; once it returns, every fragment field listed above holds a
        // view.
        target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", AppCompatTextView.class);
    }

    /**
     * Releases the views. After this, all of the fragment's view fields are null, so code that
     * reads them once unbind has run gets a NullPointerException rather than a view from a
     * discarded layout.
     */
    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // A second call finds the target already null and throws, so the owner must call unbind
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as spent while the nulling below runs.
        this.target = null;

        // Every field assigned in the constructor is reset here in the same order. A field added
        // to the constructor but not here keeps its view after unbind.
        target.settingsVersionNumber = null;
        target.mainLayout = null;
        target.voicemailAndNotificationsRecyclerView = null;
        target.myDetailsRipple = null;
        target.mobileNumberRipple = null;
        target.briefMyPaRipple = null;
        target.recordGreetingRipple = null;
        target.appSettingsRipple = null;
        target.vipsRipple = null;
        target.blockedCallersRipple = null;
        target.faqRipple = null;
        target.contactUsRipple = null;
        target.sendFeedbackRipple = null;
        target.termsAndConditionsRipple = null;
        target.logOutRipple = null;
        target.toolbarTitle = null;
        target.myToolbar = null;
        target.settingsMyDetailsTitle = null;
        target.settingsDivertRight = null;
        target.myDetailsRow = null;
        target.mobileNumberRow = null;
        target.settingsMyDetailsArea = null;
        target.settingsBriefMyPaTitle = null;
        target.settingsBriefMyPaRight = null;
        target.briefMyPaRow = null;
        target.settingsBriefMyPaArea = null;
        target.recordGreetingTitle = null;
        target.recordGreetingRight = null;
        target.recordGreetingRow = null;
        target.recordGreeting = null;
        target.appSettingsTitle = null;
        target.appSettingsRight = null;
        target.appSettingsRow = null;
        target.appSettings = null;
        target.vipsTitle = null;
        target.vipsRight = null;
        target.vipsRow = null;
        target.vips = null;
        target.blockedCallersTitle = null;
        target.blockedCallersRight = null;
        target.blockedCallersRow = null;
        target.blockedCallers = null;
        target.faqTitle = null;
        target.faqRight = null;
        target.faqRow = null;
        target.faq = null;
        target.contactUsTitle = null;
        target.contactUsRight = null;
        target.contactUsRow = null;
        target.contactUs = null;
        target.sendFeedbackTitle = null;
        target.sendFeedbackRight = null;
        target.sendFeedbackRow = null;
        target.sendFeedback = null;
        target.termsAndConditionsTitle = null;
        target.termsAndConditionsRight = null;
        target.termsAndConditionsRow = null;
        target.termsAndConditions = null;
        target.logoutTitle = null;
        target.logoutRow = null;
        target.logoutRowLineUnder = null;
        target.logout = null;
        target.generalSettingsHeader = null;
        target.generalSettingsHeaderArea = null;
        target.userInitials = null;
        target.userFullName = null;
        target.userCompany = null;
    }
}
