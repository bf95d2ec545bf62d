/*
 * Dagger subcomponent, scoped per activity and built with ActivityModule, whose inject methods
 * fill the injectable fields and methods of each listed screen and of the analytics helper. A
 * caller obtains it from the config-persistent component by passing an ActivityModule, then calls
 * the inject overload that matches the object's type. Dagger picks the overload at compile time
 * from the declared type, so passing a subclass through a superclass reference injects only the
 * superclass's members. Bindings scoped @PerActivity are created once per instance of this
 * component and shared by every object injected through that instance.
 */
package com.dalberia.pps.injection.component;

import com.dalberia.pps.core.analytics.CommonAnalytics;
import com.dalberia.pps.injection.PerActivity;
import com.dalberia.pps.injection.module.ActivityModule;
import com.dalberia.pps.ui.call_detail.CallDetailActivity;
import com.dalberia.pps.ui.extension_route_config.ExtensionRouteConfigActivity;
import com.dalberia.pps.ui.forgot_pass.ForgotPasswordActivity;
import com.dalberia.pps.ui.introduction.IntroductionActivity;
import com.dalberia.pps.ui.login.LoginActivity;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity;
import com.dalberia.pps.ui.number_call_path.NumberCallPathActivity;
import com.dalberia.pps.ui.request_contacts.RequestContactsPermissionActivity;
import com.dalberia.pps.ui.settings_appsettings.SettingsAppSettingsActivity;
import com.dalberia.pps.ui.settings_appsettings_set_outbound_number.SettingsAppSettingsSetOutBoundNumberActivity;
import com.dalberia.pps.ui.settings_blockedcallers.SettingsBlockedCallersActivity;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.dalberia.pps.ui.settings_contactus.SettingsContactUsActivity;
import com.dalberia.pps.ui.settings_mobile_number.SettingsMobileNumberActivity;
import com.dalberia.pps.ui.settings_my_details.SettingsMyDetailsActivity;
import com.dalberia.pps.ui.settings_my_details_name.SettingsMyDetailsNameActivity;
import com.dalberia.pps.ui.settings_myprofile_changepassword.SettingsMyProfileChangePasswordActivity;
import com.dalberia.pps.ui.settings_myprofile_email.SettingsMyProfileEmailActivity;
import com.dalberia.pps.ui.settings_recipient_saved_greetings.SettingsRecipientSavedGreetingsActivity;
import com.dalberia.pps.ui.settings_recipient_settings.SettingsRecipientSettingsActivity;
import com.dalberia.pps.ui.settings_recipient_settings_label_color.SettingsRecipientSettingsLabelColorActivity;
import com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivity;
import com.dalberia.pps.ui.settings_sendfeekback.SettingsSendFeedbackActivity;
import com.dalberia.pps.ui.settings_vips.SettingsVIPsActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.dalberia.pps.ui.settings_voicemail_bussiness_greeting.SettingsBusinessVoicemailGreetingActivity;
import com.dalberia.pps.ui.splash.SplashActivity;
import com.dalberia.pps.ui.welcome_guide.WelcomeGuideActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Each inject method fills the passed object in place and returns nothing. Dagger rejects
     * private injected fields, so injected members of these screens must be at least
     * package-visible.
     */
    void inject(LoginActivity activity);
    /**
     * The analytics helper is injected through this component, so it can receive activity-scoped
     * bindings and ActivityModule bindings as well as those of the parent graph.
     */
    void inject(CommonAnalytics analytics);

    void inject(IntroductionActivity introductionActivity);

    /**
     * The overload is chosen by parameter type alone; the parameter name plays no part.
     */
    void inject(WelcomeGuideActivity welcomeActivity);

    void inject(MainDashActivity mainDashActivity);

    void inject(SplashActivity splashActivity);

    void inject(CallDetailActivity callDetailActivity);

    void inject(ExtensionRouteConfigActivity extensionRouteConfigActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(MessagesMessageActivity messagesMessageActivity);

    void inject(MessagesVoicemailActivity messagesVoicemailActivity);

    void inject(NumberCallPathActivity numberCallPathActivity);

    /**
     * A new screen needs its own overload in this list before it can be injected through this
     * component.
     */
    void inject(RequestContactsPermissionActivity requestContactsPermissionActivity);

    void inject(SettingsAppSettingsActivity settingsAppSettingsActivity);

    void inject(SettingsAppSettingsSetOutBoundNumberActivity settingsAppSettingsSetOutBoundNumberActivity);

    void inject(SettingsBlockedCallersActivity settingsBlockedCallersActivity);

    void inject(SettingsBlockedCallersAddEditActivity settingsBlockedCallersAddEditActivity);

    void inject(SettingsBusinessVoicemailGreetingActivity settingsBusinessVoicemailGreetingActivity);

    void inject(SettingsContactUsActivity settingsContactUsActivity);

    void inject(SettingsMobileNumberActivity settingsMobileNumberActivity);

    void inject(SettingsMyDetailsActivity settingsMyDetailsActivity);

    void inject(SettingsMyDetailsNameActivity settingsMyDetailsNameActivity);

    void inject(SettingsMyProfileChangePasswordActivity settingsMyProfileChangePasswordActivity);

    void inject(SettingsMyProfileEmailActivity settingsMyProfileEmailActivity);

    void inject(SettingsRecipientSavedGreetingsActivity settingsRecipientSavedGreetingsActivity);

    void inject(SettingsRecipientSettingsActivity settingsRecipientSettingsActivity);

    void inject(SettingsRecipientSettingsLabelColorActivity settingsRecipientSettingsLabelColorActivity);

    void inject(SettingsRecipientVoicemailGreetingActivity settingsRecipientVoicemailGreetingActivity);

    void inject(SettingsSendFeedbackActivity settingsSendFeedbackActivity);

    void inject(SettingsVIPsActivity settingsVIPsActivity);

    /**
     * Dagger generates a members injector for every type listed here and checks each one's
     * dependencies when the graph is compiled.
     */
    void inject(SettingsVIPSAddEditActivity settingsVIPSAddEditActivity);
}
