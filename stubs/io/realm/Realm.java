// In-memory stand-in for Realm's Realm class: one in-memory store per configuration name within the
// files directory of the context given to init(); objects are plain Java objects, read and written by reflection.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps objects in memory, one store per file path under the files directory, and loses them when
 * the process ends, while Realm writes them to that file. Stored objects are plain copies read and
 * written by reflection, so their fields can be set outside a transaction, where a managed Realm
 * object throws.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The stored objects of one configuration, by class, in insertion order. Guarded by itself. */
    static final class Store {
        private final Map<Class<?>, List<Object>> tables = new HashMap<>();

        List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static Context applicationContext;

    final Store store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        synchronized (STORES) {
            applicationContext = app != null ? app : context;
        }
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    /**
     * Builds a new Realm on every call, each with its own transaction flag, while Realm caches one
     * reference-counted instance per thread and configuration. Nothing here ties an instance to
     * the thread that opened it, which Realm enforces.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            String path = new File(applicationContext.getFilesDir(), configuration.getRealmFileName()).getAbsolutePath();
            return new Realm(STORES.computeIfAbsent(path, p -> new Store()));
        }
    }

    public void close() {
        closed = true;
    }

    /**
     * No lock is shared between instances, so two Realms on one store can both be in a write
     * transaction. Realm instead makes a second beginTransaction wait until the first transaction
     * ends.
     */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    /** Ends the transaction; changes already made stay (the stand-in keeps no undo log). */
    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a new object with the given primary key (converted to the key field's type) and returns it. */
    public <E> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field pk = primaryKey(clazz);
        if (pk == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no primary key defined");
        }
        Object key = convert(primaryKeyValue, pk.getType());
        synchronized (store) {
            List<Object> table = store.table(clazz);
            if (findByKey(table, pk, key) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
            E object = newInstance(clazz);
            write(pk, object, key);
            table.add(object);
            return object;
        }
    }

    public <E> E copyToRealm(E object) {
        return save(object, false);
    }

    public <E> E copyToRealmOrUpdate(E object) {
        return save(object, true);
    }

    public void insert(Object object) {
        save(object, false);
    }

    public void insertOrUpdate(Object object) {
        save(object, true);
    }

    /**
     * An object already in this store is returned as it is. Otherwise a field-by-field copy is stored,
     * or, with update and a stored object of the same primary key, that stored object takes its values.
     */
    @SuppressWarnings("unchecked")
    private <E> E save(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        synchronized (store) {
            List<Object> table = store.table(clazz);
            for (Object stored : table) {
                if (stored == object) {
                    return object;
                }
            }
            Field pk = primaryKey(clazz);
            if (pk != null) {
                Object existing = findByKey(table, pk, read(pk, object));
                if (existing != null) {
                    if (!update) {
                        throw new RealmPrimaryKeyConstraintException(
                                "Primary key value already exists: " + read(pk, object) + " .");
                    }
                    copyFields(object, existing);
                    return (E) existing;
                }
            }
            E copy = (E) newInstance(clazz);
            copyFields(object, copy);
            table.add(copy);
            return copy;
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- reflection helpers, shared with RealmQuery and RealmResults ----

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            return list;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Field f : fields(from.getClass())) {
            write(f, to, read(f, from));
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    private static Object findByKey(List<Object> table, Field pk, Object key) {
        for (Object stored : table) {
            if (valuesEqual(read(pk, stored), key)) {
                return stored;
            }
        }
        return null;
    }

    /** Equality with numbers compared by value whatever their boxed types. */
    static boolean valuesEqual(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    /** Converts a primary key value to the key field's type (String or int); numeric text is parsed as real Realm does. */
    private static Object convert(Object key, Class<?> type) {
        if (key == null) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Primary key of type '" + type + "' cannot be null.");
            }
            return null;
        }
        if (type == String.class) {
            return key.toString();
        }
        if (type == int.class || type == Integer.class) {
            long v = key instanceof Number ? ((Number) key).longValue() : Long.parseLong(key.toString().trim());
            return (int) v;
        }
        throw new IllegalArgumentException("Primary key value " + key + " does not fit type " + type);
    }
}
