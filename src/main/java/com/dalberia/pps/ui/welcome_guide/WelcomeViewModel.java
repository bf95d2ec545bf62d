/*
 * Observable view model behind the welcome layout. Its constructor starts a request for the user's
 * details, and the reply sets the bindable name to the first and last name on the main thread. The
 * Get Started listener stores that the welcome screen was seen and finishes the activity. The
 * owner must call onDestroy to cancel the pending request.
 */
package com.dalberia.pps.ui.welcome_guide;

import android.app.Activity;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.models.PPS.MyDetails;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WelcomeViewModel extends BaseObservable {
    private final DataManager mDataManager;
    private final Activity mActivity;

    private String Name;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    public WelcomeViewModel(DataManager dataManager, Activity activity) {
        mDataManager = dataManager;
        mActivity = activity;

        // Calling init here starts the request as soon as injection builds the view model, before
        // any layout is bound; the binding reads getName when it attaches and picks up later
        // values through the property-change notice.
        init();
    }

    private void init() {
        mSubscriptions.add(mDataManager.getPPSService().getMyDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyDetails>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyDetails name) {
                        // For example, first name Ann and last name Lee give "Ann Lee";
                        // String.format prints a null part as the text null.
                        setName(String.format("%s %s", name.getFirstName(), name.getLastName()));
                    }
                }));
    }

    @Bindable
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
        // generated binding id of the "name" property
        notifyPropertyChanged(1);
    }

    public void onDestroy() {
        mSubscriptions.unsubscribe();
    }

    /**
     * A new listener is built on each call; it writes the seen flag before finishing the activity,
     * so the flag is stored by the time the screen closes.
     */
    public View.OnClickListener onGetStarted()
    {
        return view -> {
            mDataManager.getAppPrefHelper().setSeenWelcomeScreen(true);
            mActivity.finish();
        };
    }
}
