/*
 * Builds contact presenters with no arguments: create hands out one shared factory held in a
 * nested holder class, while get and newInstance each build a new presenter.
 */
package com.dalberia.pps.ui.settings_contactus;

import dagger.internal.Factory;

public final class SettingsContactUsPresenter_Factory implements Factory<SettingsContactUsPresenter> {

  public SettingsContactUsPresenter_Factory() {
  }

  @Override
  public SettingsContactUsPresenter get() {
    return newInstance();
  }

  public static SettingsContactUsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsContactUsPresenter newInstance() {
    return new SettingsContactUsPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time the holder class is touched, under the JVM's class initialisation
     * rules.
     */
    private static final SettingsContactUsPresenter_Factory INSTANCE = new SettingsContactUsPresenter_Factory();
  }
}
