/*
 * Sends the fields of a RegistrationDetail to the server in one blocking request and reports the
 * result through the Callback. The client and service are held in fields and rebuilt on every run.
 * setCallback must be called before run, since every path calls the callback without a null check.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.provider.SpecialityProvider;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers a user from RegistrationDetail. A 2xx answer reaches onSuccess with its body, even
 * when the body's error is not 0 (the presenter shows its message); with error 0 it needs
 * subscribeforSpeciality to return true as well. Anything else calls onError.
 */
public class RegistrationInteractor implements Interactor {

    Callback callback;
    RegistrationDetail detail;

    public RegistrationInteractor(RegistrationDetail detail){
        this.detail = detail;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    RestClient restClient = null;
    ApiService api = null;

    @Override
    public void run() {

        try{


             restClient = new RestClient<ApiService>(ApiService.class);
             api = (ApiService) restClient.getApiService();



            // The argument order must match registerUser's parameters, which end with the fixed
            // "2".
            Call<LoginResponse> call = api.registerUser(detail.getFirstname(),detail.getLastname(),
                    detail.getGender(),detail.getAddress(),detail.getCountry(),detail.getState(),detail.getCity(),
                    detail.getMobile(),detail.getEmail(),detail.getPassword(),"2");

            // execute blocks until the reply arrives, so run belongs on a worker thread.
            Response<LoginResponse> response = call.execute();

            if(response.isSuccessful()){
                LoginResponse res = response.body();

                if(res.getError() == 0){


                    if(subscribeforSpeciality(res)){
                        callback.onSuccess(res);
                    }
                    else {
                        callback.onError();
                    }

                }else {
                    // The presenter shows the message of a refused registration.
                    callback.onSuccess(res);
                }
            }else {
                callback.onError();
            }

        }catch (Exception e){
            // A null body from a 2xx reply throws at getError and also lands here, ending in
            // onError.
            PrintUtil.printStackTrace(e);
            callback.onError();
        }
    }

    public boolean subscribeforSpeciality(LoginResponse res) throws Exception{
        return true;
    }

    /**
     * Passes the id of each entry to SpecialityProvider.updateSelectedSpeciality, one call per
     * entry; an empty list changes nothing.
     */
    public void setSelectedSpeciality(List<Speciality> list){

        SpecialityProvider provider = new SpecialityProvider();

        for(int i=0;i<list.size();i++){
            provider.updateSelectedSpeciality(list.get(i).getId());
        }

    }


}
