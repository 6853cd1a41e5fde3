/*
 * Requests a verification code with one synchronous requestVerifyCode call, which blocks run()'s
 * thread until it answers or fails. The callback gets onSuccess only for a 2xx status whose error
 * flag is 0, and onError for a refused status, a nonzero flag or any exception.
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

/**
 * Asks the server to send a verification code for email; the LoginResponse handed to the callback
 * carries that code. The callback must be set before run().
 */
public class RecoverPasswordInteractor implements Interactor {

    Callback callback;

    String email;

    public RecoverPasswordInteractor(String email){
        this.email = email;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        try{

            RestClient restClient = new RestClient<ApiService>(ApiService.class);
            ApiService api = (ApiService) restClient.getApiService();

            Call<LoginResponse> call = api.requestVerifyCode(email);

            Response<LoginResponse> response = call.execute();

            if(response.isSuccessful()){

                LoginResponse loginResponse = response.body();

                // Unlike LoginInteractor, a nonzero flag is not passed on, so the caller cannot
                // show the server's message.
                if(loginResponse.getError() == 0){
                    callback.onSuccess(loginResponse);
                }else {
                    callback.onError();
                }

            }else {
                callback.onError();
            }

        }catch (Exception e){
            // A failed connection and a 2xx answer with no body, whose getError throws, both end
            // here.
            PrintUtil.printStackTrace(e);
            callback.onError();
        }

    }
}
