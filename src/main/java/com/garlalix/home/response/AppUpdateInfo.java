package com.garlalix.home.response;

import java.io.Serializable;

/**
 * A newer version offered by the server with the home data.
 */
public class AppUpdateInfo implements Serializable {

    /**
     * The class has no setters. Fields stay null, or false for forceUpdate, unless they are filled
     * in by deserialization.
     */
    private String version;
    private String title;
    private String subTitle;
    private String description;
    private String url;
    private boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
