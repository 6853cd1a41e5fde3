/*
 * Downloads the speciality list in one blocking request, saves it through SpecialityProvider and
 * then passes the same list to onSuccess. No error field is checked, so any 2xx answer counts as
 * success. A non-2xx answer or an exception calls onError. The callback must be set before run.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.provider.SpecialityProvider;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.response_model.SpecialityResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SpecialityInteractor implements  Interactor{

    Callback callback;

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        try{

            RestClient restClient = new RestClient<ApiService>(ApiService.class);
            ApiService api = (ApiService) restClient.getApiService();

            Call<List<SpecialityResponse>> call = api.getSpeciality();

            Response<List<SpecialityResponse>> res = call.execute();

            if(res.isSuccessful()){
                List<SpecialityResponse> list = res.body();

                SpecialityProvider provider = new SpecialityProvider();
                // Saving comes first, so a listener that reads from SpecialityProvider in
                // onSuccess sees the new list.
                provider.saveSpeciality(list);

                callback.onSuccess(list);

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
