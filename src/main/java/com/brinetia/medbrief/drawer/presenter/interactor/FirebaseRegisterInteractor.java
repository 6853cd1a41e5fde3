/*
 * Sends this device's id and the current subscription id to the server in one blocking request and
 * reports through the Callback. A 2xx answer with error 0 reaches onSuccess with the
 * DeviceUpdateResponse. A non-2xx answer, another error code or any exception reaches onError.
 * setCallback must be called before run, because the callback is used without a null check.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.model.DeviceUpdateResponse;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

import retrofit2.Call;
import retrofit2.Response;

public class FirebaseRegisterInteractor implements Interactor {

    Callback callback;
    String deviceId;

    public FirebaseRegisterInteractor(String deviceId){
        this.deviceId = deviceId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        try{
            String subscriberId =  UserDetail.getInstance().getSubscriptionId();
            // Without a subscription id, the literal "1" is sent in its place, so the request
            // still goes out.
            if(subscriberId == null){
                subscriberId = "1";
            }

            RestClient restClient = new RestClient<ApiService>(ApiService.class);
            ApiService api = (ApiService) restClient.getApiService();

            Call<DeviceUpdateResponse> call = api.updateDeviceInfo("1",subscriberId,deviceId);
            // execute blocks until the reply arrives.
            Response<DeviceUpdateResponse> response = call.execute();

            if(response.isSuccessful()){

                DeviceUpdateResponse deviceUpdateResponse = response.body();
                if(deviceUpdateResponse.getError() == 0){
                    callback.onSuccess(deviceUpdateResponse);
                }
                else {
                    callback.onError();
                }
            }
            else {
                callback.onError();
            }
        }
        catch (Exception e){
            PrintUtil.printStackTrace(e);
            callback.onError();
        }

    }
}
