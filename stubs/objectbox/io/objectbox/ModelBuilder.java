/*
 * Stand-in for ObjectBox's ModelBuilder, used on aarch64 in place of io.objectbox:objectbox-java,
 * whose native library exists only for x86-64. Generated MyObjectBox code describes the model with
 * it; build() encodes that description (a plain binary layout of this stand-in's own, not the real
 * library's format) and BoxStore decodes it to check the entities against it when it opens.
 */
package io.objectbox;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {

    private static final int FORMAT = 1;

    private final List<EntityBuilder> entities = new ArrayList<>();
    private int lastEntityId;
    private long lastEntityUid;
    private int lastIndexId;
    private long lastIndexUid;
    private int lastRelationId;
    private long lastRelationUid;

    public ModelBuilder() {
    }

    public EntityBuilder entity(String name) {
        for (EntityBuilder entity : entities) {
            if (!entity.finished) {
                throw new IllegalStateException("Entity " + entity.name + " is not done");
            }
        }
        EntityBuilder entity = new EntityBuilder(name);
        entities.add(entity);
        return entity;
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        lastEntityId = id;
        lastEntityUid = uid;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        lastIndexId = id;
        lastIndexUid = uid;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        lastRelationId = id;
        lastRelationUid = uid;
        return this;
    }

    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(FORMAT);
            out.writeInt(lastEntityId);
            out.writeLong(lastEntityUid);
            out.writeInt(lastIndexId);
            out.writeLong(lastIndexUid);
            out.writeInt(lastRelationId);
            out.writeLong(lastRelationUid);
            out.writeInt(entities.size());
            for (EntityBuilder entity : entities) {
                if (!entity.finished) {
                    throw new IllegalStateException("Entity " + entity.name + " is not done");
                }
                out.writeUTF(entity.name);
                out.writeInt(entity.id);
                out.writeLong(entity.uid);
                out.writeInt(entity.flags);
                out.writeInt(entity.lastPropertyId);
                out.writeLong(entity.lastPropertyUid);
                out.writeInt(entity.properties.size());
                for (PropertyBuilder property : entity.properties) {
                    out.writeUTF(property.name);
                    out.writeInt(property.type);
                    out.writeInt(property.id);
                    out.writeLong(property.uid);
                    out.writeInt(property.flags);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Decodes what build() wrote and checks its ids. */
    static Model parse(byte[] bytes) {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            if (in.readInt() != FORMAT) {
                throw new IllegalArgumentException("Not a model written by ModelBuilder");
            }
            Model model = new Model();
            model.lastEntityId = in.readInt();
            // The uids and the last index and relation ids are read only to skip them. BoxStore
            // then matches entities and properties by name only. ObjectBox identifies them by uid,
            // so there a renamed entity or property keeps its data, but here it is simply not
            // found in the model.
            in.readLong();
            in.readInt();
            in.readLong();
            in.readInt();
            in.readLong();
            int entityCount = in.readInt();
            for (int i = 0; i < entityCount; i++) {
                EntityModel entity = new EntityModel();
                entity.name = in.readUTF();
                entity.id = in.readInt();
                in.readLong();
                entity.flags = in.readInt();
                entity.lastPropertyId = in.readInt();
                in.readLong();
                int propertyCount = in.readInt();
                for (int j = 0; j < propertyCount; j++) {
                    PropertyModel property = new PropertyModel();
                    property.name = in.readUTF();
                    property.type = in.readInt();
                    property.id = in.readInt();
                    in.readLong();
                    property.flags = in.readInt();
                    entity.properties.add(property);
                }
                model.entities.add(entity);
            }
            model.check();
            return model;
        } catch (IOException e) {
            throw new IllegalArgumentException("Model bytes are damaged", e);
        }
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        int id;
        long uid;
        int flags;
        int lastPropertyId;
        long lastPropertyUid;
        boolean finished;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            lastPropertyId = id;
            lastPropertyUid = uid;
            return this;
        }

        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            checkNotFinished();
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            checkNotFinished();
            finished = true;
            return ModelBuilder.this;
        }

        private void checkNotFinished() {
            if (finished) {
                throw new IllegalStateException("Entity " + name + " is already done");
            }
        }
    }

    public class PropertyBuilder {
        final String name;
        final int type;
        int id;
        long uid;
        int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }

    static final class Model {
        final List<EntityModel> entities = new ArrayList<>();
        int lastEntityId;

        EntityModel entity(String name) {
            for (EntityModel entity : entities) {
                if (entity.name.equals(name)) {
                    return entity;
                }
            }
            return null;
        }

        void check() {
            List<Integer> entityIds = new ArrayList<>();
            for (EntityModel entity : entities) {
                if (entity.id <= 0 || entity.id > lastEntityId) {
                    throw new IllegalArgumentException("Entity " + entity.name + " has id " + entity.id
                            + ", outside 1.." + lastEntityId);
                }
                if (entityIds.contains(entity.id)) {
                    throw new IllegalArgumentException("Entity id " + entity.id + " is used twice");
                }
                entityIds.add(entity.id);
                List<Integer> propertyIds = new ArrayList<>();
                for (PropertyModel property : entity.properties) {
                    if (property.id <= 0 || property.id > entity.lastPropertyId) {
                        throw new IllegalArgumentException("Property " + entity.name + "." + property.name + " has id "
                                + property.id + ", outside 1.." + entity.lastPropertyId);
                    }
                    if (propertyIds.contains(property.id)) {
                        throw new IllegalArgumentException("Property id " + property.id + " is used twice in "
                                + entity.name);
                    }
                    propertyIds.add(property.id);
                }
            }
        }
    }

    static final class EntityModel {
        final List<PropertyModel> properties = new ArrayList<>();
        String name;
        int id;
        int flags;
        int lastPropertyId;

        PropertyModel property(String name) {
            for (PropertyModel property : properties) {
                if (property.name.equals(name)) {
                    return property;
                }
            }
            return null;
        }
    }

    static final class PropertyModel {
        String name;
        int type;
        int id;
        int flags;
    }
}
