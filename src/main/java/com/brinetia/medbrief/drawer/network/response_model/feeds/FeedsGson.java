package com.brinetia.medbrief.drawer.network.response_model.feeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the news feed.
 */
public class FeedsGson {

    /**
     * 0 means the page was served.
     */
    @SerializedName("error")
    @Expose
    private int error;

    /**
     * The news items of this page; empty after the last page.
     */
    @SerializedName("news")
    @Expose
    private List<News> news;

    @SerializedName("base_url")
    @Expose
    private String baseUrl;

    public int getError() {
        return error;
    }

    public List<News> getNews() {
        return news;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
