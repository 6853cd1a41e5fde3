/*
 * Keeps the signed-in user's profile as LoginRealm rows and copies the first row's id into the
 * UserDetail singleton, marking the user as registered. saveData stores a login response,
 * clearData removes every row, and getPassword, isRegistered and getuserDetail read the first
 * stored row, returning null or false when none exists.
 */
package com.brinetia.medbrief.drawer.model.provider;

import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.realm.LoginRealm;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

import io.realm.Realm;
import io.realm.RealmResults;

public class LoginProvider {


    public LoginRealm getUserDetails()
    {
        return login;
    }
    LoginRealm login = null;
    /**
     * Returns the first stored row's password, or null when no login is stored.
     */
    public String getPassword()
    {
        String password=null;

        Realm realm = DataProvider.getProvider().getRealm();
        RealmResults<LoginRealm> result =
                realm.where(LoginRealm.class)
                .findAll();

        if(result.size()>0)
        {
            LoginRealm loginRealm = result.first();
            password = loginRealm.getPassword();
        }

        return password;
    }

    /**
     * Deletes every stored login row in one transaction.
     */
    public void clearData()
    {
        Realm realm = DataProvider.getProvider().getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<LoginRealm> result =
                        realm.where(LoginRealm.class)
                        .findAll();

                result.deleteAllFromRealm();

            }
        });
    }

    /**
     * Creates the row keyed by the response id, fills it from the response and updates UserDetail,
     * all inside the same transaction.
     */
    public void saveData(final LoginResponse response)
    {
        try{
            Realm realm = DataProvider.getProvider().getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // createObject fails when a row with this id already exists; that cancels the
                    // transaction and the catch below logs it, so the existing row stays
                    // unchanged.
                    LoginRealm loginRealm = realm.createObject(LoginRealm.class,response.getId());

                    loginRealm.setAddress(response.getAddress());
                    loginRealm.setCountry(response.getCountry());
                    loginRealm.setCity(response.getCity());
                    loginRealm.setState(response.getState());
                    loginRealm.setEmail(response.getEmail());
                    loginRealm.setMobile(response.getMobile());
                    loginRealm.setPassword(response.getPassword());
                    loginRealm.setGender(response.getGender());
                    loginRealm.setFirstName(response.getFirstname());
                    loginRealm.setLastName(response.getLastname());

                    realm.copyToRealm(loginRealm);

                    addUserDetail(loginRealm);


                }
            });
        }

        catch(Exception e){
            PrintUtil.printStackTrace(e);
        }

    }

    /**
     * Marks the shared UserDetail as registered, using the stored row's id as its subscription id.
     */
    public void addUserDetail(LoginRealm realm)
    {
        UserDetail userDetail = UserDetail.getInstance();
        userDetail.setSubscriptionId(realm.getId());
        userDetail.setRegistered(true);
    }

    /**
     * True when any login row is stored; it also refreshes UserDetail from the first row, so that
     * state can be restored without calling saveData.
     */
    public boolean isRegistered()
    {
        boolean isRegistered = false;
        Realm realm = DataProvider.getProvider().getRealm();
        RealmResults<LoginRealm> result =
                realm.where(LoginRealm.class)
                .findAll();

        if(result.size()>0)
        {
            isRegistered = true;
            LoginRealm loginRealm = result.first();
            addUserDetail(loginRealm);
        }


        return isRegistered;
    }

    /**
     * Returns the first stored row, or null; the row is a live object tied to the Realm opened
     * here.
     */
    public LoginRealm getuserDetail()
    {
        LoginRealm loginRealm = null;
        Realm realm = DataProvider.getProvider().getRealm();
        RealmResults<LoginRealm> result =
                realm.where(LoginRealm.class)
                        .findAll();
        if(result.size()>0)
        loginRealm = result.first();

        return loginRealm;
    }
}
