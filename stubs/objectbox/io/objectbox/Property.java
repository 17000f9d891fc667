/*
 * Stand-in for ObjectBox's Property, used on aarch64 in place of io.objectbox:objectbox-java, whose
 * native library exists only for x86-64. Describes one stored field: its model id, its Java type
 * and the name of the entity field that holds it.
 */
package io.objectbox;

import java.io.Serializable;

/**
 * Unlike the real Property, this one has no query conditions such as equal().
 */
public class Property<ENTITY> implements Serializable {

    public final EntityInfo<ENTITY> entity;
    /** Position in the entity's getAllProperties(). */
    public final int ordinal;
    /** Model id, the one the generated cursor writes the value under. */
    public final int id;
    public final Class<?> type;
    /** Name of the entity's field. */
    public final String name;
    public final boolean isId;
    /** Name in the model. */
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName != null ? dbName : name;
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (id " + id + ")";
    }
}
