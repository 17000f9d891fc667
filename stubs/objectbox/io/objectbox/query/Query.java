/*
 * Stand-in for ObjectBox's Query, used on aarch64 in place of io.objectbox:objectbox-java, whose
 * native library exists only for x86-64. Scans the Box's stored objects in id order and keeps
 * those meeting every condition.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.internal.StoredObjects;

public class Query<T> {

    interface Condition<T> {
        boolean matches(long id, StoredObjects<T> objects);
    }

    private final StoredObjects<T> objects;
    private final List<Condition<T>> conditions;

    Query(StoredObjects<T> objects, List<Condition<T>> conditions) {
        this.objects = objects;
        this.conditions = conditions;
    }

    public List<T> find() {
        synchronized (objects.lock()) {
            List<T> found = new ArrayList<>();
            for (long id : matchingIds()) {
                found.add(objects.read(id));
            }
            return found;
        }
    }

    /** The match with the lowest id, or null. */
    public T findFirst() {
        synchronized (objects.lock()) {
            for (long id : objects.ids()) {
                if (matches(id)) {
                    return objects.read(id);
                }
            }
            return null;
        }
    }

    /** Removes the matching objects and returns how many there were. */
    public long remove() {
        synchronized (objects.lock()) {
            long removed = 0;
            for (long id : matchingIds()) {
                if (objects.remove(id)) {
                    removed++;
                }
            }
            return removed;
        }
    }

    /** Nothing to release: the stand-in holds no native resources. */
    public void close() {
    }

    private List<Long> matchingIds() {
        List<Long> ids = new ArrayList<>();
        for (long id : objects.ids()) {
            if (matches(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private boolean matches(long id) {
        for (Condition<T> condition : conditions) {
            if (!condition.matches(id, objects)) {
                return false;
            }
        }
        return true;
    }
}
