/*
 * Part of the in-memory stand-in for io.objectbox:objectbox-java (its native library exists only
 * for x86-64; this stand-in is compiled on aarch64 instead). Not in the real API: it is how the
 * query classes, in another package, read a Box's stored records.
 */
package io.objectbox.internal;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public interface StoredObjects<T> {
    EntityInfo<T> entityInfo();

    /** Hold this lock to see the records unchanged between calls. */
    Object lock();

    /** Ids of the stored objects, lowest first. */
    List<Long> ids();

    /** The stored value of a property, or null when the object or the value is missing. */
    Object value(long id, Property<T> property);

    /** A fresh object built from the stored values, or null. */
    T read(long id);

    boolean remove(long id);
}
