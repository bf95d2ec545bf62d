/*
 * Wires presenters and a view model into the app's activities. Every base dependency (data
 * manager, context, application object, permission helper, preferences helper) comes from an
 * ApplicationComponent handed to the Builder. At construction, initialize builds one memoizing
 * provider per presenter type, so each of those presenters is created on first request and then
 * shared for as long as this component object lives. activityComponent wraps each ActivityModule
 * in a fresh inner ActivityComponentImpl, whose inject overloads fetch the matching presenter and
 * set it on the activity through its members-injector. Splash, introduction and welcome-guide
 * objects are instead built anew on every injection, and only the welcome view model also receives
 * the activity from the module.
 */
package com.dalberia.pps.injection.component;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.core.analytics.CommonAnalytics;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.module.ActivityModule;
import com.dalberia.pps.injection.module.ActivityModule_ProvideActivityFactory;
import com.dalberia.pps.ui.call_detail.CallDetailActivity;
import com.dalberia.pps.ui.call_detail.CallDetailActivity_MembersInjector;
import com.dalberia.pps.ui.call_detail.CallDetailPresenter;
import com.dalberia.pps.ui.call_detail.CallDetailPresenter_Factory;
import com.dalberia.pps.ui.extension_route_config.ExtensionRouteConfigActivity;
import com.dalberia.pps.ui.extension_route_config.ExtensionRouteConfigActivity_MembersInjector;
import com.dalberia.pps.ui.extension_route_config.ExtensionRouteConfigPresenter;
import com.dalberia.pps.ui.extension_route_config.ExtensionRouteConfigPresenter_Factory;
import com.dalberia.pps.ui.forgot_pass.ForgotPasswordActivity;
import com.dalberia.pps.ui.forgot_pass.ForgotPasswordActivity_MembersInjector;
import com.dalberia.pps.ui.forgot_pass.ForgotPasswordPresenter;
import com.dalberia.pps.ui.forgot_pass.ForgotPasswordPresenter_Factory;
import com.dalberia.pps.ui.introduction.IntroductionActivity;
import com.dalberia.pps.ui.introduction.IntroductionActivity_MembersInjector;
import com.dalberia.pps.ui.introduction.IntroductionPresenter;
import com.dalberia.pps.ui.login.LoginActivity;
import com.dalberia.pps.ui.login.LoginActivity_MembersInjector;
import com.dalberia.pps.ui.login.LoginPresenter;
import com.dalberia.pps.ui.login.LoginPresenter_Factory;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.maindash.MainDashActivity_MembersInjector;
import com.dalberia.pps.ui.maindash.MainDashPresenter;
import com.dalberia.pps.ui.maindash.MainDashPresenter_Factory;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity_MembersInjector;
import com.dalberia.pps.ui.messages_message.MessagesMessagePresenter;
import com.dalberia.pps.ui.messages_message.MessagesMessagePresenter_Factory;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity_MembersInjector;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailPresenter;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailPresenter_Factory;
import com.dalberia.pps.ui.number_call_path.NumberCallPathActivity;
import com.dalberia.pps.ui.number_call_path.NumberCallPathActivity_MembersInjector;
import com.dalberia.pps.ui.number_call_path.NumberCallPathPresenter;
import com.dalberia.pps.ui.number_call_path.NumberCallPathPresenter_Factory;
import com.dalberia.pps.ui.request_contacts.RequestContactsPermissionActivity;
import com.dalberia.pps.ui.request_contacts.RequestContactsPermissionActivity_MembersInjector;
import com.dalberia.pps.ui.request_contacts.RequestContactsPermissionPresenter;
import com.dalberia.pps.ui.request_contacts.RequestContactsPermissionPresenter_Factory;
import com.dalberia.pps.ui.settings_appsettings.SettingsAppSettingsActivity;
import com.dalberia.pps.ui.settings_appsettings.SettingsAppSettingsActivity_MembersInjector;
import com.dalberia.pps.ui.settings_appsettings.SettingsAppSettingsPresenter;
import com.dalberia.pps.ui.settings_appsettings.SettingsAppSettingsPresenter_Factory;
import com.dalberia.pps.ui.settings_appsettings_set_outbound_number.SettingsAppSettingsSetOutBoundNumberActivity;
import com.dalberia.pps.ui.settings_appsettings_set_outbound_number.SettingsAppSettingsSetOutBoundNumberActivity_MembersInjector;
import com.dalberia.pps.ui.settings_appsettings_set_outbound_number.SettingsAppSettingsSetOutboundNumberPresenter;
import com.dalberia.pps.ui.settings_appsettings_set_outbound_number.SettingsAppSettingsSetOutboundNumberPresenter_Factory;
import com.dalberia.pps.ui.settings_blockedcallers.SettingsBlockedCallersActivity;
import com.dalberia.pps.ui.settings_blockedcallers.SettingsBlockedCallersActivity_MembersInjector;
import com.dalberia.pps.ui.settings_blockedcallers.SettingsBlockedCallersPresenter;
import com.dalberia.pps.ui.settings_blockedcallers.SettingsBlockedCallersPresenter_Factory;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity_MembersInjector;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditPresenter;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditPresenter_Factory;
import com.dalberia.pps.ui.settings_contactus.SettingsContactUsActivity;
import com.dalberia.pps.ui.settings_contactus.SettingsContactUsActivity_MembersInjector;
import com.dalberia.pps.ui.settings_contactus.SettingsContactUsPresenter;
import com.dalberia.pps.ui.settings_contactus.SettingsContactUsPresenter_Factory;
import com.dalberia.pps.ui.settings_mobile_number.SettingsMobileNumberActivity;
import com.dalberia.pps.ui.settings_mobile_number.SettingsMobileNumberActivity_MembersInjector;
import com.dalberia.pps.ui.settings_mobile_number.SettingsMobileNumberPresenter;
import com.dalberia.pps.ui.settings_mobile_number.SettingsMobileNumberPresenter_Factory;
import com.dalberia.pps.ui.settings_my_details.SettingsMyDetailsActivity;
import com.dalberia.pps.ui.settings_my_details.SettingsMyDetailsActivity_MembersInjector;
import com.dalberia.pps.ui.settings_my_details.SettingsMyDetailsPresenter;
import com.dalberia.pps.ui.settings_my_details.SettingsMyDetailsPresenter_Factory;
import com.dalberia.pps.ui.settings_my_details_name.SettingsMyDetailsNameActivity;
import com.dalberia.pps.ui.settings_my_details_name.SettingsMyDetailsNameActivity_MembersInjector;
import com.dalberia.pps.ui.settings_my_details_name.SettingsMyDetailsNamePresenter;
import com.dalberia.pps.ui.settings_my_details_name.SettingsMyDetailsNamePresenter_Factory;
import com.dalberia.pps.ui.settings_myprofile_changepassword.SettingsMyProfileChangePasswordActivity;
import com.dalberia.pps.ui.settings_myprofile_changepassword.SettingsMyProfileChangePasswordActivity_MembersInjector;
import com.dalberia.pps.ui.settings_myprofile_changepassword.SettingsMyProfileChangePasswordPresenter;
import com.dalberia.pps.ui.settings_myprofile_changepassword.SettingsMyProfileChangePasswordPresenter_Factory;
import com.dalberia.pps.ui.settings_myprofile_email.SettingsMyProfileEmailActivity;
import com.dalberia.pps.ui.settings_myprofile_email.SettingsMyProfileEmailActivity_MembersInjector;
import com.dalberia.pps.ui.settings_myprofile_email.SettingsMyProfileEmailPresenter;
import com.dalberia.pps.ui.settings_myprofile_email.SettingsMyProfileEmailPresenter_Factory;
import com.dalberia.pps.ui.settings_recipient_saved_greetings.SettingsRecipientSavedGreetingsActivity;
import com.dalberia.pps.ui.settings_recipient_saved_greetings.SettingsRecipientSavedGreetingsActivity_MembersInjector;
import com.dalberia.pps.ui.settings_recipient_saved_greetings.SettingsRecipientSavedGreetingsPresenter;
import com.dalberia.pps.ui.settings_recipient_saved_greetings.SettingsRecipientSavedGreetingsPresenter_Factory;
import com.dalberia.pps.ui.settings_recipient_settings.SettingsRecipientSettingsActivity;
import com.dalberia.pps.ui.settings_recipient_settings.SettingsRecipientSettingsActivity_MembersInjector;
import com.dalberia.pps.ui.settings_recipient_settings.SettingsRecipientSettingsPresenter;
import com.dalberia.pps.ui.settings_recipient_settings.SettingsRecipientSettingsPresenter_Factory;
import com.dalberia.pps.ui.settings_recipient_settings_label_color.SettingsRecipientSettingsLabelColorActivity;
import com.dalberia.pps.ui.settings_recipient_settings_label_color.SettingsRecipientSettingsLabelColorActivity_MembersInjector;
import com.dalberia.pps.ui.settings_recipient_settings_label_color.SettingsRecipientSettingsLabelColorPresenter;
import com.dalberia.pps.ui.settings_recipient_settings_label_color.SettingsRecipientSettingsLabelColorPresenter_Factory;
import com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivity;
import com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivity_MembersInjector;
import com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingPresenter;
import com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingPresenter_Factory;
import com.dalberia.pps.ui.settings_sendfeekback.SettingsSendFeedbackActivity;
import com.dalberia.pps.ui.settings_sendfeekback.SettingsSendFeedbackActivity_MembersInjector;
import com.dalberia.pps.ui.settings_sendfeekback.SettingsSendFeedbackPresenter;
import com.dalberia.pps.ui.settings_sendfeekback.SettingsSendFeedbackPresenter_Factory;
import com.dalberia.pps.ui.settings_vips.SettingsVIPsActivity;
import com.dalberia.pps.ui.settings_vips.SettingsVIPsActivity_MembersInjector;
import com.dalberia.pps.ui.settings_vips.SettingsVIPsPresenter;
import com.dalberia.pps.ui.settings_vips.SettingsVIPsPresenter_Factory;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity_MembersInjector;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPsAddEditPresenter;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPsAddEditPresenter_Factory;
import com.dalberia.pps.ui.settings_voicemail_bussiness_greeting.SettingsBusinessVoicemailGreetingActivity;
import com.dalberia.pps.ui.settings_voicemail_bussiness_greeting.SettingsBusinessVoicemailGreetingActivity_MembersInjector;
import com.dalberia.pps.ui.settings_voicemail_bussiness_greeting.SettingsBusinessVoicemailGreetingPresenter;
import com.dalberia.pps.ui.settings_voicemail_bussiness_greeting.SettingsBusinessVoicemailGreetingPresenter_Factory;
import com.dalberia.pps.ui.splash.SplashActivity;
import com.dalberia.pps.ui.splash.SplashActivity_MembersInjector;
import com.dalberia.pps.ui.splash.SplashPresenter;
import com.dalberia.pps.ui.welcome_guide.WelcomeGuideActivity;
import com.dalberia.pps.ui.welcome_guide.WelcomeGuideActivity_MembersInjector;
import com.dalberia.pps.ui.welcome_guide.WelcomeViewModel;
import com.dalberia.pps.util.PermissionHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ConfigPersistentComponent. The constructor is private, so instances come only from
 * Builder.build, which refuses to run without an ApplicationComponent.
 */
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Source of all app-wide objects. The adapter providers at the bottom of the file query it on
   * each get(), and ActivityComponentImpl also reads it directly for the unscoped presenters and
   * the preferences helper.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Like every presenter provider field here, it is assigned once in initialize and holds a
   * DoubleCheck wrapper, so its get() returns the same instance on every call after the first.
   */
  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  /**
   * Plain adapter over applicationComponent.dataManager() with no memoizing of its own. Every
   * presenter factory below receives this same object, so each get() asks the application
   * component again.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Adapter over applicationComponent.context(); like the data manager adapter, it re-queries on
   * every get().
   */
  private Provider<Context> contextProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Adapter over applicationComponent.ppsApplication(). It is passed as the third argument to most
   * presenter factories, but not to ForgotPassword, SendFeedback, MainDash, MyDetails,
   * RecipientSettings or ContactUs.
   */
  private Provider<PPSApplication> ppsApplicationProvider;

  /**
   * Of the presenters here, only this one is built with the permission helper, and it gets no
   * application object.
   */
  private Provider<MainDashPresenter> mainDashPresenterProvider;

  /**
   * Its only consumer is the MainDashPresenter factory.
   */
  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<ExtensionRouteConfigPresenter> extensionRouteConfigPresenterProvider;

  private Provider<NumberCallPathPresenter> numberCallPathPresenterProvider;

  private Provider<SettingsSendFeedbackPresenter> settingsSendFeedbackPresenterProvider;

  private Provider<RequestContactsPermissionPresenter> requestContactsPermissionPresenterProvider;

  private Provider<SettingsAppSettingsPresenter> settingsAppSettingsPresenterProvider;

  private Provider<SettingsAppSettingsSetOutboundNumberPresenter>
      settingsAppSettingsSetOutboundNumberPresenterProvider;

  private Provider<SettingsVIPsPresenter> settingsVIPsPresenterProvider;

  private Provider<CallDetailPresenter> callDetailPresenterProvider;

  private Provider<MessagesVoicemailPresenter> messagesVoicemailPresenterProvider;

  private Provider<MessagesMessagePresenter> messagesMessagePresenterProvider;

  /**
   * Built from the data manager alone; it gets no context or application provider.
   */
  private Provider<SettingsMyDetailsPresenter> settingsMyDetailsPresenterProvider;

  private Provider<SettingsMyDetailsNamePresenter> settingsMyDetailsNamePresenterProvider;

  private Provider<SettingsRecipientVoicemailGreetingPresenter>
      settingsRecipientVoicemailGreetingPresenterProvider;

  private Provider<SettingsBusinessVoicemailGreetingPresenter>
      settingsBusinessVoicemailGreetingPresenterProvider;

  private Provider<SettingsMyProfileChangePasswordPresenter>
      settingsMyProfileChangePasswordPresenterProvider;

  private Provider<SettingsBlockedCallersPresenter> settingsBlockedCallersPresenterProvider;

  /**
   * Its factory takes no inputs, so the shared instance depends on nothing from the application
   * component.
   */
  private Provider<SettingsContactUsPresenter> settingsContactUsPresenterProvider;

  /**
   * Like the my-details presenter, this depends only on the data manager.
   */
  private Provider<SettingsRecipientSettingsPresenter> settingsRecipientSettingsPresenterProvider;

  private Provider<SettingsRecipientSettingsLabelColorPresenter>
      settingsRecipientSettingsLabelColorPresenterProvider;

  private Provider<SettingsRecipientSavedGreetingsPresenter>
      settingsRecipientSavedGreetingsPresenterProvider;

  private Provider<SettingsMyProfileEmailPresenter> settingsMyProfileEmailPresenterProvider;

  private Provider<SettingsBlockedCallersAddEditPresenter>
      settingsBlockedCallersAddEditPresenterProvider;

  private Provider<SettingsVIPsAddEditPresenter> settingsVIPsAddEditPresenterProvider;

  private Provider<SettingsMobileNumberPresenter> settingsMobileNumberPresenterProvider;

  /**
   * Stores the component before initialize runs. Both references point to the same object, and the
   * inner class later reads the field, not the parameter.
   */
  private DaggerConfigPersistentComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize(applicationComponent);
  }

  /**
   * The only public way to obtain an instance: call applicationComponent(...) on the returned
   * Builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor and fills every provider field. The adapters must be assigned
   * before any factory that takes them: the fields start as null, and a factory created earlier
   * would be handed a null field instead of the adapter. DoubleCheck defers calling the wrapped
   * factory until the first get(), so no presenter is built here and the application component's
   * accessors are not called yet.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponent) {

    // Assigned first because every factory except ContactUs takes it.
    this.dataManagerProvider = new DataManagerProvider(applicationComponent);

    this.contextProvider = new ContextProvider(applicationComponent);

    // DoubleCheck.provider makes the wrapped factory run at most once. The first get() builds the
    // ForgotPasswordPresenter, and later calls, from any activity component spawned by this
    // object, return that same instance.
    this.forgotPasswordPresenterProvider =
        DoubleCheck.provider(
            ForgotPasswordPresenter_Factory.create(dataManagerProvider, contextProvider));

    // Created only after the first presenter: ForgotPassword needs just data and context, while
    // LoginPresenter is the first consumer of this adapter.
    this.ppsApplicationProvider = new PPSApplicationProvider(applicationComponent);

    // Example of the sharing: two LoginActivity instances, injected through two different activity
    // components from the same DaggerConfigPersistentComponent, both call get() on this field and
    // receive one identical LoginPresenter.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    // Must be set before the MainDashPresenter factory below, which is its only consumer.
    this.permissionHelperProvider = new PermissionHelperProvider(applicationComponent);

    // The three arguments are data manager, context and permission helper, matching the order the
    // factory's create method expects. Swapping them would not compile only if the types differ,
    // so keep the order.
    this.mainDashPresenterProvider =
        DoubleCheck.provider(
            MainDashPresenter_Factory.create(
                dataManagerProvider,
                contextProvider,
                permissionHelperProvider));

    this.extensionRouteConfigPresenterProvider =
        DoubleCheck.provider(
            ExtensionRouteConfigPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.numberCallPathPresenterProvider =
        DoubleCheck.provider(
            NumberCallPathPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    // Same two inputs as the forgot-password presenter: no application object is passed.
    this.settingsSendFeedbackPresenterProvider =
        DoubleCheck.provider(
            SettingsSendFeedbackPresenter_Factory.create(dataManagerProvider, contextProvider));

    this.requestContactsPermissionPresenterProvider =
        DoubleCheck.provider(
            RequestContactsPermissionPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsAppSettingsPresenterProvider =
        DoubleCheck.provider(
            SettingsAppSettingsPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsAppSettingsSetOutboundNumberPresenterProvider =
        DoubleCheck.provider(
            SettingsAppSettingsSetOutboundNumberPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsVIPsPresenterProvider =
        DoubleCheck.provider(
            SettingsVIPsPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.callDetailPresenterProvider =
        DoubleCheck.provider(
            CallDetailPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.messagesVoicemailPresenterProvider =
        DoubleCheck.provider(
            MessagesVoicemailPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.messagesMessagePresenterProvider =
        DoubleCheck.provider(
            MessagesMessagePresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    // Takes only the data manager, unlike the neighbouring settings presenters.
    this.settingsMyDetailsPresenterProvider =
        DoubleCheck.provider(SettingsMyDetailsPresenter_Factory.create(dataManagerProvider));

    this.settingsMyDetailsNamePresenterProvider =
        DoubleCheck.provider(
            SettingsMyDetailsNamePresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsRecipientVoicemailGreetingPresenterProvider =
        DoubleCheck.provider(
            SettingsRecipientVoicemailGreetingPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsBusinessVoicemailGreetingPresenterProvider =
        DoubleCheck.provider(
            SettingsBusinessVoicemailGreetingPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsMyProfileChangePasswordPresenterProvider =
        DoubleCheck.provider(
            SettingsMyProfileChangePasswordPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsBlockedCallersPresenterProvider =
        DoubleCheck.provider(
            SettingsBlockedCallersPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    // Factory with no providers, yet still wrapped, so the contact-us activity always sees one
    // shared presenter per component.
    this.settingsContactUsPresenterProvider =
        DoubleCheck.provider(SettingsContactUsPresenter_Factory.create());

    // Another data-manager-only presenter; its context and application inputs are absent from the
    // factory call.
    this.settingsRecipientSettingsPresenterProvider =
        DoubleCheck.provider(
            SettingsRecipientSettingsPresenter_Factory.create(dataManagerProvider));

    this.settingsRecipientSettingsLabelColorPresenterProvider =
        DoubleCheck.provider(
            SettingsRecipientSettingsLabelColorPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsRecipientSavedGreetingsPresenterProvider =
        DoubleCheck.provider(
            SettingsRecipientSavedGreetingsPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsMyProfileEmailPresenterProvider =
        DoubleCheck.provider(
            SettingsMyProfileEmailPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsBlockedCallersAddEditPresenterProvider =
        DoubleCheck.provider(
            SettingsBlockedCallersAddEditPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    this.settingsVIPsAddEditPresenterProvider =
        DoubleCheck.provider(
            SettingsVIPsAddEditPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));

    // Last provider assigned. After initialize returns, every field used by ActivityComponentImpl
    // is non-null.
    this.settingsMobileNumberPresenterProvider =
        DoubleCheck.provider(
            SettingsMobileNumberPresenter_Factory.create(
                dataManagerProvider, contextProvider, ppsApplicationProvider));
  }

  /**
   * Each call returns a new ActivityComponentImpl and nothing is cached. The presenters those
   * components inject are still the shared ones held by this outer object.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // Fails at once with NullPointerException on a null module, instead of failing later when
    // getWelcomeViewModel reads it.
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Holds the one required input until build() is called.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Build can be called repeatedly. Each call makes a separate component with its own memoized
     * presenters, so presenters are never shared across two built components.
     */
    public ConfigPersistentComponent build() {
      // Catches a Builder whose setter was never called; the message names ApplicationComponent's
      // canonical class name.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(applicationComponent);
    }

    /**
     * Rejects null right away with NullPointerException. A later call replaces the stored
     * component, and it returns this so calls can be chained before build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Non-static inner class, so each instance reads the outer component's provider fields and
   * applicationComponent. It carries only the per-activity module itself.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Read only when building the welcome view model. Other injections ignore it.
     */
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = activityModule;
    }

    /**
     * Unscoped: each call builds a new SplashPresenter, and a null data manager from the
     * application component raises NullPointerException with the given message.
     */
    private SplashPresenter getSplashPresenter() {
      return new SplashPresenter(
          Preconditions.checkNotNull(
              applicationComponent.dataManager(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Also unscoped. It pulls data manager and context straight from the application component
     * rather than through the outer adapter providers, with the same null checks.
     */
    private IntroductionPresenter getIntroductionPresenter() {
      return new IntroductionPresenter(
          Preconditions.checkNotNull(
              applicationComponent.dataManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              applicationComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only object here bound to a specific activity: the second argument comes from the module
     * given to activityComponent. A new view model is made per injection.
     */
    private WelcomeViewModel getWelcomeViewModel() {
      return new WelcomeViewModel(
          Preconditions.checkNotNull(
              applicationComponent.dataManager(),
              "Cannot return null from a non-@Nullable component method"),
          ActivityModule_ProvideActivityFactory.provideActivity(activityModule));
    }

    /**
     * Declared by ActivityComponent but does nothing: no field of the CommonAnalytics argument is
     * set.
     */
    @Override
    public void inject(CommonAnalytics commonAnalytics) {}

    /**
     * Each public inject overload forwards to a private injectX helper, which sets the fields and
     * returns the same instance; these overloads discard that return value.
     */
    @Override
    public void inject(SplashActivity target) {
      injectSplashActivity(target);
    }

    @Override
    public void inject(ForgotPasswordActivity target) {
      injectForgotPasswordActivity(target);
    }

    @Override
    public void inject(IntroductionActivity target) {
      injectIntroductionActivity(target);
    }

    @Override
    public void inject(LoginActivity target) {
      injectLoginActivity(target);
    }

    @Override
    public void inject(MainDashActivity target) {
      injectMainDashActivity(target);
    }

    @Override
    public void inject(ExtensionRouteConfigActivity target) {
      injectExtensionRouteConfigActivity(target);
    }

    @Override
    public void inject(NumberCallPathActivity target) {
      injectNumberCallPathActivity(target);
    }

    @Override
    public void inject(SettingsSendFeedbackActivity target) {
      injectSettingsSendFeedbackActivity(target);
    }

    @Override
    public void inject(RequestContactsPermissionActivity target) {
      injectRequestContactsPermissionActivity(target);
    }

    @Override
    public void inject(SettingsAppSettingsActivity target) {
      injectSettingsAppSettingsActivity(target);
    }

    @Override
    public void inject(SettingsAppSettingsSetOutBoundNumberActivity target) {
      injectSettingsAppSettingsSetOutBoundNumberActivity(target);
    }

    @Override
    public void inject(SettingsVIPsActivity target) {
      injectSettingsVIPsActivity(target);
    }

    @Override
    public void inject(CallDetailActivity target) {
      injectCallDetailActivity(target);
    }

    @Override
    public void inject(MessagesVoicemailActivity target) {
      injectMessagesVoicemailActivity(target);
    }

    @Override
    public void inject(MessagesMessageActivity target) {
      injectMessagesMessageActivity(target);
    }

    @Override
    public void inject(SettingsMyDetailsActivity target) {
      injectSettingsMyDetailsActivity(target);
    }

    @Override
    public void inject(SettingsMyDetailsNameActivity target) {
      injectSettingsMyDetailsNameActivity(target);
    }

    /**
     * Overloads are chosen by the static type of the argument, so passing a supertype reference
     * would not reach this method.
     */
    @Override
    public void inject(
        SettingsRecipientVoicemailGreetingActivity settingsRecipientVoicemailGreetingActivity) {
      injectSettingsRecipientVoicemailGreetingActivity(settingsRecipientVoicemailGreetingActivity);
    }

    @Override
    public void inject(
        SettingsBusinessVoicemailGreetingActivity settingsBusinessVoicemailGreetingActivity) {
      injectSettingsBusinessVoicemailGreetingActivity(settingsBusinessVoicemailGreetingActivity);
    }

    @Override
    public void inject(
        SettingsMyProfileChangePasswordActivity settingsMyProfileChangePasswordActivity) {
      injectSettingsMyProfileChangePasswordActivity(settingsMyProfileChangePasswordActivity);
    }

    @Override
    public void inject(SettingsBlockedCallersActivity settingsBlockedCallersActivity) {
      injectSettingsBlockedCallersActivity(settingsBlockedCallersActivity);
    }

    @Override
    public void inject(SettingsContactUsActivity settingsContactUsActivity) {
      injectSettingsContactUsActivity(settingsContactUsActivity);
    }

    @Override
    public void inject(SettingsRecipientSettingsActivity settingsRecipientSettingsActivity) {
      injectSettingsRecipientSettingsActivity(settingsRecipientSettingsActivity);
    }

    @Override
    public void inject(
        SettingsRecipientSettingsLabelColorActivity settingsRecipientSettingsLabelColorActivity) {
      injectSettingsRecipientSettingsLabelColorActivity(settingsRecipientSettingsLabelColorActivity);
    }

    @Override
    public void inject(
        SettingsRecipientSavedGreetingsActivity settingsRecipientSavedGreetingsActivity) {
      injectSettingsRecipientSavedGreetingsActivity(settingsRecipientSavedGreetingsActivity);
    }

    @Override
    public void inject(SettingsMyProfileEmailActivity settingsMyProfileEmailActivity) {
      injectSettingsMyProfileEmailActivity(settingsMyProfileEmailActivity);
    }

    @Override
    public void inject(
        SettingsBlockedCallersAddEditActivity settingsBlockedCallersAddEditActivity) {
      injectSettingsBlockedCallersAddEditActivity(settingsBlockedCallersAddEditActivity);
    }

    @Override
    public void inject(SettingsVIPSAddEditActivity settingsVIPSAddEditActivity) {
      injectSettingsVIPSAddEditActivity(settingsVIPSAddEditActivity);
    }

    /**
     * Unlike most overloads, this ends in a fresh view model tied to this component's activity
     * module.
     */
    @Override
    public void inject(WelcomeGuideActivity welcomeGuideActivity) {
      injectWelcomeGuideActivity(welcomeGuideActivity);
    }

    @Override
    public void inject(SettingsMobileNumberActivity settingsMobileNumberActivity) {
      injectSettingsMobileNumberActivity(settingsMobileNumberActivity);
    }

    /**
     * The splash presenter is built on the spot, so each SplashActivity injection gets a separate
     * presenter.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
      return instance;
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectForgotPasswordPresenter(
          instance, forgotPasswordPresenterProvider.get());
      return instance;
    }

    /**
     * Sets two members: a freshly built introduction presenter, then the preferences helper.
     */
    private IntroductionActivity injectIntroductionActivity(IntroductionActivity instance) {
      IntroductionActivity_MembersInjector.injectIntroductionPresenter(
          instance, getIntroductionPresenter());
      // The preferences helper is fetched from the application component on each injection with a
      // null check; this component keeps no provider for it.
      IntroductionActivity_MembersInjector.injectPreferencesHelper(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.preferencesHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The first get() on this field constructs the LoginPresenter, pulling data manager, context
     * and application object through the adapters at that moment.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
      return instance;
    }

    /**
     * Same shared-presenter pattern; the first call is what triggers the permission helper lookup.
     */
    private MainDashActivity injectMainDashActivity(MainDashActivity instance) {
      MainDashActivity_MembersInjector.injectMainDashPresenter(
          instance, mainDashPresenterProvider.get());
      return instance;
    }

    private ExtensionRouteConfigActivity injectExtensionRouteConfigActivity(
        ExtensionRouteConfigActivity instance) {
      ExtensionRouteConfigActivity_MembersInjector.injectExtensionRouteConfigPresenter(
          instance, extensionRouteConfigPresenterProvider.get());
      return instance;
    }

    private NumberCallPathActivity injectNumberCallPathActivity(NumberCallPathActivity instance) {
      NumberCallPathActivity_MembersInjector.injectNumberCallPathPresenter(
          instance, numberCallPathPresenterProvider.get());
      return instance;
    }

    private SettingsSendFeedbackActivity injectSettingsSendFeedbackActivity(
        SettingsSendFeedbackActivity instance) {
      SettingsSendFeedbackActivity_MembersInjector.injectSettingsSendFeedbackPresenter(
          instance, settingsSendFeedbackPresenterProvider.get());
      return instance;
    }

    private RequestContactsPermissionActivity injectRequestContactsPermissionActivity(
        RequestContactsPermissionActivity instance) {
      RequestContactsPermissionActivity_MembersInjector.injectRequestContactsPermissionPresenter(
          instance, requestContactsPermissionPresenterProvider.get());
      return instance;
    }

    /**
     * The members-injector method here is injectMAppSettingsPresenter, while most other settings
     * screens use injectMPresenter; the name follows the activity's field.
     */
    private SettingsAppSettingsActivity injectSettingsAppSettingsActivity(
        SettingsAppSettingsActivity instance) {
      SettingsAppSettingsActivity_MembersInjector.injectMAppSettingsPresenter(
          instance, settingsAppSettingsPresenterProvider.get());
      return instance;
    }

    /**
     * The activity type and the presenter provider are spelled differently; the pairing is fixed
     * here, so a rename must update both sides.
     */
    private SettingsAppSettingsSetOutBoundNumberActivity
        injectSettingsAppSettingsSetOutBoundNumberActivity(
            SettingsAppSettingsSetOutBoundNumberActivity instance) {
      SettingsAppSettingsSetOutBoundNumberActivity_MembersInjector.injectMPresenter(
          instance, settingsAppSettingsSetOutboundNumberPresenterProvider.get());
      return instance;
    }

    private SettingsVIPsActivity injectSettingsVIPsActivity(SettingsVIPsActivity instance) {
      SettingsVIPsActivity_MembersInjector.injectMPresenter(
          instance, settingsVIPsPresenterProvider.get());
      return instance;
    }

    /**
     * Call detail screens share one presenter per component, so any per-call state the presenter
     * holds is visible to the next CallDetailActivity injected here.
     */
    private CallDetailActivity injectCallDetailActivity(CallDetailActivity instance) {
      CallDetailActivity_MembersInjector.injectMPresenter(
          instance, callDetailPresenterProvider.get());
      return instance;
    }

    private MessagesVoicemailActivity injectMessagesVoicemailActivity(
        MessagesVoicemailActivity instance) {
      MessagesVoicemailActivity_MembersInjector.injectMPresenter(
          instance, messagesVoicemailPresenterProvider.get());
      return instance;
    }

    private MessagesMessageActivity injectMessagesMessageActivity(MessagesMessageActivity instance) {
      MessagesMessageActivity_MembersInjector.injectMPresenter(
          instance, messagesMessagePresenterProvider.get());
      return instance;
    }

    private SettingsMyDetailsActivity injectSettingsMyDetailsActivity(
        SettingsMyDetailsActivity instance) {
      SettingsMyDetailsActivity_MembersInjector.injectMPresenter(
          instance, settingsMyDetailsPresenterProvider.get());
      return instance;
    }

    private SettingsMyDetailsNameActivity injectSettingsMyDetailsNameActivity(
        SettingsMyDetailsNameActivity instance) {
      SettingsMyDetailsNameActivity_MembersInjector.injectMPresenter(
          instance, settingsMyDetailsNamePresenterProvider.get());
      return instance;
    }

    private SettingsRecipientVoicemailGreetingActivity
        injectSettingsRecipientVoicemailGreetingActivity(
            SettingsRecipientVoicemailGreetingActivity instance) {
      SettingsRecipientVoicemailGreetingActivity_MembersInjector.injectMPresenter(
          instance, settingsRecipientVoicemailGreetingPresenterProvider.get());
      return instance;
    }

    private SettingsBusinessVoicemailGreetingActivity
        injectSettingsBusinessVoicemailGreetingActivity(
            SettingsBusinessVoicemailGreetingActivity instance) {
      SettingsBusinessVoicemailGreetingActivity_MembersInjector.injectMPresenter(
          instance, settingsBusinessVoicemailGreetingPresenterProvider.get());
      return instance;
    }

    private SettingsMyProfileChangePasswordActivity
        injectSettingsMyProfileChangePasswordActivity(
            SettingsMyProfileChangePasswordActivity instance) {
      SettingsMyProfileChangePasswordActivity_MembersInjector.injectMPresenter(
          instance, settingsMyProfileChangePasswordPresenterProvider.get());
      return instance;
    }

    private SettingsBlockedCallersActivity injectSettingsBlockedCallersActivity(
        SettingsBlockedCallersActivity instance) {
      SettingsBlockedCallersActivity_MembersInjector.injectMPresenter(
          instance, settingsBlockedCallersPresenterProvider.get());
      return instance;
    }

    /**
     * Receives the no-input presenter created by the parameterless factory.
     */
    private SettingsContactUsActivity injectSettingsContactUsActivity(
        SettingsContactUsActivity instance) {
      SettingsContactUsActivity_MembersInjector.injectMPresenter(
          instance, settingsContactUsPresenterProvider.get());
      return instance;
    }

    /**
     * Gets the presenter that was built from the data manager alone.
     */
    private SettingsRecipientSettingsActivity injectSettingsRecipientSettingsActivity(
        SettingsRecipientSettingsActivity instance) {
      SettingsRecipientSettingsActivity_MembersInjector.injectMPresenter(
          instance, settingsRecipientSettingsPresenterProvider.get());
      return instance;
    }

    private SettingsRecipientSettingsLabelColorActivity
        injectSettingsRecipientSettingsLabelColorActivity(
            SettingsRecipientSettingsLabelColorActivity instance) {
      SettingsRecipientSettingsLabelColorActivity_MembersInjector.injectMPresenter(
          instance, settingsRecipientSettingsLabelColorPresenterProvider.get());
      return instance;
    }

    private SettingsRecipientSavedGreetingsActivity injectSettingsRecipientSavedGreetingsActivity(
        SettingsRecipientSavedGreetingsActivity instance) {
      SettingsRecipientSavedGreetingsActivity_MembersInjector.injectMPresenter(
          instance, settingsRecipientSavedGreetingsPresenterProvider.get());
      return instance;
    }

    private SettingsMyProfileEmailActivity injectSettingsMyProfileEmailActivity(
        SettingsMyProfileEmailActivity instance) {
      SettingsMyProfileEmailActivity_MembersInjector.injectMPresenter(
          instance, settingsMyProfileEmailPresenterProvider.get());
      return instance;
    }

    private SettingsBlockedCallersAddEditActivity injectSettingsBlockedCallersAddEditActivity(
        SettingsBlockedCallersAddEditActivity instance) {
      SettingsBlockedCallersAddEditActivity_MembersInjector.injectMPresenter(
          instance, settingsBlockedCallersAddEditPresenterProvider.get());
      return instance;
    }

    /**
     * Pairs the SettingsVIPSAddEditActivity type with the settingsVIPsAddEditPresenterProvider
     * field.
     */
    private SettingsVIPSAddEditActivity injectSettingsVIPSAddEditActivity(
        SettingsVIPSAddEditActivity instance) {
      SettingsVIPSAddEditActivity_MembersInjector.injectMPresenter(
          instance, settingsVIPsAddEditPresenterProvider.get());
      return instance;
    }

    /**
     * Only injection method that calls getWelcomeViewModel, and so the only one that depends on
     * activityModule.
     */
    private WelcomeGuideActivity injectWelcomeGuideActivity(WelcomeGuideActivity instance) {
      WelcomeGuideActivity_MembersInjector.injectWelcomeViewModel(
          instance, getWelcomeViewModel());
      return instance;
    }

    /**
     * Last of the injectors: it hands over the shared mobile-number presenter in the same way as
     * the others.
     */
    private SettingsMobileNumberActivity injectSettingsMobileNumberActivity(
        SettingsMobileNumberActivity instance) {
      SettingsMobileNumberActivity_MembersInjector.injectMPresenter(
          instance, settingsMobileNumberPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Adapts the application component's data manager accessor into a Provider, so factories can
   * take it lazily.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // Calls the accessor on every get() with no caching. A null result throws
      // NullPointerException with the fixed message.
      return Preconditions.checkNotNull(
          applicationComponent.dataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the Context accessor.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Re-queried each time; null is rejected exactly as in DataManagerProvider.
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the application object that most presenter factories take as their third input.
   */
  private static class PPSApplicationProvider implements Provider<PPSApplication> {
    private final ApplicationComponent applicationComponent;

    PPSApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PPSApplication get() {
      // A null from ppsApplication() surfaces here only at the first presenter get(), not at
      // construction.
      return Preconditions.checkNotNull(
          applicationComponent.ppsApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter whose only consumer is the MainDashPresenter factory.
   */
  private static class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final ApplicationComponent applicationComponent;

    PermissionHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PermissionHelper get() {
      // Queried when MainDashPresenter is first built. Because the result feeds a memoized
      // presenter, later changes to the helper returned by the application component do not reach
      // that presenter.
      return Preconditions.checkNotNull(
          applicationComponent.permissionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
