package com.brinetia.medbrief.drawer.ui.activity;

import android.os.Bundle;

import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.sync.DataSyncManager;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.EXPLORING = true;
        ActivitySwitcher.switchToMainActivity(this);
        // Restores a stored login's subscriber id, which the sync sends, and the drawer's sign-in state.
        App.LOGGED_IN = App.LOGIN_STATUS = new LoginProvider().isRegistered();
        DataSyncManager.getManager().init();
        finish();
    }
}
