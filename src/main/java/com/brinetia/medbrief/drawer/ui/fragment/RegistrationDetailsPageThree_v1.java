/*
 * Registration page variant that shows a checklist of specialities from SpecialityHelper and
 * writes the checked ones into the RegistrationDetail from its arguments. getSpeciality joins the
 * adapter's selected specialities into a comma-separated string, and collectData stores that
 * string on the detail. onCreateView must run before either method, because it creates the adapter
 * and reads the detail.
 */
package com.brinetia.medbrief.drawer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.ui.adapter.CheckListAdapter;
import com.brinetia.medbrief.drawer.ui.utils.SpecialityHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegistrationDetailsPageThree_v1 extends BaseFragment {
    RegistrationDetail detail;
    @BindView(R.id.list_checklist)
    ListView checkList;

    CheckListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_registration_details_3_1, container, false);
        bindView(v);
        detail = getArguments().getParcelable("registration_detail"); // registration detail passed in the arguments


        List<Speciality> list = SpecialityHelper.getSpecialist();
        adapter = new CheckListAdapter(getActivity(), R.layout.layout_checklist, list);
        checkList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return v;
    }



    public String getSpeciality() {
        String s = "";

        // Entries come from a HashMap, so the joined order follows the map's iteration order, not
        // the list order; for two selections A and B the loop builds "A,B," before the trailing
        // comma is trimmed.
        HashMap<String, Speciality> selectedSpecialities = adapter.getSelectedSpeciality();
        Set<String> keys = selectedSpecialities.keySet();
        Iterator<String> it = keys.iterator();

        while (it.hasNext()) {
            String key = it.next();
            Speciality value = selectedSpecialities.get(key);
            // String.valueOf uses the Speciality's toString, and a null value becomes the text
            // "null".
            s+= String.valueOf(value)+",";
        }

        s = StringUtils.removeCharFromLast(s,",");

        return s;
    }

    public RegistrationDetail collectData(){
        RegistrationDetail detail = null;
        String specialities = getSpeciality();
        // With no selection the detail is left unchanged and null is returned, so callers have to
        // check the result before using it.
        if(!StringUtils.isNullOrEmpty(specialities)){
            this.detail.setSpeciality_ids(specialities);
            detail = this.detail;
        }

        return detail;
    }
}
