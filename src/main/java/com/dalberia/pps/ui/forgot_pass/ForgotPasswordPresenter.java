/*
 * Validates the entered address and sends the forgot-password request, telling the view which
 * dialog to show. requestSendEmail rejects empty input, then input lacking '@' or '.', and only
 * then shows progress and calls the auth service on io with results on the main thread. The one
 * subscription is kept in a field so dismissing the progress dialog or detaching the view can
 * cancel it. On success the address is saved through setPrePopLoginUsername.
 */
package com.dalberia.pps.ui.forgot_pass;

import android.content.Context;

import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.auth.AuthForgotPassModel;
import com.dalberia.pps.models.auth.AuthResponseModel;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * This class is used to request an email to be sent to the user in case they have forgotten their password.
 */
@ConfigPersistent
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordMvpView> {

    private final Context mContext;
    private final DataManager mDataManager;
    /**
     * Holds only the latest request; each new send replaces the reference.
     */
    private Subscription forgotSubscription;

    @Inject
    public ForgotPasswordPresenter(DataManager dataManager,
                                   @ApplicationContext Context context) {
        mContext = context;
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ForgotPasswordMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView()
    {
        super.detachView();
        if(forgotSubscription != null)
        {
            forgotSubscription.unsubscribe();
        }
    }

    public void onRequestNavigateToLogin()
    {
        getMvpView().navigateToSignIn();
    }

    public void requestSendEmail(final String emailOrUsername)
    {
        // If the user didn't enter any field
        if(emailOrUsername.isEmpty())
        {
            getMvpView().showEnterUsernameMsg();

            // If the text field contains a non email address
        }
        else if(!emailOrUsername.contains("@") || !emailOrUsername.contains("."))
        {
            getMvpView().showEnterEnterValidEmailMsg();

            // Else send email request
        }
        else
        {
            getMvpView().showProcessDialog();

            AuthForgotPassModel authForgotPassModel = new AuthForgotPassModel(emailOrUsername, "APP");

            forgotSubscription = mDataManager.getDalberiaAuthService().forgotPassword(authForgotPassModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Subscriber<AuthResponseModel>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e, "forgotPassword");
                    // Any error, not only a network one, ends in the check-connection pop-up.
                    getMvpView().hideProcessDialog();
                    getMvpView().showPleaseCheckConnectionPopup();
                }

                @Override
                public void onNext(AuthResponseModel authResponseModel) {
                    getMvpView().hideProcessDialog();
                    getMvpView().showConfirmationPopUp();
                    // Saved only on a successful response.
                    mDataManager.getPrefHelper().setPrePopLoginUsername(emailOrUsername);
                }
            });
        }
    }

    public void onDismissConfirmationDialog()
    {
        getMvpView().navigateToSignIn();
    }


    public void onCancelOfProcessDialog()
    {
        // Null until the first valid request is sent.
        if(forgotSubscription != null)
        {
            forgotSubscription.unsubscribe();
        }
    }
}
