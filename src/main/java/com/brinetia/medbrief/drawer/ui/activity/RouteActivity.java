/*
 * Decides where the app opens. Explore mode and registered users go to the main activity,
 * logged-out users go to login, and other logged-in users go to the intro screen. Before the main
 * activity opens, a feed id is taken from a matching view intent or, failing that, from a dynamic
 * deep link, and is passed on. The activity finishes itself after each hand-off.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.application.common.callback.Callback;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.firebase_.dynamic_links.DynamicLinker;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

public class RouteActivity extends BaseActivity{

    String feedId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_activity_layout);

        checkUserStatus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which checkUserStatus reads.
        setIntent(intent);
        checkUserStatus();
    }

    public void checkUserStatus(){
        if( UtilFunction.isExplore()){
            App.EXPLORING = true;

            onIntent(getIntent());
        }
        //IF NOT EXPLORING:
        else if(  UtilFunction.isLoggedOut()){
            Intent intent = new Intent(RouteActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        else{
            LoginProvider prov = new LoginProvider();

            if(prov.isRegistered()){  //go to main activity
                onIntent(getIntent());

                App.LOGGED_IN = true;
                App.LOGIN_STATUS = true;
            }else{
                Intent intent = new Intent(RouteActivity.this, IntroActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    protected void onIntent(Intent intent) {

        String action = intent.getAction();
        String data = intent.getDataString();

        if (Intent.ACTION_VIEW.equals(action) && data != null && data.contains("med-brief") ) {
            // The id is the text after the last slash, so "med-brief/feed/42" gives "42"; with no
            // slash, lastIndexOf returns -1 and the whole string is used.
            feedId = data.substring(data.lastIndexOf("/") + 1);
        }

        // The deep-link lookup runs only when no id has been set.
        if(feedId == null) {
            checkifFromDeepLink();
        }else{
            gotoMainActivity(feedId);
        }
    }

    public void checkifFromDeepLink(){
        DynamicLinker linker = DynamicLinker.getDynamicLinker(this);
        linker.getDeepLink(new Callback() {
            @Override
            public void onSuccess(Object object) {
                // A non-String result leaves feedId unchanged, and both callbacks still open the
                // main activity, so a failed lookup does not stop routing.
                if(object instanceof String){
                    String url = (String) object;
                    feedId = url.substring(url.lastIndexOf("/") + 1);
                }
                gotoMainActivity(feedId);
            }

            @Override
            public void onError() {
                gotoMainActivity(feedId);
            }
        });
    }


    public void gotoMainActivity(String feedId){
        ActivitySwitcher.switchToMainActivity(this, feedId);
        finish();
    }
}
