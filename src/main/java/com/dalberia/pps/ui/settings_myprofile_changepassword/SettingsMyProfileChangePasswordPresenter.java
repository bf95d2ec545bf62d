/*
 * Holds the change-password logic. When created, it sets the screen's title and link text. It then
 * validates the three entered passwords and sends a change request through the data manager's auth
 * service. That request runs on an io thread, and its result comes back on the main thread.
 * Outcomes become success or error dialogs, and dismissing the success dialog closes the screen.
 * Each request's subscription joins one CompositeSubscription that detachView clears, so results
 * arriving after detach are dropped.
 */
package com.dalberia.pps.ui.settings_myprofile_changepassword;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.auth.AuthChangePasswordModel;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ConfigPersistent
public class SettingsMyProfileChangePasswordPresenter extends BasePresenter<SettingsMyProfileChangePasswordMvpView> {

    private final Context mContext;
    private final PPSApplication mPPSApplication;
    private final DataManager mDataManager;
    /**
     * One composite for the presenter's lifetime; clearing it keeps it usable for later requests.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public SettingsMyProfileChangePasswordPresenter(DataManager mDataManager,
                                                    @ApplicationContext Context context,
                                                    PPSApplication ppsApplication) {
        mContext = context;
        this.mDataManager = mDataManager;
        mPPSApplication = ppsApplication;

        mSubscriptions = new CompositeSubscription();
    }


    @Override
    public void attachView(SettingsMyProfileChangePasswordMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear rather than unsubscribe: clear cancels pending requests but still accepts new ones
        // after a reattach, whereas an unsubscribed composite would cancel anything added later at
        // once.
        mSubscriptions.clear();
    }

    public void onCreated() {

        getMvpView().setTitle(mContext.getString(R.string.change_password));

        // The markup is rendered into styled text by the view's setLinkText.
        getMvpView().setLinkText("This will update your password for both the app and <font color='#ff6600'>company.example/login</font>");

    }

    /**
     * Checks run in order and stop at the first failure. For example, ("", "abc", "abc") reports
     * the missing old password, although "abc" is also too short. ("old", "abcde", "abcde")
     * reports the six-character rule, since length 5 is below 6.
     */
    public void onChangePasswordSave(String currentPassword, String newPassword, String confirmNewPassword) {
        if (currentPassword.length() < 1) {
            getMvpView().showErrorDialog("Please enter your old password.");
        } else if (newPassword.length() < 6) {
            getMvpView().showErrorDialog("Password must be at least six characters.");
        } else if (!newPassword.equals(confirmNewPassword)) {
            getMvpView().showErrorDialog("Passwords do not match.");
        } else {
            // The user name comes from stored preferences, not from the screen.
            AuthChangePasswordModel model = new AuthChangePasswordModel(mDataManager.getPrefHelper().getUserName(), currentPassword, newPassword);
            // subscribeOn moves the request onto an io thread, and observeOn delivers results on
            // the main thread, where the view can be touched.
            Subscription postSubscription = mDataManager.getDalberiaAuthService().reset(model)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // String.valueOf turns a null exception message into the text "null",
                            // so the dialog always gets a string.
                            getMvpView().showErrorDialog(String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onNext(Boolean data) {
                            // A true result means the change was accepted; false shows a generic
                            // failure and leaves the screen open for another try.
                            if (data) {
                                getMvpView().showSuccessDialog("Your password has been successfully updated.");
                            } else {
                                getMvpView().showErrorDialog("Failed to update your password. Please check your details and try again.");
                            }
                        }
                    });
            // Registered so that detachView can cancel a request that is still pending.
            mSubscriptions.add(postSubscription);
        }
    }

    public void onBackPressed() {
        getMvpView().closeScreen();
    }

    public void onLinkClicked() {
        getMvpView().navToWebsite("https://www.company.example/online-portal/");
    }

    public void onConfirmedSeenSuccessDialog() {
        getMvpView().closeScreen();
    }

    /**
     * Called on every edit of the old-password field; the view ignores repeat calls once the
     * section and icon are visible.
     */
    public void onOldPasswordChanged() {
        getMvpView().showNewPasswordSection();
        getMvpView().showSaveIcon();
    }
}
