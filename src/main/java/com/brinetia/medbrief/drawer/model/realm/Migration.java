/*
 * Upgrades an existing Realm file one stored schema version at a time. Each block handles one
 * version and increments oldVersion, so the next block also runs; a version 1 file goes through
 * all three steps in one call. The column names and types created here must match the fields of
 * FeedsRealm, SubscriptionDetailRealm and SyncData, or opening the file will fail.
 */
package com.brinetia.medbrief.drawer.model.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

@SuppressWarnings("ALL")
public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        if(oldVersion == 1) {

            // The order matters here. The new column is added and filled from the old one before
            // the old one is dropped. It becomes the primary key only after every row holds its
            // value.
            RealmObjectSchema feedsRealmSchema = schema.get("FeedsRealm");
            // We need to make the primary key
            feedsRealmSchema
                    .addField("feedsId", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Integer.valueOf throws NumberFormatException if any stored id is not
                            // a decimal integer, and that aborts the migration.
                            obj.set("feedsId", Integer.valueOf(obj.getString("id")));
                        }
                    })
                    .removeField("id")
                    .addPrimaryKey("feedsId");
            //Add Subscription Detail Realm
            schema.create("SubscriptionDetailRealm")
                    .addField("specialityId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("expDate", String.class)
                    .addField("companyLogo", String.class)
                    .addField("advertisementImage", String.class)
                    .addField("companyName", String.class)
                    .addField("remainingDays", String.class)
                    .addField("userName", String.class);
            // Migrate to version 2:
            oldVersion++;
        }

        // SyncData is created without a primary key, matching its class, so duplicate rows are
        // allowed.
        if(oldVersion == 2){
            //Add SyncData
            schema.create("SyncData")
                    .addField("type", int.class)
                    .addField("feedsId", int.class)
                    .addField("status", int.class);
            // Migrate to version 3:
            oldVersion++;
        }

        // This is the last step, so oldVersion is not incremented here.
        if (oldVersion == 3) {
            RealmObjectSchema feedsRealmSchema = schema.get("FeedsRealm");
            feedsRealmSchema
                    .addField("fullTextAccessSent", int.class);
        }

    }
}
