/*
 * Loads and saves one recipient's notification settings for the attached view. onResumed and
 * onPressedBack both first read the selected recipient from local storage, then start a service
 * call inside that subscriber. The load fills the three switches and shows the form. The save
 * builds settings from the current switch states and closes the screen once the post returns a
 * response. Every subscription goes into one CompositeSubscription that detachView clears. The app
 * and email handlers log analytics, and the email and text handlers turn the other switch off.
 */
package com.dalberia.pps.ui.settings_recipient_settings;

import com.dalberia.pps.core.analytics.AnalyticEvent;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.RecipientSettings;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ConfigPersistent
public class SettingsRecipientSettingsPresenter extends BasePresenter<SettingsRecipientSettingsMvpView> {

    private final DataManager mDataManager;

    /**
     * Holds the outer recipient lookups and the nested service calls alike, so clearing it cancels
     * both levels.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public SettingsRecipientSettingsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void attachView(SettingsRecipientSettingsMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing cancels pending loads and saves but keeps the composite usable, so work started
        // after the view reattaches still delivers.
        mSubscriptions.clear();
    }

    public void onResumed() {

        // The loading view is shown before any asynchronous work starts, so resume and retry both
        // begin from the spinner.
        getMvpView().showLoadingView();

        Subscription getSelectedRecipientModelSubscription = mDataManager.getNoSQLHelper()
        .getSelectedRecipient()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<RecipientModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup shows the retry panel, whose button calls onResumed again.
                getMvpView().showRetryView();
            }

            @Override
            public void onNext(RecipientModel recipientModel) {

                getMvpView().setToolbarTitle(recipientModel.getName());

                // The settings request needs the recipient id, so it starts inside onNext; each
                // emitted recipient starts its own request.
                Subscription recipientSettingsSubscription =
                        mDataManager.getPPSService().getRecipientSettings(recipientModel.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<RecipientSettings>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().showRetryView();
                            }

                            @Override
                            public void onNext(RecipientSettings originalRecipientSettings) {

                                // All three switches are set before showView, so the form is
                                // already filled when it becomes visible.
                                getMvpView().setAppNotifications(originalRecipientSettings.hasAppNotifications());
                                getMvpView().setEmailNotifications(originalRecipientSettings.hasEmailNotification());
                                getMvpView().setTextNotifications(originalRecipientSettings.hasTextNotification());
                                getMvpView().showView();

                            }
                        });
                mSubscriptions.add(recipientSettingsSubscription);

            }
        });
        mSubscriptions.add(getSelectedRecipientModelSubscription);
    }

    public void onPressedBack() {

        // The save reads the selected recipient again to get its id, rather than keeping one from
        // the load.
        Subscription getSelectedRecipientModelSubscription = mDataManager.getNoSQLHelper()
        .getSelectedRecipient()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<RecipientModel>() {
            @Override
            public void onCompleted() {

            }

            // A failed lookup does nothing, so back leaves the screen open with no message.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RecipientModel recipientModel) {

                getMvpView().setToolbarTitle(recipientModel.getName());

                // Built from whatever the switches show when back is pressed, so the toggles made
                // on this screen are what gets posted.
                RecipientSettings replacingRecipientSettings = RecipientSettings.create(
                        recipientModel.getId(),
                        getMvpView().getAppNotifications(),
                        getMvpView().getEmailNotifications(),
                        getMvpView().getTextNotifications(),
                        ""
                );

                Subscription postRecipientSubscription =
                        mDataManager.getPPSService().postRecipientSettings(replacingRecipientSettings)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<ResponseBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure the screen stays open with an error dialog;
                                        // pressing back again repeats the whole lookup and post.
                                        getMvpView().showErrorDialog("Unable to save settings.");
                                    }

                                    @Override
                                    public void onNext(ResponseBody response) {
                                        // The screen closes only after the server answers.
                                        getMvpView().closeScreen();
                                    }
                                });
                mSubscriptions.add(postRecipientSubscription);

            }
        });
        mSubscriptions.add(getSelectedRecipientModelSubscription);
    }

    void onVoicemailGreetingClick() {
        getMvpView().navToRecipientVoicemailGreeting();
    }

    public void onRecipientLabelClick() { getMvpView().navToRecipientLabelSetting(); }

    void onAppNotificationsChange() {
        // The switch has already toggled when its click arrives, so true means the user just
        // turned it on.
        if (getMvpView().getAppNotifications()) {
            mDataManager.getAnalytics().log(AnalyticEvent.ACTIVATED_USER_APP_NOTIFICATIONS);
        } else {
            mDataManager.getAnalytics().log(AnalyticEvent.DEACTIVATED_USER_APP_NOTIFICATIONS);
        }
    }

    void onEmailNotificationChange() {
        if (getMvpView().getEmailNotifications()) {
            // setChecked does not count as a click, so turning text off here does not call
            // onTextNotificationChange.
            getMvpView().setTextNotifications(false);
            mDataManager.getAnalytics().log(AnalyticEvent.ACTIVATED_USER_EMAIL_NOTIFICATIONS);
        } else {
            mDataManager.getAnalytics().log(AnalyticEvent.DEACTIVATED_USER_EMAIL_NOTIFICATIONS);
        }
    }

    void onTextNotificationChange() {
        // Text has no analytics events; turning it on only clears email, matching the email
        // handler.
        if (getMvpView().getTextNotifications()) {
            getMvpView().setEmailNotifications(false);
        }
    }

}
