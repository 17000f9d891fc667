/*
 * Fetches the course list asynchronously and reports it through two LiveData: one holds the
 * courses, the other an int that is the course count on success or an error constant otherwise.
 * Only the first element of the returned list supplies courses. The optional completion listener
 * is called with a null Bundle after both LiveData are set, on the success, empty, error and
 * failure paths alike.
 */
package com.tornetra.net.commons.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.commons.listeners.OnSimpleCallbackListener;
import com.tornetra.net.commons.network.ApiClient;
import com.tornetra.net.commons.network.RetrofitResultHandler;
import com.tornetra.net.home_module.models.AllCourseItem;
import com.tornetra.net.home_module.models.CourseItem;
import com.velvonia.notificationtechnology.utils.MyLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseRepository {

    /**
     * On a response both LiveData are used without null checks, so callers must pass non-null
     * ones; only the listener may be null.
     */
    public void getAllCourses(MutableLiveData<List<CourseItem>> mutableLiveData,
                              MutableLiveData<Integer> errorMutableLiveData,
                              OnSimpleCallbackListener onCompleteCallbackListener){

        Call<List<AllCourseItem>> call = ApiClient.getApiInterface().getAllCourses();
        call.enqueue(new Callback<List<AllCourseItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<AllCourseItem>> call,
                                   @NonNull Response<List<AllCourseItem>> response) {
                String extra = "[" + call.request().url().toString() + "] ";
                String success = "[getAllCourses] " + "[onResponse] " + extra +
                        "(response code = " + response.code() + ") ";

                List<AllCourseItem> body = response.body();
                if (response.isSuccessful()){
                    // A null or empty outer list and an empty first entry both end as
                    // ERROR_NO_CONTENT with an empty list. Observers can therefore tell no courses
                    // apart from a failed request, which sets null.
                    if (body != null && !body.isEmpty()){
                        List<CourseItem> data = body.get(0).getCourses();
                        if (data != null && !data.isEmpty()) {
                            MyLogger.d(success + "course count = " + data.size());
                            // The count is set before the list, so an observer of the list already
                            // finds the status updated; for example, 12 courses posts 12, then the
                            // list.
                            errorMutableLiveData.setValue(data.size());
                            mutableLiveData.setValue(data);
                        }else{
                            MyLogger.e(success + "body.get(0).getCourses() " +
                                    "{ = List<>} = null or is empty.");
                            errorMutableLiveData.setValue(Constants.ERROR_NO_CONTENT);
                            mutableLiveData.setValue(new ArrayList<>());
                        }
                    }else{
                        MyLogger.e(success + "body { = List<>} = null or is empty.");
                        errorMutableLiveData.setValue(Constants.ERROR_NO_CONTENT);
                        mutableLiveData.setValue(new ArrayList<>());
                    }
                }else{
                    MyLogger.e(success + "response.isSuccessful() = false, response.body() = " +
                            body);
                    errorMutableLiveData.setValue(Constants.ERROR_NETWORK_REQUEST_FAILED);
                    mutableLiveData.setValue(null);
                }
                if (onCompleteCallbackListener != null){
                    onCompleteCallbackListener.callback(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<AllCourseItem>> call,
                                  @NonNull Throwable t) {
                // A failure leaves the list null and sets a network error code through the shared
                // handler.
                RetrofitResultHandler.handleFailure("[getAllCourses] ", call.request().url().toString(),
                        t, mutableLiveData, errorMutableLiveData);
                if (onCompleteCallbackListener != null){
                    onCompleteCallbackListener.callback(null);
                }
            }
        });
    }
}
