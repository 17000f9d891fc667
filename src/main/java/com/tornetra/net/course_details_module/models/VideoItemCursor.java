/*
 * Writes VideoItem objects into the ObjectBox store. put reads every field and passes them to the
 * native collect calls in three batches: the strings, then the nullable Integers, then the int
 * playback positions. Each value travels with its property id, which is cached from VideoItem_.
 * The nested Factory is what VideoItem_ hands to ObjectBox so it can create a cursor for each
 * transaction.
 */
package com.tornetra.net.course_details_module.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "VideoItem".
 */
public final class VideoItemCursor extends Cursor<VideoItem> {
    /**
     * Reads boxId, the ObjectBox id property, so getId reports the store key and not the separate
     * Integer id field.
     */
    private static final VideoItem_.VideoItemIdGetter ID_GETTER = VideoItem_.__ID_GETTER;

    /**
     * Property ids are read from VideoItem_ rather than hard-coded, so they stay in step with the
     * model ids declared there.
     */
    private final static int __ID_id = VideoItem_.id.id;
    private final static int __ID_orderIdx = VideoItem_.orderIdx.id;
    private final static int __ID_courseId = VideoItem_.courseId.id;
    private final static int __ID_chapterId = VideoItem_.chapterId.id;
    private final static int __ID_title = VideoItem_.title.id;
    private final static int __ID_ytd = VideoItem_.ytd.id;
    private final static int __ID_thumb = VideoItem_.thumb.id;
    private final static int __ID_smallThumb = VideoItem_.smallThumb.id;
    private final static int __ID_startPositionMillis = VideoItem_.startPositionMillis.id;
    private final static int __ID_endPositionMillis = VideoItem_.endPositionMillis.id;
    private final static int __ID_lastPositionMillis = VideoItem_.lastPositionMillis.id;
    private final static int __ID_durationMillis = VideoItem_.durationMillis.id;

    public VideoItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoItem entity) {
        return ID_GETTER.getId(entity);
    }

    /** Puts an object into its box. */
    @Override
    public final long put(VideoItem entity) {
        String title = entity.getTitle();
        // A property id of 0 tells collect to skip that slot, which is how a null string is left
        // unwritten; for example, a null title makes __id5 0.
        int __id5 = title != null ? __ID_title : 0;
        String ytd = entity.getYtd();
        int __id6 = ytd != null ? __ID_ytd : 0;
        String thumb = entity.getThumb();
        int __id7 = thumb != null ? __ID_thumb : 0;
        String smallThumb = entity.getSmallThumb();
        int __id9 = smallThumb != null ? __ID_smallThumb : 0;

        // ObjectBox collects one record over several calls: PUT_FLAG_FIRST opens it, 0 continues
        // it, and PUT_FLAG_COMPLETE on the last call writes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id5, title,
                __id6, ytd,
                __id7, thumb,
                __id9, smallThumb);

        Integer id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        Integer orderIdx = entity.getOrderIdx();
        int __id2 = orderIdx != null ? __ID_orderIdx : 0;
        Integer courseId = entity.getCourseId();
        int __id3 = courseId != null ? __ID_courseId : 0;
        Integer chapterId = entity.getChapterId();
        int __id4 = chapterId != null ? __ID_chapterId : 0;

        // Same skip rule for the nullable Integers: when the getter returns null, both the id and
        // the value passed are 0.
        collect004000(cursor, 0, 0,
                __id, __id != 0 ? id : 0,
                __id2, __id2 != 0 ? orderIdx : 0,
                __id3, __id3 != 0 ? courseId : 0,
                __id4, __id4 != 0 ? chapterId : 0);

        // The int positions cannot be null, so they are always written with their real ids. This
        // call also carries the entity's current boxId; 0 asks ObjectBox to assign a new one,
        // while any other value overwrites that record.
        long __assignedId = collect004000(cursor, entity.getBoxId(), PUT_FLAG_COMPLETE,
                __ID_startPositionMillis, entity.getStartPositionMillis(),
                __ID_endPositionMillis, entity.getEndPositionMillis(),
                __ID_lastPositionMillis, entity.getLastPositionMillis(),
                __ID_durationMillis, entity.getDurationMillis());
        // Writing the assigned id back means a later put of the same object updates the stored
        // record instead of inserting another.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates the cursor that ObjectBox uses to read and write VideoItem within a given
     * transaction.
     */
    static final class Factory implements CursorFactory<VideoItem> {
        @Override
        public Cursor<VideoItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoItemCursor(tx, cursor, boxStore);
        }
    }
}
