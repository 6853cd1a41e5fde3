/*
 * Sends an edited profile, held in a SubscriberDetail, to the server in one blocking request and
 * reports through the Callback. The request goes out only when UserDetail has a subscription id;
 * without one, run returns without calling back. A 2xx answer with error 0 reaches onSuccess, and
 * any other error code reaches onError. A non-2xx answer or an exception calls onError only when a
 * callback is set.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.network.response_model.SubscriberDetail;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateProfileInteractor implements Interactor {

    Callback callback;
    SubscriberDetail detail;

    public UpdateProfileInteractor(SubscriberDetail detail){
        this.detail = detail;
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {

            String id = UserDetail.getInstance().getSubscriptionId();
            if (id != null) {

                RestClient restClient = new RestClient<ApiService>(ApiService.class);
                ApiService api = (ApiService) restClient.getApiService();

                // The profile id comes from detail, not from UserDetail, and the old email is sent
                // alongside the new one with the speciality ids.
                Call<LoginResponse> call = api.updateUser(detail.getId(), detail.getFirstname(), detail.getLastname(), detail.getGender(), detail.getAddress(),
                        detail.getCountry(), detail.getState(), detail.getCity(), detail.getMobile(), detail.getEmail(),detail.getOldEmail(),detail.getSpecialityIds());

                Response<LoginResponse> response = call.execute();

                if (response.isSuccessful()) {
                     LoginResponse res = response.body();

                     // A null body from a 2xx answer throws here and ends in the catch.
                     if(res.getError() == 0){
                         callback.onSuccess(res);
                     }
                     else {
                         callback.onError();
                     }

                } else {
                    if (callback != null) {
                        callback.onError();
                    }
                }



            }
        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
