/*
 * Declares the account server's Retrofit endpoints for login, password reset and forgot-password,
 * claims and user lookups, and builds a client for them. Creator picks the base URL from the
 * environment stored in preferences. It builds a Gson with a shared type adapter factory and a
 * date pattern, and an OkHttp client with a cookie jar, an interceptor and 60-second timeouts,
 * then returns the generated implementation. Methods returning Call run only when the caller
 * executes or enqueues them, and Observable methods run when subscribed.
 */
package com.dalberia.pps.data.remote.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalberia.pps.R;
import com.dalberia.pps.core.interfaces.IPreferencesHelper;
import com.dalberia.pps.data.remote.helpers.PPSCookieJar;
import com.dalberia.pps.data.remote.helpers.ReceivedInterceptor;
import com.dalberia.pps.models.auth.AuthChangePasswordModel;
import com.dalberia.pps.models.auth.AuthClaimModel;
import com.dalberia.pps.models.auth.AuthForgotPassModel;
import com.dalberia.pps.models.auth.AuthLoginModel;
import com.dalberia.pps.models.auth.AuthResponseModel;
import com.dalberia.pps.models.auth.AuthUserDetailsResponseModel;
import com.dalberia.pps.models.auth.AuthUserResponseModel;
import com.dalberia.pps.util.MyGsonTypeAdapterFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface DalberiaAuthService {

    /**
     * Hits the same endpoint as login but returns the undecoded body as a Call, so the caller
     * parses it and gets enqueue callbacks on the main thread through the executor set in Creator.
     */
    @POST("/Account/Login")
    Call<ResponseBody> loginCode(@Body AuthLoginModel loginModel);

    @POST("/Account/Login")
    Observable<AuthResponseModel> login(@Body AuthLoginModel loginModel);

    @POST("/Account/ForgotPassword")
    Observable<AuthResponseModel> forgotPassword(@Body AuthForgotPassModel loginModel);

    /**
     * The body is decoded by Gson as a JSON boolean; with the RxJava adapter a non-2xx status
     * arrives as an HttpException error, not as false.
     */
    @POST("/Account/Reset")
    Observable<Boolean> reset(@Body AuthChangePasswordModel model);

    @GET("/Account/GetAllClaims")
    Observable<ArrayList<AuthClaimModel>> getAllClaims();

    @GET("/Account/GetUser")
    Call<AuthUserResponseModel> getUser();

    @GET("/Account/HasMultipleProducts")
    Call<Boolean> hasMultipleProducts();

    @GET("/Account/GetUserDetails")
    Observable<AuthUserDetailsResponseModel> getUserDetails();

    class Creator {
        public static DalberiaAuthService newDalberiaAuthService(Context context, IPreferencesHelper preferencesHelper) {

            String SECURE_API_URL;

            // Any environment constant other than the four listed falls to the default URL; a null
            // environment makes the switch itself throw NullPointerException.
            switch(preferencesHelper.getEnvironment()) {

                case DEV:
                    SECURE_API_URL = context.getString(R.string.secure_dev);
                    break;
                case TEST:
                    SECURE_API_URL = context.getString(R.string.secure_test);
                    break;
                case AS_LIVE:
                    SECURE_API_URL = context.getString(R.string.secure_as_live);
                    break;
                case LIVE:
                    SECURE_API_URL = context.getString(R.string.secure_live);
                    break;
                default:
                    SECURE_API_URL = "https://test-secure.service.example/";
                    break;
            }

            // The quoted Z in the date pattern is matched as literal text, not read as a zone
            // offset, and the pattern requires three millisecond digits.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create();

            // OkHttp hands cookies from responses to the jar and attaches the ones it returns to
            // later requests.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new PPSCookieJar(context))
                    .addInterceptor(new ReceivedInterceptor())
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(SECURE_API_URL)
                    .client(okHttpClient)
                    // Call callbacks run on the main thread, as Retrofit's Android platform does.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            // Each call builds a new OkHttp client and cookie jar instance, so two services
            // created this way do not share a connection pool.
            return retrofit.create(DalberiaAuthService.class);
        }
    }
}
