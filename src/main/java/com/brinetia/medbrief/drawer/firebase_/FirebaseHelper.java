/*
 * Keeps the push token in the default shared preferences, together with a flag saying whether it
 * has been sent to the server, and sends it when it has not. Saving a token clears the flag.
 * updateDeviceToken submits a FirebaseRegisterInteractor on the executor only when the flag is
 * false and a token exists, and only the success callback sets the flag. On error the flag stays
 * false, so the next call to updateDeviceToken sends the token again.
 */
package com.brinetia.medbrief.drawer.firebase_;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.application.common.callback.Callback;
import com.application.common.executor.ExecutorModule;
import com.brinetia.medbrief.drawer.presenter.interactor.FirebaseRegisterInteractor;
import com.brinetia.medbrief.drawer.ui.App;

public class FirebaseHelper {

    public static void saveDeviceToken(String token){
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("device_token", token);
        // A new token is not yet registered with the server.
        editor.putBoolean("device_token_updated", false);
        // commit writes synchronously, so the token and the cleared flag are stored before this
        // method returns.
        editor.commit();
    }

    public static String getDeviceToken(){
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        // Null when no token has been saved yet.
        String token = sharedpreferences.getString("device_token", null);
        return token;
    }
    
    public static boolean isDeviceTokenUpdated(){
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getBoolean("device_token_updated",false);
    }
    
    public static void deviceTokentUpdated(){
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("device_token_updated", true);
        editor.commit();
    }

    public static void updateDeviceToken(){
        if(!isDeviceTokenUpdated()){
            String token = getDeviceToken();
            // With no token saved, nothing is sent and the flag stays false, so a later call can
            // still register the token.
            if(token != null){
                FirebaseRegisterInteractor tokenInteractor = new FirebaseRegisterInteractor(token);
                tokenInteractor.setCallback(new Callback() {
                    @Override
                    public void onSuccess(Object o) {
                        FirebaseHelper.deviceTokentUpdated();
                    }

                    @Override
                    public void onError() {

                    }
                });
                ExecutorModule.provideExecutor().submitTask(tokenInteractor);
            }
        }
    }
}
