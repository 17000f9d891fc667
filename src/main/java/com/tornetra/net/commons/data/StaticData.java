/*
 * Mutable static state shared across the process: ad data as JSON text and as an array, current
 * and previous videos, and the latest app version.
 */
package com.tornetra.net.commons.data;

import com.tornetra.net.commons.models.AdItem;
import com.tornetra.net.course_details_module.models.VideoItem;

public class StaticData {

    public static String advertisementInfoJsonArray = "[]";
    public static AdItem[] adItems = new AdItem[0];
    public static VideoItem currentlyPlayingVideo;
    public static VideoItem previouslyPlayingVideo;

    public static long appLatestVersion = 10_100L;
}
