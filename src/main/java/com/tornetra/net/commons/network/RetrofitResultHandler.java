/*
 * Logs a failed Retrofit call with its tag and URL, posts an error code and clears the data
 * LiveData; either LiveData may be null.
 */
package com.tornetra.net.commons.network;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.tornetra.net.commons.data.Constants;
import com.velvonia.notificationtechnology.utils.MyLogger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RetrofitResultHandler {

    public static void handleFailure(String tag, String url, Throwable t,
                                     @Nullable MutableLiveData<?> mutableLiveData,
                                     @Nullable MutableLiveData<Integer> errorMutableLiveData){
        String extra = "[" + url + "] ";
        if (t != null) {
            MyLogger.e(tag + "[onFailure] " + extra + t.getMessage() + "\n" + t.getCause(), t);
        } else {
            MyLogger.e(tag + "[onFailure] " + extra + "throwable = null");
        }
        if (errorMutableLiveData != null) {
            // An unknown host or a timeout maps to ERROR_NO_NETWORK; any other throwable,
            // including a null one, maps to ERROR_NETWORK_REQUEST_FAILED.
            if ((t instanceof UnknownHostException) || (t instanceof SocketTimeoutException)) {
                errorMutableLiveData.setValue(Constants.ERROR_NO_NETWORK);
            } else {
                errorMutableLiveData.setValue(Constants.ERROR_NETWORK_REQUEST_FAILED);
            }
        }
        if (mutableLiveData != null) {
            // setValue needs the main thread, which holds for Retrofit callbacks on Android; null
            // marks the data as failed.
            mutableLiveData.setValue(null);
        }
    }
}
