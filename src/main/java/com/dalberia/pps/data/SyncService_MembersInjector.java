/*
 * Dagger members injector for SyncService: it holds a DataManager provider and, on each
 * injectMembers call, asks it for a DataManager and writes that straight into the service's
 * package-visible field.
 */
package com.dalberia.pps.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<DataManager> mDataManagerProvider;

  public SyncService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SyncService> create(Provider<DataManager> mDataManagerProvider) {
    return new SyncService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // The provider is asked anew on each call; whether the same DataManager comes back depends on
    // how it is bound.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(SyncService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
