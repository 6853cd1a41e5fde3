/*
 * Changes the password on the server in one blocking request and reports the outcome through the
 * Callback. The constructor takes the old and new passwords. setCallback must be called before
 * run, because every path of run calls the callback without a null check. run reads the
 * subscription id from the UserDetail singleton and builds the API client. A 2xx answer whose
 * error is 0 goes to onSuccess; any other answer, or an exception, goes to onError.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordProfile implements Interactor {

    Callback callback;

    String oldPassword;
    String newPassword;

    public ChangePasswordProfile(String oldPassword,String newPassword){
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        try{
            String id = UserDetail.getInstance().getSubscriptionId();

            RestClient restClient = new RestClient<ApiService>(ApiService.class);
            ApiService api = (ApiService) restClient.getApiService();

            // The new password fills both the third and the fourth argument.
            Call<LoginResponse> call = api.changePassword(id,oldPassword,newPassword,newPassword);


            // execute blocks this thread until the reply arrives, so run belongs on a worker
            // thread.
            Response<LoginResponse> response = call.execute();

            if(response.isSuccessful()){

                LoginResponse loginResponse = response.body();

                if(loginResponse.getError() == 0){

                    callback.onSuccess(response.body());
                }else {
                    callback.onError();
                }

            }else {
                callback.onError();
            }


        }catch (Exception e){
            PrintUtil.printStackTrace(e);
            callback.onError();
        }

    }
}
