package com.tornetra.net.home_module.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of the api/courses/1 response; it holds the course list.
 */
public class AllCourseItem {
    @SerializedName("courses")
    private List<CourseItem> courses;

    /**
     * Null when the response has no courses key, since Gson then leaves the field unset.
     */
    public List<CourseItem> getCourses() {
        return courses;
    }
}
