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
 * Logs in with email and password and reports the LoginResponse through the callback, which must
 * be set before run().
 */
public class LoginInteractor implements Interactor {

    Callback callback;

    String email;
    String password;

    public LoginInteractor(String email, String password){
        this.email = email;
        this.password = password;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        try{

            RestClient restClient = new RestClient<ApiService>(ApiService.class);
            ApiService api = (ApiService) restClient.getApiService();

            Call<LoginResponse> call = api.login(email,password);

            // execute() is a blocking Retrofit call, so run() must be called off the main thread.
            Response<LoginResponse> response = call.execute();

            if(response.isSuccessful()){

                LoginResponse loginResponse = response.body();

                // Any answered body goes to onSuccess, which reads its error flag and message; a
                // non-2xx status or any exception ends in onError.
                callback.onSuccess(loginResponse);

            }else {
                callback.onError();
            }

        }catch (Exception e){
            PrintUtil.printStackTrace(e);
            callback.onError();
        }

    }
}
