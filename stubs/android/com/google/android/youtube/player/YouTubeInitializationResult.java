/*
 * Stand-in for the YouTube Android Player API's initialization result, which no registry serves.
 * The stand-in has no player service that could be missing or outdated, so initialization always
 * succeeds and the real API's failure values are left out.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
