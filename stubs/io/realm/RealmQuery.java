// In-memory stand-in for Realm's RealmQuery: filters the stored objects of one class by field equality.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Records each equalTo call as a field and value pair; each find then scans every stored object of
 * the class under the store lock and keeps those that match all the pairs.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /** The matching stored objects (live references), in insertion order. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matching());
    }

    /** Stable sort on one field, highest first with Sort.DESCENDING; null values sort lowest. */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Field f = Realm.field(clazz, fieldName);
        List<E> found = matching();
        Object[] keys = new Object[found.size()];
        Integer[] order = new Integer[found.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = Realm.read(f, found.get(i));
            order[i] = i;
        }
        int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
        Arrays.sort(order, (a, b) -> sign * compare(keys[a], keys[b]));
        List<E> sorted = new ArrayList<>(found.size());
        for (Integer i : order) {
            sorted.add(found.get(i));
        }
        return new RealmResults<>(realm, clazz, sorted);
    }

    /** The first matching stored object in insertion order, or null. */
    public E findFirst() {
        List<E> found = matching();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The result list is collected once, here, so later inserts or deletes never show up in it,
     * unlike Realm's RealmResults, which update themselves.
     */
    private List<E> matching() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            for (Object o : realm.store.table(clazz)) {
                boolean ok = true;
                for (int i = 0; i < fields.size() && ok; i++) {
                    ok = Realm.valuesEqual(Realm.read(fields.get(i), o), values.get(i));
                }
                if (ok) {
                    found.add(clazz.cast(o));
                }
            }
        }
        return found;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
