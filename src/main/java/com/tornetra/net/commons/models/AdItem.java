/*
 * Gson model of an ad: id, image URL, display time in millis and click target; the JSON key
 * target_url fills urlToOpenOnClick.
 */
package com.tornetra.net.commons.models;

import com.google.gson.annotations.SerializedName;

public class AdItem {
    @SerializedName("id")
    public String id;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("millis_to_show")
    public long millisToShow;

    @SerializedName("target_url")
    public String urlToOpenOnClick;

    public AdItem(String id, String imageUrl, long millisToShow, String urlToOpenOnClick) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.millisToShow = millisToShow;
        this.urlToOpenOnClick = urlToOpenOnClick;
    }
}
