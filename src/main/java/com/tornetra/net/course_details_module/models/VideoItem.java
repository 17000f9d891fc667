/*
 * Carries one video both as JSON, which Gson reads through the @SerializedName fields, and as an
 * ObjectBox entity keyed by boxId. The four millisecond ints have no @SerializedName, so Gson maps
 * them by field name and leaves them 0 when the JSON lacks those keys. ObjectBox's @Transient
 * keeps note, file and selected out of the store but does not stop Gson from filling note and
 * file.
 */
package com.tornetra.net.course_details_module.models;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * A video from api/chapter. The store keeps the playback positions under boxId (see VideoItem_);
 * note, file and selected are not stored.
 */
@Entity
public class VideoItem {
    /**
     * A boxId of 0 marks an object not yet in the store, and ObjectBox assigns a fresh id when
     * such an object is put.
     */
    @Id
    private long boxId = 0;

    @SerializedName("id")
    private Integer id;

    @SerializedName("orderIdx")
    private Integer orderIdx;

    @SerializedName("courseId")
    private Integer courseId;

    @SerializedName("chapterId")
    private Integer chapterId;

    @SerializedName("title")
    private String title;

    @SerializedName("ytd")
    private String ytd;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("smallThumb")
    private String smallThumb;

    /**
     * These are plain ints, so a position can reach at most Integer.MAX_VALUE milliseconds, about
     * 24.8 days; each starts at 0.
     */
    private int startPositionMillis;
    private int endPositionMillis;
    private int lastPositionMillis;
    private int durationMillis;

    /**
     * This is ObjectBox's annotation, not Java's transient keyword, so Gson still reads "note". An
     * object read back from the box, however, has note null.
     */
    @Transient
    @SerializedName("note")
    private String note;

    @Transient
    @SerializedName("file")
    private String file;

    /**
     * A UI-only flag that starts false on every new instance, whether it comes from Gson, from the
     * box or from code.
     */
    @Transient
    public boolean selected = false;

    /**
     * ObjectBox and Gson both build instances through this no-argument constructor, so the field
     * initializers above apply to each object they create.
     */
    public VideoItem() {
    }

    public long getBoxId() {
        return boxId;
    }

    /**
     * Giving a nonzero id makes the next put overwrite the stored object with that id instead of
     * adding a new one.
     */
    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderIdx() {
        return orderIdx;
    }

    public void setOrderIdx(Integer orderIdx) {
        this.orderIdx = orderIdx;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYtd() {
        return ytd;
    }

    public void setYtd(String ytd) {
        this.ytd = ytd;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSmallThumb() {
        return smallThumb;
    }

    public void setSmallThumb(String smallThumb) {
        this.smallThumb = smallThumb;
    }

    public int getStartPositionMillis() {
        return startPositionMillis;
    }

    public void setStartPositionMillis(int startPositionMillis) {
        this.startPositionMillis = startPositionMillis;
    }

    public int getEndPositionMillis() {
        return endPositionMillis;
    }

    public void setEndPositionMillis(int endPositionMillis) {
        this.endPositionMillis = endPositionMillis;
    }

    public int getLastPositionMillis() {
        return lastPositionMillis;
    }

    public void setLastPositionMillis(int lastPositionMillis) {
        this.lastPositionMillis = lastPositionMillis;
    }

    public int getDurationMillis() {
        return durationMillis;
    }

    public void setDurationMillis(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    /**
     * Neither note nor file has a setter, so their values come only from parsed JSON.
     */
    public String getNote() {
        return note;
    }

    public String getFile() {
        return file;
    }
}
