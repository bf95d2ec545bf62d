/*
 * Login logic for the login screen. It checks the typed email and password locally and posts them
 * to the auth service. On a 200 answer it fetches the user's claims and, for an active user, the
 * account settings, then stores session details and opens the dashboard. The three calls run in
 * sequence, each started from the previous one's success callback, and the progress dialog stays
 * up until one branch ends it. Every failure path hides the dialog, shows a message and clears the
 * stored auth cookie.
 */
package com.dalberia.pps.ui.login;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.core.analytics.AnalyticEvent;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.AccountSettings;
import com.dalberia.pps.models.auth.AuthClaimModel;
import com.dalberia.pps.models.auth.AuthLoginModel;
import com.dalberia.pps.models.ui.ClaimModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.AuthUtil;
import com.dalberia.pps.util.HttpErrorHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ConfigPersistent
public class LoginPresenter extends BasePresenter<LoginMvpView> {
    private final PPSApplication mPPSApplication;
    private final DataManager mDataManager;
    private final Context mContext;

    /**
     * Only status 200 counts as a successful login; any other code, including other 2xx codes, is
     * treated as bad credentials.
     */
    private final int HTTP_OK = 200;

    /**
     * Holds the claims and account-settings subscriptions so that detachView can stop them; the
     * first login call is a Retrofit callback and is not in here.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public LoginPresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication pPSApplication) {
        this.mContext = context;
        this.mDataManager = dataManager;
        this.mPPSApplication = pPSApplication;

        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void attachView(LoginMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear, unlike unsubscribe, leaves the composite open, so subscriptions added after a
        // later attach still work.
        if (mSubscriptions != null) mSubscriptions.clear();
    }

    public void onNavigateToIntro() {
        getMvpView().navigateToIntroduction();
    }


    public void onResumed() {
        // A saved username is shown once and then reset to an empty string, so the next resume
        // leaves the field alone; an empty value means there is nothing to prefill.
        String user = mDataManager.getPrefHelper().getPrePopLoginUsername();
        if(user.length() > 0) {
            getMvpView().setUsername(user);
            mDataManager.getPrefHelper().setPrePopLoginUsername("");
        }
    }

    public void onSignUpClick() {
        getMvpView().navigateToSignUp(mContext.getString(R.string.intro_signup_url));
    }

    public void onForgotPassClick() {
        getMvpView().navigateToForgotPassword();
    }

    public void onLoginRequest(final String user, String password) {

        // The checks run in order, so only the first problem is reported: empty username, then
        // empty password, then email shape.
        if(user.isEmpty()) {
            getMvpView().showEnterUserNameMsg();
            return;
        } else if(password.isEmpty()) {
            getMvpView().showEnterPasswordMsg();
            return;
        } else if(!user.contains("@") || !user.contains(".")) {
            getMvpView().showInvalidEmailAddressMsg();
            return;
        }

        // checkViewAttached guards the steps below, which all go through getMvpView.
        checkViewAttached();
        getMvpView().showLoginDialog();

        AuthLoginModel authLoginModel = new AuthLoginModel(user, password);

        // The response body is never read, and only the status code decides the next step.
        mDataManager.getDalberiaAuthService().loginCode(authLoginModel).enqueue(new Callback<ResponseBody>() {
            // The server answered the login request
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Timber.i("response code %s", String.valueOf(response.code()));
                if (response.code() == HTTP_OK) {
                    // Claims are fetched only after the login call succeeds. subscribeOn moves the
                    // work to the IO pool, and observeOn brings results back to the main thread
                    // for the view updates.
                    Subscription subscription = mDataManager.getDalberiaAuthService().getAllClaims()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<ArrayList<AuthClaimModel>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    getMvpView().showInvalidCredMsg();
                                    getMvpView().hideLoginDialog();
                                    mDataManager.getPrefHelper().clearAuthCookie();
                                }

                                @Override
                                public void onNext(ArrayList<AuthClaimModel> authClaimModels) {

                                    // The claims list is reduced to one ClaimModel whose flags
                                    // choose the branch: suspended is checked before on hold, and
                                    // on hold before user. With none of them set, the account gets
                                    // the not-a-user error.
                                    ClaimModel userClaims = AuthUtil.isPPSUser(authClaimModels);
                                    //check account is not suspend
                                    if (userClaims.getSuspended()) {
                                        getMvpView().hideLoginDialog();
                                        getMvpView().showSuspendedMsg();
                                        mDataManager.getPrefHelper().clearAuthCookie();

                                        //check account is not on hold
                                    } else if (userClaims.getOnHold()) {
                                        getMvpView().hideLoginDialog();
                                        getMvpView().showOnHoldMsg();
                                        mDataManager.getPrefHelper().clearAuthCookie();

                                        //check is a user
                                    }else if(userClaims.getUser()) {
                                        // Settings are requested only for a user who is neither
                                        // suspended nor on hold.
                                        Subscription subscription = mDataManager.getPPSService().getAccountSettings()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(new Subscriber<AccountSettings>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        getMvpView().hideLoginDialog();
                                                        getMvpView().showInvalidCredMsg();
                                                        mDataManager.getPrefHelper().clearAuthCookie();

                                                    }

                                                    @Override
                                                    public void onNext(AccountSettings accountSettings) {
                                                        // On success the dialog closes before the
                                                        // preferences are written and the dashboard opens.
                                                        getMvpView().hideLoginDialog();

                                                        // The typed email, not a value from the server, is
                                                        // stored as the user name.
                                                        mDataManager.getPrefHelper().setAdmin(userClaims.getAdmin());
                                                        mDataManager.getPrefHelper().setUserName(user);


                                                        // An identifier is split into at most two parts, and
                                                        // the part before the first colon goes to both
                                                        // stored ids; for example "12:34:56" gives "12".
                                                        // Without a colon neither id is written.
                                                        if (userClaims.getIdentifier().contains(":")) {
                                                            String empId[] = userClaims.getIdentifier().split(":", 2);
                                                            mDataManager.getPrefHelper().setEmpID(empId[0]);
                                                            mDataManager.getPrefHelper().setContactID(empId[0]);
                                                        }

                                                        // Store the account settings on login
                                                        mDataManager.getPrefHelper().setHasDalberia(accountSettings.isHasDalberia());
                                                        mDataManager.getPrefHelper().setHasOutboundNumber(accountSettings.isHasOutboundNumber());
                                                        mDataManager.getPrefHelper().setShowRecipientLabels(accountSettings.isShowRecipientLabels());
                                                        mDataManager.getPrefHelper().setPackageType(accountSettings.getPackageType());

                                                        // Analytics and navigation come after the preference
                                                        // writes, so the dashboard starts with the settings
                                                        // already stored.
                                                        mDataManager.getAnalytics().log(AnalyticEvent.LOG_IN);
                                                        getMvpView().navigateToDash();
                                                        FirebaseCrashlytics.getInstance().setCustomKey("username", user);
                                                        FirebaseCrashlytics.getInstance().setUserId(userClaims.getIdentifier());

                                                    }
                                                });

                                        // Added to the shared composite so that detachView can
                                        // cancel the settings request.
                                        mSubscriptions.add(subscription);

                                    }else {
                                        getMvpView().hideLoginDialog();
                                        getMvpView().showNonPPSUserErrorMessage();
                                        mDataManager.getPrefHelper().clearAuthCookie();
                                    }
                                }
                            });

                    // This lets detachView cancel the claims request.
                    mSubscriptions.add(subscription);

                } else {
                    // Any answer other than 200, such as 401 or 500, gets the invalid-credentials
                    // message.
                    getMvpView().showInvalidCredMsg();
                    getMvpView().hideLoginDialog();
                    mDataManager.getPrefHelper().clearAuthCookie();
                }
            }

            // The login request could not be completed
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t, "login request");
                getMvpView().hideLoginDialog();
                // Timeouts and unknown-host errors count as connection problems; any other
                // transport failure is reported as invalid credentials.
                if (HttpErrorHelper.isTimeOut(t) || HttpErrorHelper.isUnknownHost(t)) {
                    getMvpView().showPleaseCheckConnectionPopup();
                } else {
                    getMvpView().showInvalidCredMsg();
                }
                // The cookie is cleared here, as on every other failure path.
                mDataManager.getPrefHelper().clearAuthCookie();
                Timber.d(t, this.toString());
            }
        });
    }
}
