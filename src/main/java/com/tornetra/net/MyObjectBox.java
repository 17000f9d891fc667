/*
 * Builds the ObjectBox database model for two entities, TopicItem and VideoItem, and hands back a
 * store builder that knows both. builder() calls getModel(), which fills a ModelBuilder with the
 * last-used entity, index and relation ids, then with each entity's properties, and serializes the
 * result to bytes. Each entity and property carries a numeric id plus a long uid, which the store
 * uses to identify it in existing data. The caller still has to supply an Android context and call
 * build(), as App does.
 */
package com.tornetra.net;

import com.tornetra.net.course_details_module.models.VideoItem_;
import com.tornetra.net.notification_module.models.TopicItem_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    /**
     * Wraps the serialized model in a builder and registers the generated metadata objects for
     * both entities; the result is not yet a usable store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(TopicItem_.__INSTANCE);
        builder.entity(VideoItem_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids here are 1 for VideoItem and 2 for TopicItem, so the highest id, 2, is
        // recorded together with TopicItem's uid.
        modelBuilder.lastEntityId(2, 5308961383814544960L);
        // No indexes or relations are defined, so both counters stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityTopicItem(modelBuilder);
        buildEntityVideoItem(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityTopicItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TopicItem");
        // The last property id is 5, which is the id and uid of the checked property declared
        // below.
        entityBuilder.id(2, 5308961383814544960L).lastPropertyId(5, 5445641901664645164L);
        // boxId is the Long primary key marked with the ID flag; the other properties are ordinary
        // columns.
        entityBuilder.property("boxId", PropertyType.Long).id(1, 2061063406420931112L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("id", PropertyType.Int).id(2, 3996228223877608731L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(3, 5835160300084154612L);
        entityBuilder.property("topicIdentifier", PropertyType.String).id(4, 9050025755545427344L);
        entityBuilder.property("checked", PropertyType.Bool).id(5, 5445641901664645164L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityVideoItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("VideoItem");
        // The last property id is 13, matching endPositionMillis. It is the highest id even though
        // properties 10 and 11 are declared after it.
        entityBuilder.id(1, 801756749162323801L).lastPropertyId(13, 4718906280096221830L);
        // Tells the store to create VideoItem objects with a no-argument constructor and then set
        // their fields.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("boxId", PropertyType.Long).id(1, 3284219945263216922L)
                .flags(PropertyFlags.ID);
        // NON_PRIMITIVE_TYPE marks these Int columns as boxed Integers that may be null, unlike
        // the NOT_NULL position columns further down.
        entityBuilder.property("id", PropertyType.Int).id(2, 2854002526663499890L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("orderIdx", PropertyType.Int).id(3, 5935303473157157388L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseId", PropertyType.Int).id(4, 5216193467905341097L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("chapterId", PropertyType.Int).id(5, 2827883444428769352L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("title", PropertyType.String).id(6, 3013044431125206999L);
        entityBuilder.property("ytd", PropertyType.String).id(7, 5080107805295647822L);
        entityBuilder.property("thumb", PropertyType.String).id(8, 8517459550650324914L);
        entityBuilder.property("smallThumb", PropertyType.String).id(9, 1280504972955061398L);
        // Properties are matched by id and uid, not by declaration order, so ids 12 and 13 can be
        // listed ahead of 10 and 11.
        entityBuilder.property("startPositionMillis", PropertyType.Int).id(12, 4065723536667968390L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("endPositionMillis", PropertyType.Int).id(13, 4718906280096221830L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastPositionMillis", PropertyType.Int).id(10, 4560207581572170727L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("durationMillis", PropertyType.Int).id(11, 8266868416165268688L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

}
