// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM: a
// query over one model class. Conditions compare the model's fields, read by name through
// reflection; the query runs on the objects its Realm instance sees when a find/count method is
// called (see Realm.java).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        final Field field = field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw typeMismatch(field, "String");
        }
        conditions.add(object -> {
            Object fieldValue = Realm.read(object, field);
            return value == null ? fieldValue == null : value.equals(fieldValue);
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        final Field field = field(clazz, fieldName);
        Class<?> type = field.getType();
        if (type != int.class && type != Integer.class && type != long.class && type != Long.class
                && type != short.class && type != Short.class && type != byte.class && type != Byte.class) {
            throw typeMismatch(field, "Integer");
        }
        conditions.add(object -> {
            Object fieldValue = Realm.read(object, field);
            if (value == null || fieldValue == null) {
                return value == null && fieldValue == null;
            }
            return ((Number) fieldValue).longValue() == value.longValue();
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matches());
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }

    /** Null when no object matches. */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public long count() {
        return matches().size();
    }

    private List<E> matches() {
        realm.checkIfValid();
        List<E> matches = new ArrayList<>();
        for (E object : realm.rows(clazz)) {
            boolean all = true;
            for (Condition condition : conditions) {
                if (!condition.matches(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                matches.add(object);
            }
        }
        return matches;
    }

    static Field field(Class<?> clazz, String fieldName) {
        // Looks the name up only among the model's own fields, so a dotted path through a linked
        // object, which Realm accepts in query conditions, is reported here as a field that does
        // not exist.
        Field field = fieldName == null ? null : Realm.field(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName() + ".");
        }
        return field;
    }

    private static IllegalArgumentException typeMismatch(Field field, String queried) {
        return new IllegalArgumentException("Field '" + field.getName() + "': type mismatch. Was "
                + field.getType().getSimpleName() + ", queried with " + queried + ".");
    }
}
