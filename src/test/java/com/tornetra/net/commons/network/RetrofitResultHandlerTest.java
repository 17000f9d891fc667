package com.tornetra.net.commons.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RetrofitResultHandlerTest {

    @Test
    public void unreachableHostsAndTimeoutsAreNoNetworkAndEverythingElseAFailedRequest() {
        assertEquals(-2, codeFor(new UnknownHostException("api.school.example")));
        assertEquals(-2, codeFor(new SocketTimeoutException("timeout")));
        assertEquals(-1, codeFor(new ConnectException("Connection refused")));
        assertEquals(-1, codeFor(new IOException("unexpected end of stream")));
        assertEquals(-1, codeFor(null));
    }

    private static int codeFor(Throwable t) {
        MutableLiveData<List<String>> data = new MutableLiveData<>(Collections.singletonList("stale"));
        MutableLiveData<Integer> code = new MutableLiveData<>();
        RetrofitResultHandler.handleFailure("[test] ", "http://127.0.0.1/api/courses/1", t, data, code);
        // Null data, not the stale list, tells observers that the request failed.
        assertNull(data.getValue());
        return code.getValue();
    }
}
