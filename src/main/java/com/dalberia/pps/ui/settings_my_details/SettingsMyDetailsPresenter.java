/*
 * Drives the my-details settings screen. On each resume it shows the loading state and fetches the
 * user's details from the service on the IO scheduler. Back on the main thread, it either fills in
 * the full name and email and shows the content, or switches the view to its retry state. Back
 * presses and the three edit clicks are passed straight to the attached view as close or
 * navigation calls. Each fetch subscription is kept in one shared composite, so detachView can
 * cancel fetches that are still running.
 */
package com.dalberia.pps.ui.settings_my_details;

import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.MyDetails;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ConfigPersistent
public class SettingsMyDetailsPresenter extends BasePresenter<SettingsMyDetailsMvpView>
{
    private final DataManager mDataManager;
    /**
     * Holds every fetch subscription for this presenter. clear() unsubscribes and empties it
     * without making it unusable, so later attaches can still add to it.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public SettingsMyDetailsPresenter(DataManager dataManager)
    {
        mDataManager = dataManager;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void attachView(SettingsMyDetailsMvpView mvpView)
    {
        super.attachView(mvpView);
    }

    @Override
    public void detachView()
    {
        super.detachView();
        // Cancels pending fetches so a late response does not call back into a view that has gone
        // away.
        mSubscriptions.clear();
    }

    public void onBackPressed()
    {
        getMvpView().closeScreen();
    }

    public void onResumed()
    {
        getMvpView().showLoadingView();
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers the callbacks
        // on the main thread so they can update the view.
        Subscription subscription = mDataManager.getPPSService().getMyDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyDetails>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Any failure shows the retry state; the error itself is not inspected.
                        getMvpView().showRetryView();
                    }

                    @Override
                    public void onNext(MyDetails myDetails)
                    {
                        // Joins first and last name with one space, so "Ann" and "Lee" show as
                        // "Ann Lee"; a null part would print as "null".
                        getMvpView().setFullName(String.format("%s %s", myDetails.getFirstName(), myDetails.getLastName()));
                        getMvpView().setEmailAddress(myDetails.getEmail());

                        getMvpView().showView();
                    }
                });
        mSubscriptions.add(subscription);
    }

    void onNameEditClick()
    {
        getMvpView().navToMyDetailsName();
    }

    void onChangeEmailClick()
    {
        getMvpView().navToEmailScreen();
    }

    void onChangePasswordClick()
    {
        getMvpView().navToChangePasswordScreen();
    }
}
