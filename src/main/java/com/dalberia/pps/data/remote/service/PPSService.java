/*
 * Declares the main mobile API's Retrofit endpoints for recipients, account settings, VIP and
 * blocked lists, voicemail greetings, messages and call history, and builds a client for them.
 * Creator chooses the base URL from the stored environment, uses the same Gson and OkHttp setup as
 * the auth service, and returns the generated implementation. Nearly every method returns an
 * RxJava Observable that runs the request when subscribed. The file endpoints take a full or
 * relative URL and stream the body instead of buffering it. Write endpoints that return
 * ResponseBody leave the reply undecoded.
 */
package com.dalberia.pps.data.remote.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalberia.pps.R;
import com.dalberia.pps.core.interfaces.IPreferencesHelper;
import com.dalberia.pps.data.remote.helpers.PPSCookieJar;
import com.dalberia.pps.data.remote.helpers.ReceivedInterceptor;
import com.dalberia.pps.models.PPS.AccountCheck;
import com.dalberia.pps.models.PPS.AccountSettings;
import com.dalberia.pps.models.PPS.ActiveRecipient;
import com.dalberia.pps.models.PPS.Blocked;
import com.dalberia.pps.models.PPS.Call;
import com.dalberia.pps.models.PPS.CallPath;
import com.dalberia.pps.models.PPS.GreetingPlay;
import com.dalberia.pps.models.PPS.Message;
import com.dalberia.pps.models.PPS.MyDetails;
import com.dalberia.pps.models.PPS.NumberList;
import com.dalberia.pps.models.PPS.OtherRecipient;
import com.dalberia.pps.models.PPS.OutboundNumber;
import com.dalberia.pps.models.PPS.OutboundNumberUpdate;
import com.dalberia.pps.models.PPS.PurchasedNumber;
import com.dalberia.pps.models.PPS.RecipientSetActiveUpdate;
import com.dalberia.pps.models.PPS.RecipientSettings;
import com.dalberia.pps.models.PPS.RecipientsSummary;
import com.dalberia.pps.models.PPS.Vip;
import com.dalberia.pps.models.PPS.VipAdd;
import com.dalberia.pps.models.PPS.VoicemailProfile;
import com.dalberia.pps.util.MyGsonTypeAdapterFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface PPSService {

    @GET("/mobile/v1/Recipients")
    Observable<List<RecipientsSummary>> getRecipients();

    /**
     * Read through the Gson converter, so the body is expected to be a JSON string value.
     */
    @GET("/mobile/v1/info")
    Observable<String> getInfo();

    @GET("/mobile/v1/AccountSettings")
    Observable<AccountSettings> getAccountSettings();

    @GET("/mobile/v1/AccountSettings/AccountCheck")
    Observable<AccountCheck> getAccountCheck();

    @POST("/mobile/v1/AccountSettings")
    Observable<ResponseBody> postAccountSettings(@Body AccountSettings accountSettings);

    @GET("/mobile/v1/MyDetails")
    Observable<MyDetails> getMyDetails();

    @POST("/mobile/v1/MyDetails")
    Observable<ResponseBody> postMyDetails(@Body MyDetails myDetails);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null recipient sends the
     * request with no recipient filter.
     */
    @GET("/mobile/v1/numberList")
    Observable<NumberList> getNumberList(@Query("recipient") String recipient);

    @POST("/mobile/v1/numberList")
    Observable<ResponseBody> postNumberList(@Body NumberList numberList);

    @GET("/mobile/v1/recipients/otherRecipient")
    Observable<String> getOtherRecipient(@Query("recipient") String recipient);

    @POST("/mobile/v1/recipients/otherRecipient")
    Observable<ResponseBody> postOtherRecipient(@Body OtherRecipient otherRecipient);

    @GET("/mobile/v1/recipients/settings")
    Observable<RecipientSettings> getRecipientSettings(@Query("recipient") String recipient);

    @POST("/mobile/v1/recipients/settings")
    Observable<ResponseBody> postRecipientSettings(@Body RecipientSettings recipientSettings);

    @POST("mobile/v1/recipients/active")
    Observable<ResponseBody> postActiveRecipient(@Body ActiveRecipient activeRecipient);

    @GET("/mobile/v1/PurchasedNumber")
    Observable<List<PurchasedNumber>> getPurchasedNumber();

    @GET("/mobile/v1/VoicemailGreeting/GetActive")
    Observable<VoicemailProfile> getVoicemailGetActive(@Query("recipient") String recipient);

    @GET("/mobile/v1/VoicemailGreeting/Recipient")
    Observable<List<GreetingPlay>> getVoicemailGreetingForRecipient(@Query("recipient") String recipient);

    /**
     * The greeting id goes in the query string; a DELETE here carries no body.
     */
    @DELETE("/mobile/v1/VoicemailGreeting/Delete")
    Observable<ResponseBody> deleteVoicemailGreeting(@Query("id") String id);


    @POST("/mobile/v1/VoicemailGreeting/SetActive")
    Observable<ResponseBody> postVoicemailGreetingSetActive(@Body RecipientSetActiveUpdate recipientSetActiveUpdate);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> getFileRx(@Url String url);

    /**
     * Fully qualified because the imported Call names the model class used by the call history
     * endpoints.
     */
    @Streaming
    @GET
    retrofit2.Call<ResponseBody> getFile(@Url String url);

    /**
     * Each map key becomes the name of one multipart form-data part, and its RequestBody supplies
     * that part's content and media type.
     */
    @POST("/mobile/v1/VoicemailGreeting/BusinessUpload")
    @Multipart
    Observable<ResponseBody> postVoicemailGreetingForBusiness(@PartMap Map<String, RequestBody> files);

    @POST("/mobile/v1/VoicemailGreeting/RecipientUpload")
    @Multipart
    Observable<ResponseBody> postVoicemailGreetingForRecipient(@PartMap Map<String, RequestBody> files);


    @GET("/mobile/v1/OutboundNumber")
    Observable<OutboundNumber> getOutboundNumber(@Query("caller") String caller);

    @POST("/mobile/v1/OutboundNumber")
    Observable<ResponseBody> postOutboundNumber(@Body OutboundNumberUpdate outboundNumberUpdate);

    @GET("/mobile/v1/vip/list")
    Observable<List<Vip>> getVipList();

    @GET("/mobile/v1/vip")
    Observable<List<Vip>> getVip(@Query("recipient") String recipient);

    /**
     * Shares its path and verb with postUpdateVip; only the body type, VipAdd here and Vip there,
     * differs.
     */
    @POST("/mobile/v1/vip")
    Observable<ResponseBody> postVip(@Body VipAdd VipAdd);

    @DELETE("/mobile/v1/vip/Delete")
    Observable<ResponseBody> deleteVip(@Query("id") String id);

    @POST("/mobile/v1/vip")
    Observable<ResponseBody> postUpdateVip(@Body Vip vip);

    @GET("/mobile/v1/blocked")
    Observable<List<Blocked>> getBlocked();

    @POST("/mobile/v1/blocked")
    Observable<ResponseBody> postBlocked(@Body Blocked blocked);

    @DELETE("/mobile/v1/blocked/Delete")
    Observable<ResponseBody> deleteBlocked(@Query("id") String id);

    @GET("/mobile/v1/callpath")
    Observable<CallPath> getCallPath(@Query("recipient") String recipient);

    @POST("/mobile/v1/callpath")
    Observable<ResponseBody> postCallPath(@Body CallPath callPath);

    @GET("/mobile/v1/Messages/Latest")
    Observable<List<Message>> getLatestMessage();



    /**
     * The unread count is decoded from a bare JSON number.
     */
    @GET("/mobile/v1/Messages/Unread")
    Observable<Integer> getMessagesUnreadCount();

    @GET("/mobile/v1/Messages/UnreadTotal")
    Observable<Integer> getTotalUnreadCount();

    /**
     * Every parameter is a String, so count is sent as written, for example "20" gives count=20;
     * null parameters are dropped from the URL.
     */
    @GET("/mobile/v1/Messages")
    Observable<List<Message>> getMessages(
            @Query("from") String typeOfMessagesFrom,
            @Query("searchTerm") String searchTerm,
            @Query("MessageType") String messageType,
            @Query("count") String count);

    /**
     * Pages relative to the given messageId; getPreviousMessage mirrors it in the other direction.
     */
    @GET("/mobile/v1/Messages/Next")
    Observable<List<Message>> getNextMessage(
            @Query("messageId") String messageId,
            @Query("MessageType") String messageType);

    @GET("/mobile/v1/Messages/Previous")
    Observable<List<Message>> getPreviousMessage(
            @Query("messageId") String messageId,
            @Query("MessageType") String messageType);

    @POST("/mobile/v1/Messages/ReadMessage")
    Observable<ResponseBody> postMessageRead(@Query("messageId") String messageId);

    @POST("/mobile/v1/Messages/ReadVoicemail")
    Observable<ResponseBody> postVoicemailRead(@Query("messageId") String messageId);

    @DELETE("/mobile/v1/Messages/DeleteMessage")
    Observable<ResponseBody> deleteMessage(@Query("messageId") String messageId);

    @DELETE("/mobile/v1/Messages/DeleteVoicemail")
    Observable<ResponseBody> deleteVoicemail(@Query("messageId") String messageId);



    /**
     * The outbound query parameter is filled from callerRecipientMobile, and missed is passed as
     * text.
     */
    @GET("/mobile/v1/Calls")
    Observable<List<Call>> getCalls(
            @Query("from") String typeOfCallFrom,
            @Query("outbound") String callerRecipientMobile,
            @Query("missed") String missed,
            @Query("count") String count);

    @GET("/mobile/v1/Calls/Next")
    Observable<List<Call>> getNextCall(
            @Query("callId") String callId,
            @Query("outbound") String callerRecipientMobile,
            @Query("missed") String missed);

    @GET("/mobile/v1/Calls/Previous")
    Observable<List<Call>> getPreviousCall(
            @Query("callId") String callId,
            @Query("outbound") String callerRecipientMobile,
            @Query("missed") String missed);

    @GET("/mobile/v1/Calls/Unread")
    Observable<Integer> getCallsUnreadCount();

    @POST("/mobile/v1/Calls/Read")
    Observable<ResponseBody> postCallRead(@Query("callId") String callId);

    @DELETE("/mobile/v1/Calls/Delete")
    Observable<ResponseBody> deleteCall(@Query("callId") String callId);

    /**
     * Gson writes the list as a JSON array of id strings, for example two ids give ["a","b"].
     */
    @POST("/mobile/v1/Calls/List/DeleteList")
    Observable<ResponseBody> postDeleteCallList(@Body List<String> callIdList);





    class Creator {
        public static PPSService newPPSService(Context context, IPreferencesHelper preferencesHelper) {
            String API_URL;
            // As in the auth service, other constants take the default URL and a null environment
            // throws in the switch.
            switch (preferencesHelper.getEnvironment()) {
                case DEV:
                    API_URL = context.getString(R.string.api_dev);
                    break;
                case TEST:
                    API_URL = context.getString(R.string.api_test);
                    break;
                case AS_LIVE:
                    API_URL = context.getString(R.string.api_as_live);
                    break;
                case LIVE:
                    API_URL = context.getString(R.string.api_live);
                    break;
                default:
                    API_URL = "https://test-pocket.service.example";
                    break;
            }

            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create();

            // A fresh client and cookie jar instance is created per call, matching the auth
            // service setup.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new PPSCookieJar(context))
                    .addInterceptor(new ReceivedInterceptor())
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();


            // No callback executor is set here, so Retrofit's platform default applies to getFile
            // callbacks. RxJavaCallAdapterFactory.create() adds no scheduler, so requests run on
            // whatever thread subscribes.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return retrofit.create(PPSService.class);

        }
    }
}
