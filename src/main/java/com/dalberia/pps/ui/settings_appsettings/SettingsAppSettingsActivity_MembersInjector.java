/*
 * Sets SettingsAppSettingsActivity's mAppSettingsPresenter field from a Provider once the activity
 * exists, since Android constructs activities itself.
 */
package com.dalberia.pps.ui.settings_appsettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class SettingsAppSettingsActivity_MembersInjector
        implements
        MembersInjector<SettingsAppSettingsActivity> {
    /**
     * Held without being resolved until injectMembers runs.
     */
    private final Provider<SettingsAppSettingsPresenter> mAppSettingsPresenterProvider;

    public SettingsAppSettingsActivity_MembersInjector(
            Provider<SettingsAppSettingsPresenter> mAppSettingsPresenterProvider) {
        this.mAppSettingsPresenterProvider = mAppSettingsPresenterProvider;
    }

    public static MembersInjector<SettingsAppSettingsActivity> create(
            Provider<SettingsAppSettingsPresenter> mAppSettingsPresenterProvider) {
        return new SettingsAppSettingsActivity_MembersInjector(mAppSettingsPresenterProvider);
    }

    @Override
    public void injectMembers(SettingsAppSettingsActivity instance) {
        // The Provider is asked once per injection, and its scope decides whether the presenter is
        // shared.
        injectMAppSettingsPresenter(instance, mAppSettingsPresenterProvider.get());
    }

    public static void injectMAppSettingsPresenter(
            SettingsAppSettingsActivity instance,
            SettingsAppSettingsPresenter mAppSettingsPresenter) {
        // This write works because the field is package-visible in the same package.
        instance.mAppSettingsPresenter = mAppSettingsPresenter;
    }
}
