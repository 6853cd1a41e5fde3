/*
 * Builds share URLs from the dynamic_link string resource and reads the deep link of an incoming
 * invitation through the AppInvite API. The static fields are read from App when the class loads,
 * so App's context must be ready before the first use. getDynamicLinker keeps one instance per
 * activity, whose client is managed by that activity. getDeepLink reports its result through the
 * callback.
 */
package com.brinetia.medbrief.drawer.firebase_.dynamic_links;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.application.common.callback.Callback;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.brinetia.medbrief.drawer.ui.App;

/**
 * Builds dynamic links; one instance, kept for the latest activity, reads the deep link from an
 * incoming invitation.
 */
public class DynamicLinker implements GoogleApiClient.OnConnectionFailedListener {

    private static String DYNAMIC_LINK = App.getStringFromResource(com.brinetia.medbrief.R.string.dynamic_link);
    private static String minVersion = "6";
    private static String packageName = App.getContext().getPackageName();

    private static DynamicLinker linker;


    AppCompatActivity activity = null;
    GoogleApiClient client = null;
    String deepLink = null;
    private DynamicLinker(AppCompatActivity activity){
        // client is always null at this point, so every new instance takes the activity and builds
        // its own client.
        if(client == null) {
            this.activity = activity;
            buildClient();
        }
    }

    public static String getLink(String id){
        // With id "42" the result is the resource link followed by ?link=42&apn=<package
        // name>&amv=6; the id is inserted as given.
        return DYNAMIC_LINK + "?link=" + id + "&apn="+ packageName + "&amv=" + minVersion;
    }

    public void buildClient(){
        // enableAutoManage connects and disconnects the client with the activity's lifecycle and
        // sends connection failures to this object.
        client = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this) /* AutoManageLifecycle */
                .addApi(AppInvite.API)
                .build();
    }

    /**
     * The instance is kept for the activity passed in; another activity gets a new instance bound
     * to it.
     */
    public static DynamicLinker getDynamicLinker(AppCompatActivity activity){
        if(linker == null || linker.activity != activity){
            linker = new DynamicLinker(activity);
        }
        return linker;
    }

    public String getDeepLink(final Callback callback){
        // A null callback fails at once instead of later, when the result arrives.
        if(callback == null){
            throw new NullPointerException();
        }
        // False keeps the API from launching the deep link itself; only the link is handed back.
        boolean autoLaungh = false;
        AppInvite.AppInviteApi.getInvitation(client, activity, autoLaungh).setResultCallback(new ResultCallback<AppInviteInvitationResult>() {
            @Override
            public void onResult(@NonNull AppInviteInvitationResult result) {
                if (result.getStatus().isSuccess()) {
                    // Extract information from the intent
                    Intent intent = result.getInvitationIntent();
                    deepLink = AppInviteReferral.getDeepLink(intent);
                    callback.onSuccess(deepLink);
                } else{
                    callback.onError();
                }
            }
        });
        // The result callback runs later, so this returns the deep link from an earlier lookup, or
        // null on the first call; the callback carries the current value.
        return deepLink;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

}
