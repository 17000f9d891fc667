/*
 * Describes VideoItem's ObjectBox schema: its entity name and id, one Property per stored field,
 * the id property, the id getter and the cursor factory. The EntityInfo methods only return these
 * static values. VideoItemCursor takes its per-field property ids from here, and queries such as
 * the ytd lookups in CourseDetailsViewModel use the Property constants.
 */
package com.tornetra.net.course_details_module.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VideoItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VideoItem_ implements EntityInfo<VideoItem> {

    public static final String __DB_NAME = "VideoItem";

    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "VideoItem";

    public static final Class<VideoItem> __ENTITY_CLASS = VideoItem.class;

    public static final CursorFactory<VideoItem> __CURSOR_FACTORY = new VideoItemCursor.Factory();

    static final VideoItemIdGetter __ID_GETTER = new VideoItemIdGetter();

    /**
     * Static fields are initialised in textual order. __INSTANCE must stay above the Property
     * fields, which all receive it as their owning entity; placed below them, it would still be
     * null when they are built.
     */
    public final static VideoItem_ __INSTANCE = new VideoItem_();

    /**
     * The arguments are ordinal, model property id, Java type, field name, the is-id flag and DB
     * name. boxId is the only long and the only property marked as the id.
     */
    public final static Property<VideoItem> boxId = new Property<>(__INSTANCE, 0, 1, long.class, "boxId", true, "boxId");

    public final static Property<VideoItem> id = new Property<>(__INSTANCE, 1, 2, Integer.class, "id");

    public final static Property<VideoItem> orderIdx = new Property<>(__INSTANCE, 2, 3, Integer.class, "orderIdx");

    public final static Property<VideoItem> courseId = new Property<>(__INSTANCE, 3, 4, Integer.class, "courseId");

    public final static Property<VideoItem> chapterId = new Property<>(__INSTANCE, 4, 5, Integer.class, "chapterId");

    public final static Property<VideoItem> title = new Property<>(__INSTANCE, 5, 6, String.class, "title");

    public final static Property<VideoItem> ytd = new Property<>(__INSTANCE, 6, 7, String.class, "ytd");

    public final static Property<VideoItem> thumb = new Property<>(__INSTANCE, 7, 8, String.class, "thumb");

    public final static Property<VideoItem> smallThumb = new Property<>(__INSTANCE, 8, 9, String.class, "smallThumb");

    /**
     * Ordinals follow declaration order, but model ids do not: startPositionMillis is 12 and
     * endPositionMillis 13, while lastPositionMillis is 10 and durationMillis 11. VideoItemCursor
     * passes the model id, not the ordinal.
     */
    public final static Property<VideoItem> startPositionMillis = new Property<>(__INSTANCE, 9, 12, int.class, "startPositionMillis");

    public final static Property<VideoItem> endPositionMillis = new Property<>(__INSTANCE, 10, 13, int.class, "endPositionMillis");

    public final static Property<VideoItem> lastPositionMillis = new Property<>(__INSTANCE, 11, 10, int.class, "lastPositionMillis");

    public final static Property<VideoItem> durationMillis = new Property<>(__INSTANCE, 12, 11, int.class, "durationMillis");

    /**
     * Listed in ordinal order, 0 to 12.
     */
    public final static Property<VideoItem>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            id,
            orderIdx,
            courseId,
            chapterId,
            title,
            ytd,
            thumb,
            smallThumb,
            startPositionMillis,
            endPositionMillis,
            lastPositionMillis,
            durationMillis
    };

    public final static Property<VideoItem> __ID_PROPERTY = boxId;

    @Override
    public Class<VideoItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<VideoItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoItem> getCursorFactory() {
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

    /**
     * Supplies the store id, boxId, for a VideoItem; VideoItemCursor.getId delegates here.
     */
    static final class VideoItemIdGetter implements IdGetter<VideoItem> {
        @Override
        public long getId(VideoItem object) {
            return object.getBoxId();
        }
    }

}
