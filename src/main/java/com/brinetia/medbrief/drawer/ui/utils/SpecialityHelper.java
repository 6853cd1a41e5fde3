/*
 * Keeps a static list of specialities. getSpecialist replaces it with a fresh result from
 * SpecialityProvider on every call. A copy stored by setSpecialist is therefore overwritten on the
 * next read.
 */
package com.brinetia.medbrief.drawer.ui.utils;

import com.brinetia.medbrief.drawer.model.provider.SpecialityProvider;
import com.brinetia.medbrief.drawer.network.model.Speciality;

import java.util.ArrayList;
import java.util.List;

public  class SpecialityHelper {

    private static  List<Speciality> list= new ArrayList<>();

    public static List<Speciality> getSpecialist() {

        SpecialityProvider provider= new SpecialityProvider();
        list=provider.getSpecialities();


        return list;
    }

    public static void setSpecialist(ArrayList<Speciality> list) {
        SpecialityHelper.list = new ArrayList<>(list);
    }
}
