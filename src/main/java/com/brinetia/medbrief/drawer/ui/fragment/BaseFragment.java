/*
 * Gives each fragment here a bindView helper that binds its annotated fields to an inflated view.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment
{
    public void bindView(View v)
    {
        ButterKnife.bind(this,v);
    }
}
