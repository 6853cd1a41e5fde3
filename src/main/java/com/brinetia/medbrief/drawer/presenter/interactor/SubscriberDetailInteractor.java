/*
 * Loads the subscriber details for the subscription id held by UserDetail in one blocking request.
 * It hands the first entry to the callback and then stores every subscription of every returned
 * subscriber through SubscriberProvider. When there is no subscription id, nothing is requested
 * and no callback is made. The callback is optional: every use is guarded, and without one only
 * the storing happens.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.provider.SubscriberProvider;
import com.brinetia.medbrief.drawer.network.ApiBuilder;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.response_model.SubscriberDetail;
import com.brinetia.medbrief.drawer.network.response_model.Subscription;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SubscriberDetailInteractor implements Interactor {

    Callback callback;

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        try{

            String id = UserDetail.getInstance().getSubscriptionId();
            if(id != null){

                String url = ApiBuilder.getSubscriberDetailUrl(UserDetail.getInstance().getSubscriptionId());
                RestClient restClient = new RestClient<ApiService>(ApiService.class);
                ApiService api = (ApiService) restClient.getApiService();

                Call<List<SubscriberDetail>> call = api.getSubscriberDetail(url);

                Response<List<SubscriberDetail>> response = call.execute();

                if(response.isSuccessful()){

                    List<SubscriberDetail> list = response.body();


                    // The list is read only when a callback is set. An empty or null list throws
                    // here, the catch reports onError, and no subscription is stored. Without a
                    // callback, an empty list simply stores nothing.
                    if(callback != null){

                        SubscriberDetail detail = list.get(0);

                        if(detail != null){
                            // onSuccess fires before the subscriptions below are saved, so the
                            // listener cannot rely on them being stored yet.
                            callback.onSuccess(detail);
                        }
                        else {
                            callback.onError();
                        }
                    }

                    SubscriberProvider provider = new SubscriberProvider();
                    for(SubscriberDetail s : list){
                        List<Subscription> subList = s.getSubscriptions();

                        for (Subscription sub : subList ){
                            // Each subscription is saved with the first name of the subscriber
                            // that owns it.
                            provider.saveSubscriptionDetail(sub,s.getFirstname());
                        }
                    }

                }
                else {
                    if(callback != null){
                        callback.onError();
                    }
                }

            }

        }catch (Exception e){
            PrintUtil.printStackTrace(e);
            if(callback != null){
                callback.onError();
            }
        }

    }
}
