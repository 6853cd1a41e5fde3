/*
 * Keeps one Realm configuration (file medbrief.realm, schema version 4, with a migration) in a
 * singleton built when the class loads, and the other providers open their Realm instances from it
 * through getRealm or getConfig.
 */
package com.brinetia.medbrief.drawer.model.provider;

import com.brinetia.medbrief.drawer.model.realm.LoginRealm;
import com.brinetia.medbrief.drawer.model.realm.Migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class DataProvider {

    private static final DataProvider provider = new DataProvider();

    Realm realm;

    RealmConfiguration config;

    public static DataProvider getProvider()
    {
        return provider;
    }

    DataProvider()
    {
        config = new RealmConfiguration.Builder()
                .name("medbrief.realm")
                .schemaVersion(4)
                .migration(new Migration())
                .build();
    }

    public Realm getRealm()
    {
        // Each call hands out a Realm instance that the caller must close when done.
        return Realm.getInstance(config);
    }

    public RealmConfiguration getConfig()
    {
        return config;
    }

    public void saveLoginData(LoginRealm login)
    {

        // Writes to the default Realm, not to the configured medbrief.realm file above.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(login);
        realm.commitTransaction();
        realm.close();

    }

}
