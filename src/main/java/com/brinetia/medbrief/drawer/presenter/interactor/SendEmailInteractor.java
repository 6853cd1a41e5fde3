/*
 * Calls the server's sendEmail with a subscriber id and an id in one blocking request, reporting
 * through the Callback. setId, setSubscriberId and setCallback must all be called before run, and
 * the ids are sent as given. A 2xx answer with error 0 reaches onSuccess. Anything else, including
 * an exception, reaches onError.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;

import retrofit2.Call;
import retrofit2.Response;

public class SendEmailInteractor implements Interactor {

    Callback<LoginResponse> callback;
    String id;
    String subscriberId;

    public void setCallback(Callback<LoginResponse> callback) {
        this.callback = callback;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setSubscriberId(String subscriberId){
        this.subscriberId = subscriberId;
    }

    @Override
    public void run() {

        try {

            RestClient restClient = new RestClient<ApiService>(ApiService.class);
            ApiService api = (ApiService) restClient.getApiService();


            // The subscriber id goes first, then the id.
            Call<LoginResponse> call = api.sendEmail(subscriberId,id);
            Response<LoginResponse> response = call.execute();

            if (response.isSuccessful()) {

                // A null body throws at getError and is reported through the catch.
                LoginResponse loginResponse = response.body();

                if(loginResponse.getError() == 0){
                    callback.onSuccess(loginResponse);
                }
                else {

                    callback.onError();
                }
            }
            else {

                callback.onError();
            }



        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
            callback.onError();
        }

    }
}
