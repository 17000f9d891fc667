/*
 * Stand-in for ObjectBox's BoxStore, used on aarch64 in place of io.objectbox:objectbox-java, whose
 * native library exists only for x86-64. Keeps every entity's records in memory: per entity class
 * a map from id to the values its generated cursor wrote, by property id. Opening checks each
 * entity's generated info against the model, as the real store checks it against the database.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class BoxStore {

    private final Map<Class<?>, Table<?>> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        ModelBuilder.Model model = ModelBuilder.parse(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) {
            tables.put(info.getEntityClass(), newTable(info, model));
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            Table<T> table = (Table<T>) tables.get(entityClass);
            if (table == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, table);
            boxes.put(entityClass, box);
        }
        return box;
    }

    @SuppressWarnings("unchecked")
    <T> Table<T> table(EntityInfo<T> info) {
        Table<T> table = (Table<T>) tables.get(info.getEntityClass());
        if (table == null) {
            throw new IllegalArgumentException(info.getEntityName() + " is not an entity of this store");
        }
        return table;
    }

    private static <T> Table<T> newTable(EntityInfo<T> info, ModelBuilder.Model model) {
        ModelBuilder.EntityModel entity = model.entity(info.getDbName());
        if (entity == null) {
            throw new IllegalStateException("Entity " + info.getDbName() + " is not in the model");
        }
        if (entity.id != info.getEntityId()) {
            throw new IllegalStateException("Entity " + info.getDbName() + " has id " + info.getEntityId()
                    + " but the model gives " + entity.id);
        }
        Set<Integer> propertyIds = new HashSet<>();
        for (Property<T> property : info.getAllProperties()) {
            ModelBuilder.PropertyModel modelProperty = entity.property(property.dbName);
            if (modelProperty == null) {
                throw new IllegalStateException(property + " of " + info.getDbName() + " is not in the model");
            }
            if (modelProperty.id != property.id) {
                throw new IllegalStateException(property + " of " + info.getDbName() + " has id " + modelProperty.id
                        + " in the model");
            }
            boolean modelId = (modelProperty.flags & io.objectbox.model.PropertyFlags.ID) != 0;
            if (modelId != property.isId) {
                throw new IllegalStateException(property + " of " + info.getDbName()
                        + (modelId ? " is" : " is not") + " the id in the model");
            }
            if (!property.isId) {
                propertyIds.add(property.id);
            }
        }
        Property<T> idProperty = info.getIdProperty();
        if (idProperty == null || !idProperty.isId) {
            throw new IllegalStateException("Entity " + info.getDbName() + " has no id property");
        }
        return new Table<>(info, entity.flags, propertyIds);
    }

    /** One entity's records: id to (property id to value). */
    static final class Table<T> {
        final EntityInfo<T> info;
        final int entityFlags;
        final Set<Integer> propertyIds;
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        /**
         * Starts at 0 in every new store and lives only in memory, so each build() begins with no
         * records and hands out ids from 1 again; the real ObjectBox store keeps its records and
         * its id sequence in the database across openings.
         */
        long lastId;

        Table(EntityInfo<T> info, int entityFlags, Set<Integer> propertyIds) {
            this.info = info;
            this.entityFlags = entityFlags;
            this.propertyIds = propertyIds;
        }

        synchronized long write(long key, Map<Integer, Object> values) {
            for (Integer propertyId : values.keySet()) {
                if (!propertyIds.contains(propertyId)) {
                    throw new IllegalStateException("Property id " + propertyId + " is not a value property of "
                            + info.getDbName());
                }
            }
            long id;
            if (key == 0) {
                id = ++lastId;
            } else if (key < 0 || key > lastId) {
                throw new IllegalArgumentException("Id " + key + " of " + info.getDbName()
                        + " was never assigned by the store (last assigned: " + lastId + "); put new objects with id 0");
            } else {
                id = key;
            }
            rows.put(id, new HashMap<>(values));
            return id;
        }
    }
}
