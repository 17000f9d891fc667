/*
 * Stand-in for ObjectBox's Box, used on aarch64 in place of io.objectbox:objectbox-java, whose
 * native library exists only for x86-64. put() writes through the entity's generated cursor into
 * the in-memory store; reads build fresh objects from the stored values, as the real box does, so
 * changing a returned object changes nothing stored until it is put again.
 */
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.objectbox.internal.StoredObjects;
import io.objectbox.model.EntityFlags;
import io.objectbox.query.QueryBuilder;

/**
 * Offers only put, getAll, removeAll and query of the real Box's methods. Where the real Box
 * stores objects in ObjectBox's native database, this one keeps each table in memory as rows keyed
 * by id, each row a map from property id to value. Reads rebuild objects by reflection, through a
 * constructor taking all properties or else a no-argument one with the fields then set.
 */
public class Box<T> {

    private final BoxStore store;
    private final BoxStore.Table<T> table;
    private final Property<T>[] properties;
    private final StoredObjects<T> records = new Records();
    private Field[] fields;
    private Constructor<T> allArgsConstructor;
    private Constructor<T> noArgConstructor;

    Box(BoxStore store, BoxStore.Table<T> table) {
        this.store = store;
        this.table = table;
        this.properties = table.info.getAllProperties();
    }

    public long put(T entity) {
        if (entity == null) {
            throw new NullPointerException("entity");
        }
        synchronized (table) {
            long handle = Cursor.newHandle();
            try (Transaction tx = new Transaction(store, handle, 0);
                 Cursor<T> cursor = table.info.getCursorFactory().createCursor(tx, handle, store)) {
                return cursor.put(entity);
            }
        }
    }

    public List<T> getAll() {
        synchronized (table) {
            List<T> all = new ArrayList<>(table.rows.size());
            for (Map.Entry<Long, Map<Integer, Object>> row : table.rows.entrySet()) {
                all.add(read(row.getKey(), row.getValue()));
            }
            return all;
        }
    }

    public void removeAll() {
        synchronized (table) {
            table.rows.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(records);
    }

    private final class Records implements StoredObjects<T> {
        @Override
        public EntityInfo<T> entityInfo() {
            return table.info;
        }

        @Override
        public Object lock() {
            return table;
        }

        @Override
        public List<Long> ids() {
            synchronized (table) {
                return new ArrayList<>(table.rows.keySet());
            }
        }

        @Override
        public Object value(long id, Property<T> property) {
            synchronized (table) {
                Map<Integer, Object> row = table.rows.get(id);
                if (row == null) {
                    return null;
                }
                return property.isId ? Long.valueOf(id) : row.get(property.id);
            }
        }

        @Override
        public T read(long id) {
            synchronized (table) {
                Map<Integer, Object> row = table.rows.get(id);
                return row != null ? Box.this.read(id, row) : null;
            }
        }

        @Override
        public boolean remove(long id) {
            synchronized (table) {
                return table.rows.remove(id) != null;
            }
        }
    }

    // --- building objects from stored values ---

    private T read(long id, Map<Integer, Object> row) {
        resolveMembers();
        Object[] values = new Object[properties.length];
        for (int i = 0; i < properties.length; i++) {
            Object stored = properties[i].isId ? Long.valueOf(id) : row.get(properties[i].id);
            values[i] = convert(stored, fields[i].getType(), properties[i]);
        }
        try {
            if (allArgsConstructor != null) {
                return allArgsConstructor.newInstance(values);
            }
            T entity = noArgConstructor.newInstance();
            for (int i = 0; i < properties.length; i++) {
                fields[i].set(entity, values[i]);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not build a " + table.info.getEntityName() + " object", e);
        }
    }

    private void resolveMembers() {
        if (fields != null) {
            return;
        }
        Class<T> entityClass = table.info.getEntityClass();
        Field[] resolved = new Field[properties.length];
        Class<?>[] types = new Class<?>[properties.length];
        for (int i = 0; i < properties.length; i++) {
            resolved[i] = findField(entityClass, properties[i].name);
            resolved[i].setAccessible(true);
            types[i] = resolved[i].getType();
        }
        boolean noArgWanted = (table.entityFlags & EntityFlags.USE_NO_ARG_CONSTRUCTOR) != 0;
        if (!noArgWanted) {
            try {
                allArgsConstructor = entityClass.getDeclaredConstructor(types);
                allArgsConstructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                allArgsConstructor = null;
            }
        }
        if (allArgsConstructor == null) {
            try {
                noArgConstructor = entityClass.getDeclaredConstructor();
                noArgConstructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(entityClass.getName() + " has neither a no-argument constructor nor"
                        + " one taking all properties in order", e);
            }
        }
        fields = resolved;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalStateException(type.getName() + " has no field " + name);
    }

    private static Object convert(Object stored, Class<?> type, Property<?> property) {
        if (stored == null) {
            if (!type.isPrimitive()) {
                return null;
            }
            stored = 0L;
        }
        if (type == String.class || type == byte[].class) {
            return stored;
        }
        if (!(stored instanceof Number)) {
            throw new IllegalStateException(property + " holds " + stored.getClass().getSimpleName()
                    + ", not a " + type.getSimpleName());
        }
        Number number = (Number) stored;
        if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == char.class || type == Character.class) {
            return (char) number.intValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        throw new IllegalStateException(property + " has the unsupported type " + type.getName());
    }
}
