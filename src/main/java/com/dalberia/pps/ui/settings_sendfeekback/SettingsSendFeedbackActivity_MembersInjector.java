/*
 * Fills the presenter field of a SettingsSendFeedbackActivity. injectMembers asks the provider for
 * a presenter on each call and assigns it through the static helper, which can also be called
 * directly with a presenter that already exists. The direct write works because the activity's
 * field is package-private and this class is in the same package.
 */
package com.dalberia.pps.ui.settings_sendfeekback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSendFeedbackActivity_MembersInjector implements MembersInjector<SettingsSendFeedbackActivity> {
  private final Provider<SettingsSendFeedbackPresenter> settingsSendFeedbackPresenterProvider;

  public SettingsSendFeedbackActivity_MembersInjector(
      Provider<SettingsSendFeedbackPresenter> settingsSendFeedbackPresenterProvider) {
    this.settingsSendFeedbackPresenterProvider = settingsSendFeedbackPresenterProvider;
  }

  public static MembersInjector<SettingsSendFeedbackActivity> create(
      Provider<SettingsSendFeedbackPresenter> settingsSendFeedbackPresenterProvider) {
    return new SettingsSendFeedbackActivity_MembersInjector(settingsSendFeedbackPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsSendFeedbackActivity instance) {
    injectSettingsSendFeedbackPresenter(instance, settingsSendFeedbackPresenterProvider.get());
  }

  public static void injectSettingsSendFeedbackPresenter(SettingsSendFeedbackActivity instance,
      SettingsSendFeedbackPresenter settingsSendFeedbackPresenter) {
    instance.settingsSendFeedbackPresenter = settingsSendFeedbackPresenter;
  }
}
