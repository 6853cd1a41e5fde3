/*
 * Posts a subscriber's reading history or disliked news ids to the server, using values set
 * beforehand through the three setters. Each sync method builds its own RestClient and blocks on
 * execute. A non-2xx reply or any exception becomes a RemoteException after the stack trace is
 * printed.
 */
package com.brinetia.medbrief.drawer.network;

import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;

import retrofit2.Response;

public class SyncDataInteractor {

    String ids;
    String subscriptionId;
    int type;

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Because execute blocks, this must run off the UI thread. The catch also catches the
     * RemoteException thrown for an unsuccessful reply and throws a new one in its place. response
     * is still null there if execute itself threw.
     */
    public void syncData() throws RemoteException {
        RestClient restClient = new RestClient(ApiService.class);
        Response<LoginResponse> response = null;
        try {
            ApiService api = (ApiService) restClient.getApiService();
            response = api.syncUserData(String.valueOf(type), subscriptionId, ids).execute();

            if (!response.isSuccessful()) {
                throw new RemoteException(response);
            }
        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
            throw new RemoteException(response);
        }
    }

    public void syncDislikesFeeds() throws RemoteException {
        RestClient restClient = new RestClient(ApiService.class);
        Response<LoginResponse> response = null;
        try {
            ApiService api = (ApiService) restClient.getApiService();
            response = api.syncUnlikes(subscriptionId, ids).execute();
            if (!response.isSuccessful()) {
                throw new RemoteException(response);
            }
        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
            throw new RemoteException(response);
        }
    }

}
