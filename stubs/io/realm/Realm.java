// Stand-in for Realm (io.realm:realm-android-library 2.x), whose native engine cannot run on a
// plain JVM. It is an in-memory store that does the real work for the calls the app makes:
// - One store per configuration path (RealmConfiguration), kept for the life of the process, so
//   what one instance commits a later getInstance reads back after close(). Each getInstance
//   returns a new instance (real Realm reuses one per thread); the app opens and closes one per
//   call.
// - Objects are kept per model class (table = the class's simple name) in insertion order.
//   copyToRealm / copyToRealmOrUpdate store a field-by-field copy of the unmanaged object, so
//   changing that object afterwards does not change the store, and return the stored ("managed")
//   instance. Queries return stored instances; copyFromRealm returns a detached copy. An update
//   replaces the stored instance, so an object read before keeps its old values. Fields are
//   copied shallowly (the models hold only primitives and strings).
// - Writes need a write transaction (beginTransaction/commitTransaction), else
//   IllegalStateException. One write transaction per store at a time: other threads wait in
//   beginTransaction. A transaction works on a copy that commit publishes; close() without
//   commit drops it. Other instances read the last committed state.
// - Primary key of a model class: the field the store's schema marks PRIMARY_KEY. The models'
//   @PrimaryKey annotations are not in this source, so when a store is first opened the
//   configuration's RealmMigration is run once from version 0 on an empty scratch schema, only
//   to learn the PRIMARY_KEY fields it declares for each class name; a class it does not cover
//   uses a field named "id" if it has one, else it has no primary key (copyToRealmOrUpdate then
//   throws IllegalArgumentException, as in Realm).
// - Opening an existing store with a higher schemaVersion runs the migration (in one write
//   transaction) on that store's schema and data; a lower one is refused. A new store starts at
//   the configuration's version without a migration. A class's schema entry is made on the first
//   write of that class (real Realm makes all of them when it creates the file).
// - equalTo and sorting read the model's fields by name through reflection.
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private final Store store;
    /** The working copy of the store while this instance is in a write transaction. */
    private State transaction;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(Store.open(configuration));
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
    }

    public static Object getDefaultModule() {
        return new DefaultRealmModule();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.path);
        }
        store.writeLock.lock();
        synchronized (store) {
            transaction = store.committed.copy();
        }
    }

    public void commitTransaction() {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        synchronized (store) {
            store.committed = transaction;
        }
        transaction = null;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return transaction != null;
    }

    /** Drops the open write transaction's changes. */
    public void cancelTransaction() {
        checkIfValid();
        checkIfInTransaction();
        transaction = null;
        store.writeLock.unlock();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        synchronized (store) {
            if (!containsInstance(state().rows.get(tableName(realmObject.getClass())), realmObject)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
        }
        return copyOf(realmObject);
    }

    /** Closing inside a write transaction drops the transaction's changes. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (transaction != null) {
            transaction = null;
            store.writeLock.unlock();
        }
        closed = true;
    }

    // ---- used by RealmQuery and RealmResults ----

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        if (transaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** The objects of a class as this instance sees them, in store order. */
    <E extends RealmModel> List<E> rows(Class<E> clazz) {
        List<E> result = new ArrayList<>();
        synchronized (store) {
            List<RealmModel> rows = state().rows.get(tableName(clazz));
            if (rows != null) {
                for (RealmModel row : rows) {
                    if (clazz.isInstance(row)) {
                        result.add(clazz.cast(row));
                    }
                }
            }
        }
        return result;
    }

    void delete(Class<?> clazz, Collection<?> objects) {
        checkIfInTransaction();
        synchronized (store) {
            List<RealmModel> rows = transaction.rows.get(tableName(clazz));
            if (rows != null) {
                for (Object object : objects) {
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i) == object) {
                            rows.remove(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    private State state() {
        return transaction != null ? transaction : store.committed;
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        checkIfValid();
        checkIfInTransaction();
        if (objects == null) {
            return new ArrayList<>();
        }
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copy(object, update));
        }
        return managed;
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        synchronized (store) {
            List<RealmModel> rows = transaction.rows(tableName(clazz));
            if (containsInstance(rows, object)) {
                return object;
            }
            String primaryKey = store.schemaFor(transaction, clazz).primaryKey;
            if (update && primaryKey == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
            }
            E stored = copyOf(object);
            if (primaryKey != null) {
                Field keyField = field(clazz, primaryKey);
                if (keyField == null) {
                    throw new IllegalArgumentException("Primary key field '" + primaryKey + "' does not exist in " + clazz);
                }
                Object key = read(stored, keyField);
                for (int i = 0; i < rows.size(); i++) {
                    if (clazz.isInstance(rows.get(i)) && equal(read(rows.get(i), keyField), key)) {
                        if (!update) {
                            throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
                        }
                        rows.set(i, stored);
                        return stored;
                    }
                }
            }
            rows.add(stored);
            return stored;
        }
    }

    private static boolean containsInstance(List<RealmModel> rows, Object object) {
        if (rows != null) {
            for (RealmModel row : rows) {
                if (row == object) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // ---- reflection over model classes ----

    static String tableName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /** The model's own fields (up to RealmObject), static ones excluded. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field f : fields(object.getClass())) {
                f.set(copy, f.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName()
                    + "; Realm model classes need a constructor without arguments", e);
        }
    }

    // ---- the in-memory stores ----

    /** The schema and objects of a store at one version. */
    static final class State {
        final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();
        final Map<String, List<RealmModel>> rows = new HashMap<>();

        List<RealmModel> rows(String tableName) {
            List<RealmModel> list = rows.get(tableName);
            if (list == null) {
                list = new ArrayList<>();
                rows.put(tableName, list);
            }
            return list;
        }

        State copy() {
            State copy = new State();
            for (Map.Entry<String, RealmObjectSchema> e : classes.entrySet()) {
                copy.classes.put(e.getKey(), e.getValue().copy());
            }
            for (Map.Entry<String, List<RealmModel>> e : rows.entrySet()) {
                copy.rows.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            return copy;
        }
    }

    /** One store per configuration path, kept for the life of the process. */
    static final class Store {
        private static final Map<String, Store> STORES = new HashMap<>();

        final String path;
        final ReentrantLock writeLock = new ReentrantLock();
        /** Primary key field per class name, as the configuration's migration declares it. */
        private final Map<String, String> declaredPrimaryKeys = new HashMap<>();
        long version;
        State committed = new State();

        private Store(RealmConfiguration configuration) {
            this.path = configuration.getPath();
            this.version = configuration.getSchemaVersion();
            RealmMigration migration = configuration.getMigration();
            if (migration != null) {
                State scratch = new State();
                try {
                    migration.migrate(new DynamicRealm(scratch), 0, configuration.getSchemaVersion());
                } catch (RuntimeException e) {
                    // The keys declared before the failing step are still used.
                }
                for (RealmObjectSchema schema : scratch.classes.values()) {
                    if (schema.primaryKey != null) {
                        declaredPrimaryKeys.put(schema.className, schema.primaryKey);
                    }
                }
            }
        }

        static Store open(RealmConfiguration configuration) {
            Store store;
            synchronized (STORES) {
                store = STORES.get(configuration.getPath());
                if (store == null) {
                    store = new Store(configuration);
                    STORES.put(configuration.getPath(), store);
                    return store;
                }
            }
            store.migrateIfNeeded(configuration);
            return store;
        }

        /** The schema entry of a model class, made from its fields on first use. */
        RealmObjectSchema schemaFor(State state, Class<?> clazz) {
            String name = tableName(clazz);
            RealmObjectSchema schema = state.classes.get(name);
            if (schema == null) {
                String primaryKey = declaredPrimaryKeys.get(name);
                if (primaryKey == null || field(clazz, primaryKey) == null) {
                    primaryKey = field(clazz, "id") != null ? "id" : null;
                }
                schema = new RealmObjectSchema(name);
                for (Field f : fields(clazz)) {
                    if (f.getName().equals(primaryKey)) {
                        schema.addField(f.getName(), f.getType(), FieldAttribute.PRIMARY_KEY);
                    } else {
                        schema.addField(f.getName(), f.getType());
                    }
                }
                state.classes.put(name, schema);
            }
            return schema;
        }

        private void migrateIfNeeded(RealmConfiguration configuration) {
            long required = configuration.getSchemaVersion();
            synchronized (this) {
                if (required == version) {
                    return;
                }
            }
            writeLock.lock();
            try {
                State working;
                long current;
                synchronized (this) {
                    current = version;
                    working = committed.copy();
                }
                if (required < current) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Provided schema version %d is less than last set version %d.", required, current));
                }
                if (required == current) {
                    return;
                }
                RealmMigration migration = configuration.getMigration();
                if (migration == null) {
                    throw new RealmMigrationNeededException(path,
                            "Realm on disk need to migrate from v" + current + " to v" + required);
                }
                migration.migrate(new DynamicRealm(working), current, required);
                synchronized (this) {
                    committed = working;
                    version = required;
                }
            } finally {
                writeLock.unlock();
            }
        }
    }
}
