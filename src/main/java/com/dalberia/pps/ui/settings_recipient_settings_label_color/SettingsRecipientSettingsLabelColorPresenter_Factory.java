/*
 * Builds presenters from three providers. The constructor and create only store the providers. get
 * pulls one value from each provider on every call and passes them to newInstance, so each get
 * call builds a new presenter; sharing one instance depends on scoping applied outside this class.
 * newInstance can also be called directly with ready-made arguments.
 */
package com.dalberia.pps.ui.settings_recipient_settings_label_color;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRecipientSettingsLabelColorPresenter_Factory implements Factory<SettingsRecipientSettingsLabelColorPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PPSApplication> ppsApplicationProvider;

    public SettingsRecipientSettingsLabelColorPresenter_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider,
            Provider<PPSApplication> ppsApplicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
        this.ppsApplicationProvider = ppsApplicationProvider;
    }

    @Override
    public SettingsRecipientSettingsLabelColorPresenter get() {
        // Arguments are passed in the constructor's order (data manager, context, application),
        // and each provider is queried afresh on every get call.
        return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
    }

    public static SettingsRecipientSettingsLabelColorPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider,
            Provider<PPSApplication> ppsApplicationProvider) {
        return new SettingsRecipientSettingsLabelColorPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
    }

    public static SettingsRecipientSettingsLabelColorPresenter newInstance(DataManager dataManager, Context context, PPSApplication ppsApplication) {
        return new SettingsRecipientSettingsLabelColorPresenter(dataManager, context, ppsApplication);
    }
}
