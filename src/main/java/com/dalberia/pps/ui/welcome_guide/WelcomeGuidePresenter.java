/*
 * Presenter for the welcome screen. It holds the DataManager and the application context, asks the
 * PPS service for the user's details in loadNameInTitle, and records in app preferences that the
 * welcome screen has been seen. Each request is added to one CompositeSubscription, and detachView
 * cancels that subscription.
 */
package com.dalberia.pps.ui.welcome_guide;

import android.content.Context;

import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.models.PPS.MyDetails;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WelcomeGuidePresenter extends BasePresenter<WelcomeGuideMvpView>
{
    private final DataManager mDataManager;
    private final Context mContext;

    /**
     * After unsubscribe, an RxJava CompositeSubscription cancels anything added to it at once, so
     * a loadNameInTitle call made after detachView is cancelled as soon as it starts.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    public WelcomeGuidePresenter(DataManager dataManager, @ApplicationContext Context context)
    {
        mDataManager = dataManager;
        mContext = context;
    }

    @Override
    public void attachView(WelcomeGuideMvpView mvpView)
    {
        super.attachView(mvpView);
    }

    @Override
    public void detachView()
    {
        super.detachView();
        mSubscriptions.unsubscribe();
    }

    public void loadNameInTitle()
    {
        // subscribeOn runs getMyDetails on the io scheduler and observeOn delivers the results on
        // the Android main thread; swapping the order of these two operators would not change
        // which thread each one affects.
        mSubscriptions.add(mDataManager.getPPSService().getMyDetails()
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

                    }

                    @Override
                    public void onNext(MyDetails myDetails)
                    {

                    }
                }));
    }

    public void onGetStartedClick() {
        // This flag goes through the app preference helper, so it outlives the presenter and the
        // activity.
        mDataManager.getAppPrefHelper().setSeenWelcomeScreen(true);
    }

}
