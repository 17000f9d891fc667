/*
 * Holds the home screen's course list and error state as LiveData and starts loads through
 * CourseRepository, which is given both LiveData objects to fill. A boolean flag makes
 * loadAllCourses ignore calls while a load is in flight, and only the repository's completion
 * callback clears it.
 */
package com.tornetra.net.home_module.view_models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tornetra.net.commons.repositories.CourseRepository;
import com.tornetra.net.home_module.models.CourseItem;

import java.util.List;

public class HomeViewModel extends AndroidViewModel {

    private CourseRepository courseRepository;

    private MutableLiveData<List<CourseItem>> mutableLiveData_courses;
    private MutableLiveData<Integer> mutableLiveData_coursesError;

    private boolean coursesLoading; // flag to prevent repeated calls while a load is running

    public HomeViewModel(@NonNull Application application) {
        super(application);
        courseRepository = new CourseRepository();
        coursesLoading = false;
        mutableLiveData_courses = new MutableLiveData<>();
        // Starts at Integer.MAX_VALUE, the same value HomeActivity writes to the item count just
        // before each load.
        mutableLiveData_coursesError = new MutableLiveData<>(Integer.MAX_VALUE);
    }

    public MutableLiveData<List<CourseItem>> getMutableLiveData_courses() {
        return mutableLiveData_courses;
    }

    public MutableLiveData<Integer> getMutableLiveData_coursesError() {
        return mutableLiveData_coursesError;
    }

    public void loadAllCourses() {
        if(coursesLoading) return;
        coursesLoading = true;
        // The lambda is the only place the flag is cleared, so until the repository invokes it
        // every further call returns at the check above.
        courseRepository.getAllCourses(mutableLiveData_courses, mutableLiveData_coursesError,
                (flag, args) -> coursesLoading = false);
    }
}
