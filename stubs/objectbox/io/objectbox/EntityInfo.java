/*
 * Stand-in for ObjectBox's EntityInfo, used on aarch64 in place of io.objectbox:objectbox-java,
 * whose native library exists only for x86-64. Generated <Entity>_ classes implement it; the
 * in-memory store reads the entity's properties, id and cursor factory through it.
 */
package io.objectbox;

import java.io.Serializable;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> extends Serializable {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
