package com.tornetra.net.home_module.models;

import com.google.gson.annotations.SerializedName;

/**
 * A course from api/courses/1. The icon reads "name@@imageUrl"; smc is the course's slug.
 */
public class CourseItem {
    /**
     * Boxed, so a missing id reads as null rather than 0.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("smc")
    private String smc;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getSmc() {
        return smc;
    }
}
