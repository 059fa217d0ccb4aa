// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM:
// the field attributes a migration passes to RealmObjectSchema.addField.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
