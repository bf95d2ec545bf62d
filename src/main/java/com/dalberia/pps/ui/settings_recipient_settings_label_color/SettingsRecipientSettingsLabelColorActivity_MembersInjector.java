/*
 * Fills the activity's presenter field from a provider. injectMembers asks the provider for a
 * value on every call and hands it to the static injectMPresenter. That method writes straight
 * into the package-private field, so it works without reflection.
 */
package com.dalberia.pps.ui.settings_recipient_settings_label_color;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsRecipientSettingsLabelColorActivity_MembersInjector implements MembersInjector<SettingsRecipientSettingsLabelColorActivity> {
    private final Provider<SettingsRecipientSettingsLabelColorPresenter> mPresenterProvider;

    public SettingsRecipientSettingsLabelColorActivity_MembersInjector(
            Provider<SettingsRecipientSettingsLabelColorPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SettingsRecipientSettingsLabelColorActivity> create(
            Provider<SettingsRecipientSettingsLabelColorPresenter> mPresenterProvider) {
        return new SettingsRecipientSettingsLabelColorActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SettingsRecipientSettingsLabelColorActivity instance) {
        // Whether repeated injections share one presenter depends on the provider's scoping, not
        // on this class.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            SettingsRecipientSettingsLabelColorActivity instance,
            SettingsRecipientSettingsLabelColorPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
