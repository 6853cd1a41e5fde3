/*
 * Caches specialities from the server as SpecialityRealm rows keyed by id, reads them back as
 * Speciality objects with colour, status and selected flag, and marks a chosen one as selected.
 */
package com.brinetia.medbrief.drawer.model.provider;

import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.realm.SpecialityRealm;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.network.response_model.SpecialityResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SpecialityProvider {

    /**
     * Upserts each response item in its own Realm instance and transaction, so a failing item is
     * logged and skipped while the others are still stored; an empty list writes nothing, and a
     * null list is caught and logged.
     */
    public void saveSpeciality(List<SpecialityResponse> list)
    {
        try {

            for (int i = 0; i < list.size(); i++) {
                Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
                final SpecialityResponse s = list.get(i);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        try {
                            // Looks the row up first because createObject with an id that is
                            // already stored would fail.
                            SpecialityRealm specialityRealm = realm.where(SpecialityRealm.class).equalTo("id", s.getId()).findFirst();
                            if (specialityRealm == null)
                                specialityRealm = realm.createObject(SpecialityRealm.class, s.getId());
                            specialityRealm.setColorCode(s.getColorCode());
                            specialityRealm.setSpeciality(s.getName());
                            specialityRealm.setStatus(s.getStatus());

                            realm.insertOrUpdate(specialityRealm);
                        } catch (Exception e) {
                            PrintUtil.printStackTrace(e);
                        }
                    }
                });
                realm.close();
            }
        }
        catch(Exception e){
            PrintUtil.printStackTrace(e);
        }
    }

    public List<Speciality> getSpecialities()
    {
        List<Speciality> list = new ArrayList<Speciality>();
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        RealmResults<SpecialityRealm> result =
                realm.where(SpecialityRealm.class)
        .findAll();

        // Values are copied out because the managed rows cannot be read after realm.close below.
        for(int i = 0; i<result.size(); i++)
        {
            SpecialityRealm sRealm = result.get(i);
            Speciality speciality = new Speciality(sRealm.getSpeciality(), sRealm.getId());
            speciality.setColorCode(sRealm.getColorCode());
            speciality.setStatus(sRealm.getStatus());
            speciality.setSelected(sRealm.getSelected());
            list.add(speciality);
        }
        realm.close();

        return list;
    }

    /**
     * Sets selected to 1 on the row with this id and clears no other row, so several specialities
     * can end up selected; a row with this id must exist, since first() throws on an empty result.
     */
    public void updateSelectedSpeciality(String id)
    {
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        final RealmResults<SpecialityRealm> f = realm.where(SpecialityRealm.class).equalTo("id",id).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SpecialityRealm specialityRealm = f.first();
                specialityRealm.setSelected(1);
            }
        });
        realm.close();


    }
}
