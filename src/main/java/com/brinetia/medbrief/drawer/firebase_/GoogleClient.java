/*
 * Stores the given activity and acts as a connection-failure listener for a Google API client; the
 * failure callback does nothing.
 */
package com.brinetia.medbrief.drawer.firebase_;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleClient implements GoogleApiClient.OnConnectionFailedListener{

    AppCompatActivity activity = null;
    GoogleApiClient client = null;
    String deepLink = null;

    public GoogleClient(AppCompatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
