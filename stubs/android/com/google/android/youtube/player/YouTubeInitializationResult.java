/*
 * Stand-in for the YouTube Android Player API's initialization result, which no registry serves.
 * The values are the real API's. The stand-in has no player service that could be missing or
 * outdated, so initialization succeeds unless the "youtube.initialization.result" system property
 * names one of the failure values (see YouTubePlayerFragment).
 */
package com.google.android.youtube.player;

/**
 * Lacks the real isUserRecoverableError() and getErrorDialog().
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    UNKNOWN_ERROR,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    SERVICE_INVALID,
    ERROR_CONNECTING_TO_SERVICE,
    CLIENT_LIBRARY_UPDATE_REQUIRED,
    NETWORK_ERROR,
    DEVELOPER_KEY_INVALID,
    INVALID_APPLICATION_SIGNATURE
}
