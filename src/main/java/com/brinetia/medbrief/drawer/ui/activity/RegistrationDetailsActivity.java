/*
 * Steps a user through a multi-page registration inside one container, advancing each time the
 * Next button is pressed. The fragment currently in the container decides what comes next. Page
 * one registers, page two branches on the chosen subscription to one of two third-step variants,
 * and either variant leads to the final page. The final page hands off to the main activity. Each
 * page's collected RegistrationDetail becomes the "registration_detail" argument of the following
 * page, and a null result from collectData keeps the user on the current page.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.ui.dialog.ProgressDialog;
import com.brinetia.medbrief.drawer.ui.fragment.RegistrationDetailsPageOne;
import com.brinetia.medbrief.drawer.ui.fragment.RegistrationDetailsPageThree;
import com.brinetia.medbrief.drawer.ui.fragment.RegistrationDetailsPageThree_v1;
import com.brinetia.medbrief.drawer.ui.fragment.RegistrationDetailsPageThree_v2;
import com.brinetia.medbrief.drawer.ui.fragment.RegistrationDetailsPageTwo;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;

public class RegistrationDetailsActivity  extends BaseActivity{

    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * All five page fragments are created once in setDefaults and reused, so setArguments is
     * called on the same instances at each step.
     */
    RegistrationDetailsPageOne pageOne;
    RegistrationDetailsPageTwo pageTwo;
    RegistrationDetailsPageThree pageThree;
    RegistrationDetailsPageThree_v1 pageThree_v1;
    RegistrationDetailsPageThree_v2 pageThree_v2;


    FragmentManager manager;
    /**
     * Reassigned before each replace because a committed transaction cannot be committed again.
     */
    FragmentTransaction ft;

    ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_registration_details_activity);
        bind();
        setDefaults();
    }


    private void setDefaults() {
        pageOne = new RegistrationDetailsPageOne();
        pageTwo = new RegistrationDetailsPageTwo();
        pageThree = new RegistrationDetailsPageThree();
        pageThree_v1 = new RegistrationDetailsPageThree_v1();
        pageThree_v2 = new RegistrationDetailsPageThree_v2();

        manager = getSupportFragmentManager();
        ft = manager.beginTransaction();

        // Adding page one only when the container is empty avoids placing a second page on top of
        // a fragment the manager restored after recreation.
        if(manager.findFragmentById(R.id.frame_layout_parent) == null){
            ft.add(R.id.frame_layout_parent, pageOne).commit();
        }

        // setStatusBarColor exists only from Lollipop on, so older versions keep the default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextClicked() {
        // The type of the fragment in the container, not a step counter, decides what Next does at
        // each stage.
        if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof RegistrationDetailsPageOne) {
            RegistrationDetail data = pageOne.collectData();

            // No replace is done for page one in this method; what follows its register call is
            // left to that fragment.
            if(data != null){

                RegistrationDetailsPageOne page = (RegistrationDetailsPageOne) manager.findFragmentById(R.id.frame_layout_parent);
                page.register();
            }
        }
        //page two: choose v1 or v2 by subscription
        else if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof RegistrationDetailsPageTwo) {
            RegistrationDetail data = pageTwo.collectData();

            if(data != null){

                // A subscription that is neither free nor premium leaves page two in place.
                if(data.getSubscription() == RegistrationDetail.FREE_SUBSCRIPTION){
                    Bundle bundle = new Bundle();
                    // The detail is passed as a Parcelable, so RegistrationDetail has to implement
                    // Parcelable for this call.
                    bundle.putParcelable("registration_detail", data);
                    pageThree_v1.setArguments(bundle);
                    ft = manager.beginTransaction();
                    ft.replace(R.id.frame_layout_parent, pageThree_v1).commit();

                }else if(data.getSubscription() == RegistrationDetail.PREMIUM_SUBSCRIPTION){

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("registration_detail", data);
                    pageThree_v2.setArguments(bundle);
                    ft = manager.beginTransaction();
                    ft.replace(R.id.frame_layout_parent, pageThree_v2).commit();
                }
            }

        }
        //screen v1
        else if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof RegistrationDetailsPageThree_v1) {
            RegistrationDetail data = pageThree_v1.collectData();

            if(data != null){
                Bundle bundle = new Bundle();
                bundle.putParcelable("registration_detail", data);
                pageThree.setArguments(bundle);
                ft = manager.beginTransaction();
                ft.replace(R.id.frame_layout_parent, pageThree).commit();
                // Next is hidden once the final page is shown.
                btn_next.setVisibility(View.GONE);
            }

        }
        //screen v2
        else if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof RegistrationDetailsPageThree_v2) {
            RegistrationDetail data = pageThree_v2.collectData();

            if(data != null){
                Bundle bundle = new Bundle();
                bundle.putParcelable("registration_detail", data);
                pageThree.setArguments(bundle);
                ft = manager.beginTransaction();
                ft.replace(R.id.frame_layout_parent, pageThree).commit();
                btn_next.setVisibility(View.GONE);
            }
        }
        else if(manager.findFragmentById(R.id.frame_layout_parent) != null && manager.findFragmentById(R.id.frame_layout_parent) instanceof RegistrationDetailsPageThree) {
            // Reached when the final page is in the container, and leaves registration for the
            // main activity.
            ActivitySwitcher.switchToMainActivity(this);
        }
    }
}
