package com.tornetra.net.course_details_module.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A chapter from api/chapter with its videos; open tells whether its row shows the videos.
 */
public class ChapterItem {
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("video")
    private List<VideoItem> video;

    /**
     * The Java transient modifier keeps Gson from reading or writing this field, so every parsed
     * chapter starts closed.
     */
    public transient boolean open = false;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoItem> getVideo() {
        return video;
    }
}
