/*
 * Requests a course's chapter list through Retrofit without blocking and publishes the outcome
 * into two LiveData objects supplied by the caller. One receives the list; the other receives an
 * integer status that holds the chapter count on success or an error constant otherwise. After
 * either outcome, the optional completion listener is called once, so a caller can clear its own
 * loading state.
 */
package com.tornetra.net.course_details_module.repository;

import androidx.lifecycle.MutableLiveData;

import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.commons.listeners.OnSimpleCallbackListener;
import com.tornetra.net.commons.network.ApiClient;
import com.tornetra.net.commons.network.RetrofitResultHandler;
import com.tornetra.net.course_details_module.models.ChapterItem;
import com.velvonia.notificationtechnology.utils.MyLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailsInfoRepository {
    public void getAllChapters(String courseId, MutableLiveData<List<ChapterItem>> mutableLiveData,
                               MutableLiveData<Integer> mutableLiveData_errorReason,
                               OnSimpleCallbackListener onCompleteCallbackListener) {
        // setValue must run on the main thread, which Retrofit's Android default callback executor
        // provides for enqueue.
        ApiClient.getApiInterface().getAllChapters(courseId).enqueue(new Callback<List<ChapterItem>>() {
            @Override
            public void onResponse(Call<List<ChapterItem>> call, Response<List<ChapterItem>> response) {
                // The request URL goes into every log line, so failures can be traced to the exact
                // call.
                String requestURL = "[" + call.request().url().toString() + "] ";
                final String LOG_PREFIX = "[getAllChapters] [onResponse] " + requestURL + "(response code = "
                        + response.code() + ") ";
                List<ChapterItem> chapterList = response.body();

                if (response.isSuccessful()) {
                    if (chapterList != null && !chapterList.isEmpty()) {
                        MyLogger.d(LOG_PREFIX + "chapter count = " + chapterList.size());

                        // setValue notifies observers at once, so observers of the status see the
                        // count before observers of the list see the list.
                        mutableLiveData_errorReason.setValue(chapterList.size()); //Note: errorReason has the data-length.

                        mutableLiveData.setValue(chapterList);
                    } else {
                        MyLogger.e(LOG_PREFIX + "body { = List<>} = null or is empty.");
                        mutableLiveData_errorReason.setValue(Constants.ERROR_NO_CONTENT); //Note: errorReason 0 means empty data.

                        // An empty list, rather than null, separates "no chapters" from a failed
                        // request, which posts null below.
                        mutableLiveData.setValue(new ArrayList<>());
                    }
                } else {
                    MyLogger.e(LOG_PREFIX + "response.isSuccessful() = false, response.body() = " + chapterList);
                    mutableLiveData_errorReason.setValue(Constants.ERROR_NETWORK_REQUEST_FAILED); //Note: errorReason -1 means unsuccessful response.

                    mutableLiveData.setValue(null);
                }

                // Runs after the LiveData values are set, so by the time the listener fires, both
                // values reflect this response.
                if (onCompleteCallbackListener != null) {
                    onCompleteCallbackListener.callback(null);
                }
            }

            @Override
            public void onFailure(Call<List<ChapterItem>> call, Throwable t) {
                // handleFailure receives both LiveData objects, so it is what reports a network
                // failure to observers on this path.
                RetrofitResultHandler.handleFailure("[getAllChapters] ", call.request().url().toString(),
                        t, mutableLiveData, mutableLiveData_errorReason);

                if (onCompleteCallbackListener != null) {
                    onCompleteCallbackListener.callback(null);
                }
            }
        });
    }
}
