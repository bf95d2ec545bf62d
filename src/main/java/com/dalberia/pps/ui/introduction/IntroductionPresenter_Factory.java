/*
 * Dagger factory that builds an IntroductionPresenter from a DataManager and a Context, both taken
 * from providers each time get() is called. create wraps the two providers, and newInstance calls
 * the constructor directly with ready values.
 */
package com.dalberia.pps.ui.introduction;

import android.content.Context;

import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionPresenter_Factory implements Factory<IntroductionPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public IntroductionPresenter_Factory(Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public IntroductionPresenter get() {  
    // Nothing is cached here, so every get() builds a new presenter.
    return newInstance(mDataManagerProvider.get(), mContextProvider.get());
  }

  public static IntroductionPresenter_Factory create(Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {  
    return new IntroductionPresenter_Factory(mDataManagerProvider, mContextProvider);
  }

  public static IntroductionPresenter newInstance(DataManager dataManager, Context context) {
    return new IntroductionPresenter(dataManager, context);
  }
}
