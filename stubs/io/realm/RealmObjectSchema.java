// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM: the
// schema of one class (table) of a store, as migrations declare it. The store uses the field
// marked PRIMARY_KEY as the class's primary key (see Realm.java).
package io.realm;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    final String className;
    private final Map<String, Set<FieldAttribute>> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fieldType == null) {
            throw new IllegalArgumentException("Non-null 'fieldType' required.");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        Set<FieldAttribute> set = EnumSet.noneOf(FieldAttribute.class);
        if (attributes != null) {
            Collections.addAll(set, attributes);
        }
        if (set.contains(FieldAttribute.PRIMARY_KEY)) {
            if (primaryKey != null) {
                throw new IllegalStateException("A primary key is already defined");
            }
            primaryKey = fieldName;
        }
        fields.put(fieldName, set);
        return this;
    }

    RealmObjectSchema copy() {
        RealmObjectSchema copy = new RealmObjectSchema(className);
        for (Map.Entry<String, Set<FieldAttribute>> e : fields.entrySet()) {
            copy.fields.put(e.getKey(), EnumSet.copyOf(e.getValue()));
        }
        copy.primaryKey = primaryKey;
        return copy;
    }
}
