/*
 * Fetches one page of news feeds on each run, stores every item and pushes that page's display
 * list to FeedsHolder. The static pageNo is advanced before each request, and size counts the
 * items this instance has received, so askForNextPage can tell whether another page is due.
 * storeFeeds saves each News through FeedsProvider and leaves out the item matching the pending
 * notification id. It then lets UtilFunction.addADs add ads for the page and hands the list to
 * FeedsHolder, all before the callback hears of success.
 */
package com.brinetia.medbrief.drawer.presenter.interactor;

import com.application.common.callback.Callback;
import com.application.common.executor.Interactor;
import com.application.common.util.PrintUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.network.ApiBuilder;
import com.brinetia.medbrief.drawer.network.ApiService;
import com.brinetia.medbrief.drawer.network.RestClient;
import com.brinetia.medbrief.drawer.network.response_model.feeds.FeedsGson;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FeedsInteractor implements Interactor {

    Callback<FeedsGson> callback;

    /**
     * Static, so every instance shares one counter; starting from 0, the first run asks for page
     * 1.
     */
    public static int pageNo = 0;

    int id;

    public void setCallback(Callback<FeedsGson> callback) {
        this.callback = callback;
    }

    /**
     * Running total of news items this instance has received across pages.
     */
    int size = 0;

    @Override
    public void run() {
        try {
            // Advanced before the request, so a page whose request fails is not asked for again by
            // the next run.
            pageNo += 1;

            String url = ApiBuilder.getFeedsUrl(pageNo);

            RestClient restClient = new RestClient<ApiService>(ApiService.class);
            ApiService api = (ApiService) restClient.getApiService();

            Call<FeedsGson> call = api.getFeeds(url);

            Response<FeedsGson> response = call.execute();

            if (response.isSuccessful()) {

                FeedsGson feeds = response.body();

                int error = feeds.getError();
                if (error == 0) {
                    storeFeeds(feeds);

                    // Nothing is reported when no callback is set.
                    if (callback != null) {
                        callback.onSuccess(feeds);
                    }
                } else if (callback != null) {
                    callback.onError();
                }
            } else if (callback != null) {

                callback.onError();
            }


        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public void storeFeeds(FeedsGson feeds) {
        int error = feeds.getError();
        if (error == 0){

            size = size + feeds.getNews().size();

            String baseUrl = feeds.getBaseUrl();

            FeedsProvider provider = new FeedsProvider();

            List<Feeds> list = new ArrayList<>();

            for (int i = 0; i < feeds.getNews().size(); i++) {

                News f = feeds.getNews().get(i);

                provider.saveFeeds(f, baseUrl);


                // A matching item is still saved but kept out of the list, and the id is cleared,
                // so only the first match is dropped.
                if(!StringUtils.ifStringMatches(f.getId(),App.getNotificationId())){
                    list.add(createFeedsObject(f));
                }
                else {
                    App.setNotificationId(null);
                }

            }
            list = UtilFunction.addADs(list, pageNo);

            FeedsHolder.getHolder().feedsChanged(list);
        }

    }

    /**
     * Fetches another page only while the count differs from tot. With size 20 and tot 45, run
     * loads the next page; with size 45 it does nothing. run executes on the calling thread.
     */
    public void askForNextPage(int tot){

        if(size != tot){
            run();
        }

    }

    public Feeds createFeedsObject(News f){
        return UtilFunction.createFeedsObject(f);
    }
}
