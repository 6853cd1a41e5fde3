package com.brinetia.medbrief.drawer.ui.adapter;

import android.content.Context;

import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.ui.fragment.RegistrationDetailsPageThree_v2;

import java.util.List;

/**
 * Speciality checklist of the premium registration page, in SpecialityListAdapter's rows. Each tap
 * writes the checked ids into the fragment's registration detail.
 */
public class RecyclerAdapter extends SpecialityListAdapter {

    RegistrationDetailsPageThree_v2 fragment;

    public RecyclerAdapter(Context context, List<Speciality> list) {
        super(context, list);
    }

    public void setFragment(RegistrationDetailsPageThree_v2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Without a fragment, or before it has its detail, the toggle only changes the item.
     */
    @Override
    void onSelectionChanged() {
        if (fragment != null) {
            RegistrationDetail detail = fragment.collectData();
            if (detail != null) {
                detail.setSpeciality_ids(getSelectedIds());
            }
        }
    }
}
