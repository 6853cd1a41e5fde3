/*
 * Declares the Retrofit endpoints for feeds, specialities, subscriber accounts, passwords, device
 * registration and reading history. Each returns a Call that the caller runs with execute or
 * queues. The POST methods send their arguments as form fields under the names given in @Field.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the
 * implementation. The two @Url methods instead take a complete URL, which ApiBuilder builds.
 */
package com.brinetia.medbrief.drawer.network;

import com.brinetia.medbrief.drawer.network.model.DeviceUpdateResponse;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.network.response_model.SpecialityResponse;
import com.brinetia.medbrief.drawer.network.response_model.SubscriberDetail;
import com.brinetia.medbrief.drawer.network.response_model.feeds.FeedsGson;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * This interface provides apis that this application will use.
 */

public interface ApiService {

    @GET
    Call<FeedsGson> getFeeds(@Url String url);

    @GET("specialities/all/format/json")
    Call<List<SpecialityResponse>> getSpeciality();

    /**
     * Takes the URL from ApiBuilder.getSubscriberDetailUrl; the response body is a JSON array,
     * read here as a list.
     */
    @GET
    Call<List<SubscriberDetail>> getSubscriberDetail(@Url String url);

    @FormUrlEncoded
    @POST("subscribers/add/format/json")
    Call<LoginResponse> registerUser(@Field("firstname") String firstName,
                                     @Field("lastname") String lastName,
                                     @Field("gender") String gender,
                                     @Field("address") String address,
                                     @Field("country") String country,
                                     @Field("state") String state,
                                     @Field("city") String city,
                                     @Field("mobile") String mobile,
                                     @Field("email") String email,
                                     @Field("password") String password,
                                     @Field("speciality_ids") String specialityIds);

    @FormUrlEncoded
    @POST("subscribers/update/format/json")
    Call<LoginResponse> updateUser(@Field("id") String subcId,
                                     @Field("firstname") String firstName,
                                     @Field("lastname") String lastName,
                                     @Field("gender") String gender,
                                     @Field("address") String address,
                                     @Field("country") String country,
                                     @Field("state") String state,
                                     @Field("city") String city,
                                     @Field("mobile") String mobile,
                                     @Field("email") String email,
                                     @Field("old_email") String oldEmail,
                                     @Field("speciality_ids") String specialityIds);

    @FormUrlEncoded
    @POST("notification/sendemailtoadmin/format/json")
    Call<LoginResponse> sendEmail(@Field("subscriber_id") String subcId,
                                  @Field("news_id") String newsId);

    @FormUrlEncoded
    @POST("subscribers/login/format/json")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("subscribers/forgetpwd/format/json/")
    Call<LoginResponse> requestVerifyCode(@Field("email") String email);

    /**
     * This overload posts to newpwd keyed by email, with no current password. The four-argument
     * overload below posts to changepwd keyed by subscriber id and requires the current password.
     */
    @FormUrlEncoded
    @POST("subscribers/newpwd/format/json/")
    Call<LoginResponse> changePassword(@Field("email") String email,
                                       @Field("new_password") String new_password,
                                       @Field("new_conf_password") String new_conf_password);

    @FormUrlEncoded
    @POST("subscribers/changepwd/format/json/")
    Call<LoginResponse> changePassword(@Field("id") String id,
                                       @Field("current_password") String current_password,
                                       @Field("new_password") String new_password,
                                       @Field("new_conf_password") String new_conf_password);

    /**
     * encoded = true tells Retrofit the device value is already URL-encoded, so it is sent as
     * given and the caller must encode it.
     */
    @FormUrlEncoded
    @POST("notification/adddeviceinfo/format/json/")
    Call<DeviceUpdateResponse> updateDeviceInfo(@Field("type") String type,
                                                @Field("subscriber_id") String subcId,
                                                @Field(value = "device", encoded = true) String deviceInfo);

    @FormUrlEncoded
    @POST("subscribers/subscribe/format/json")
    Call<LoginResponse> subscriberSpeciality(@Field("type") String type,
                                             @Field("subscriber_id") String subcId,
                                             @Field("speciality_id") String specId,
                                             @Field("subscription_type") String subType);

    /**
     * news_ids and subscriber_id are single strings here, as in syncUserData; SyncDataInteractor
     * fills them from its ids and subscriptionId fields.
     */
    @FormUrlEncoded
    @POST("subscribers/dislike/format/json")
    Call<LoginResponse> syncUnlikes(@Field("subscriber_id") String subscriberId, @Field("news_ids") String newsIds);

    /**
     * type is a string field; SyncDataInteractor sends its int type as decimal text, so 2 becomes
     * "2".
     */
    @FormUrlEncoded
    @POST("subscribers/adduserhistory/format/json")
    Call<LoginResponse> syncUserData(@Field("type") String type,
                                     @Field("subscriber_id") String subcId,
                                     @Field("news_ids") String newsIds);
}
