/*
 * Fills a RequestContactsPermissionActivity's presenter field from a Provider after the activity
 * already exists, since Android constructs activities itself and field injection is the way in.
 */
package com.dalberia.pps.ui.request_contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class RequestContactsPermissionActivity_MembersInjector
        implements
        MembersInjector<RequestContactsPermissionActivity> {
    private final Provider<RequestContactsPermissionPresenter>
        requestContactsPermissionPresenterProvider;

    public RequestContactsPermissionActivity_MembersInjector(
            Provider<RequestContactsPermissionPresenter> requestContactsPermissionPresenterProvider
    ) {
        this.requestContactsPermissionPresenterProvider =
            requestContactsPermissionPresenterProvider;
    }

    public static MembersInjector<RequestContactsPermissionActivity> create(
            Provider<RequestContactsPermissionPresenter> requestContactsPermissionPresenterProvider
    ) {
        return new RequestContactsPermissionActivity_MembersInjector(
                requestContactsPermissionPresenterProvider);
    }

    @Override
    public void injectMembers(RequestContactsPermissionActivity instance) {
        // Each call asks the Provider for a presenter, and the Provider's scope decides whether
        // that is a new or a shared instance.
        injectRequestContactsPermissionPresenter(
                instance, requestContactsPermissionPresenterProvider.get());
    }

    public static void injectRequestContactsPermissionPresenter(
            RequestContactsPermissionActivity instance,
            RequestContactsPermissionPresenter requestContactsPermissionPresenter) {
        // This direct write works because the field is package-visible and lives in the same
        // package.
        instance.requestContactsPermissionPresenter = requestContactsPermissionPresenter;
    }
}
