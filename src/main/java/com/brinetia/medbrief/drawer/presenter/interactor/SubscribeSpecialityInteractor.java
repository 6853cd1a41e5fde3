/*
 * Subscribes the id to a comma-separated set of speciality ids on the server. Once the server
 * accepts, it marks the same ids as selected through SpecialityProvider and then calls onSuccess.
 * A null body, which Retrofit gives for a non-2xx answer, or an error code other than 0 calls
 * onError.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.provider.SpecialityProvider;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;

import retrofit2.Call;

public class SubscribeSpecialityInteractor implements Interactor {

    Callback callback;
    String id;
    String spcialityIds;

    public SubscribeSpecialityInteractor(String id,String spcialityIds){
        this.id = id;
        this.spcialityIds = spcialityIds;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // These lines and the creation of the call sit outside the try, so an exception here
        // reaches the caller of run instead of onError.
        RestClient restClient = new RestClient<ApiService>(ApiService.class);
        ApiService api = (ApiService) restClient.getApiService();

        Call<LoginResponse> call = api.subscriberSpeciality("1",id,spcialityIds,"1");

        try{
            LoginResponse loginResponse = call.execute().body();

            if (loginResponse != null && loginResponse.getError() == 0) {
                // The selection changes only after the server accepts, and before onSuccess, so
                // the listener sees it.
                setSelectedSpeciality(spcialityIds);
                callback.onSuccess(loginResponse);
            } else {
                callback.onError();
            }
        }
        catch (Exception e){
            PrintUtil.printStackTrace(e);
            callback.onError();
        }

    }

    public void setSelectedSpeciality(String ids){

        // For "3,7" this gives "3" and "7", each marked selected in turn; parts are not trimmed,
        // so " 7" would be passed as is.
        String list[] = ids.split(",");


        SpecialityProvider provider = new SpecialityProvider();

        for(int i=0;i<list.length;i++){
            provider.updateSelectedSpeciality(list[i]);
        }

    }

}
