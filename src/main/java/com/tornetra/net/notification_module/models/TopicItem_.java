package com.tornetra.net.notification_module.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TopicItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TopicItem_ implements EntityInfo<TopicItem> {

    public static final String __DB_NAME = "TopicItem";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "TopicItem";
    public static final Class<TopicItem> __ENTITY_CLASS = TopicItem.class;

    public static final CursorFactory<TopicItem> __CURSOR_FACTORY = new TopicItemCursor.Factory();
    @SuppressWarnings("unused")
    static final TopicItemIdGetter __ID_GETTER = new TopicItemIdGetter();

    public static final TopicItem_ __INSTANCE = new TopicItem_();

    public static final Property<TopicItem> boxId = new Property<>(__INSTANCE, 0, 1, long.class, "boxId", true, "boxId");
    public static final Property<TopicItem> id = new Property<>(__INSTANCE, 1, 2, int.class, "id");
    public static final Property<TopicItem> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public static final Property<TopicItem> topicIdentifier = new Property<>(__INSTANCE, 3, 4, String.class, "topicIdentifier");
    public static final Property<TopicItem> checked = new Property<>(__INSTANCE, 4, 5, boolean.class, "checked");

    @SuppressWarnings("unchecked")
    public static final Property<TopicItem>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            id,
            title,
            topicIdentifier,
            checked
    };

    public static final Property<TopicItem> __ID_PROPERTY = boxId;

    @Override
    public Class<TopicItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<TopicItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<TopicItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TopicItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TopicItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class TopicItemIdGetter implements IdGetter<TopicItem> {
        @Override
        public long getId(TopicItem object) {
            return object.boxId;
        }
    }
}
