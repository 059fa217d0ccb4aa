// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM: the
// objects a query found, in store order or sorted. It holds the objects found when the query ran
// (real results are live views); reading it after its Realm is closed throws
// IllegalStateException, as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return objects.get(location);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return objects.size();
    }

    /** Returns new, sorted results; these stay in their order. Nulls come first in ascending order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        final Field field = RealmQuery.field(clazz, fieldName);
        Class<?> type = field.getType();
        if (!type.isPrimitive() && !Comparable.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': sort is not supported on type " + type.getSimpleName());
        }
        Comparator<E> order = (a, b) -> compare(Realm.read(a, field), Realm.read(b, field));
        if (sortOrder == Sort.DESCENDING) {
            order = Collections.reverseOrder(order);
        }
        List<E> sorted = new ArrayList<>(objects);
        Collections.sort(sorted, order);
        return new RealmResults<>(realm, clazz, sorted);
    }

    /** Deletes these objects from the store; false when there were none. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        if (objects.isEmpty()) {
            return false;
        }
        realm.delete(clazz, objects);
        objects.clear();
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
