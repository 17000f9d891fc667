/*
 * Declares two Retrofit calls: a GET on a fixed course-list path returning AllCourseItem objects,
 * and a form-encoded POST sending course_id that returns ChapterItem objects.
 */
package com.tornetra.net.home_module.interfaces;

import com.tornetra.net.course_details_module.models.ChapterItem;
import com.tornetra.net.home_module.models.AllCourseItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @GET("api/courses/1")
    Call<List<AllCourseItem>> getAllCourses();

    @FormUrlEncoded
    @POST("api/chapter")
    Call<List<ChapterItem>> getAllChapters(@Field("course_id") String courseId);
}
