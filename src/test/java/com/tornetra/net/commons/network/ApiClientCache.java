package com.tornetra.net.commons.network;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * ApiClient keeps one client for the whole sandbox, and its cache answers a repeated request for
 * two minutes: tests that need the stand-in's answer of now empty that cache and let the next call
 * build the client anew.
 */
public final class ApiClientCache {

    private ApiClientCache() {
    }

    public static void dropClientAndCache() throws ReflectiveOperationException {
        Field field = ApiClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(null);
        if (retrofit != null) {
            try {
                ((OkHttpClient) retrofit.callFactory()).cache().evictAll();
            } catch (IOException ignored) {
                // a cache whose folder is gone holds nothing
            }
        }
        field.set(null, null);
    }
}
