/*
 * Store configuration that NewSharedPreference saves as JSON and rebuilds with Gson. Gson fills
 * these fields from JSON keys of the same names, so renaming a field stops it loading.
 */
package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel;

import java.util.List;


/** The store's configuration, the reply of GET default. Java, for the callers that use its getters by name. */
public class DataStore {
    private Theme theme;
    private Integer service;
    /**
     * Typed Object, so Gson yields a String, Double, map or list, whichever the JSON holds;
     * callers must check the type before use.
     */
    private Object service_type;
    private Object store_authorization;
    private String date_format;
    private String site_url;
    private String aws_url;
    private AwsDirectory aws_directory;
    private List<PostType> post_types;

    public Theme getTheme() {
        return theme;
    }

    public Integer getService() {
        return service;
    }

    public Object getService_type() {
        return service_type;
    }

    public Object getStore_authorization() {
        return store_authorization;
    }

    public String getDate_format() {
        return date_format;
    }

    public String getSite_url() {
        return site_url;
    }

    public String getAws_url() {
        return aws_url;
    }

    public AwsDirectory getAws_directory() {
        return aws_directory;
    }

    public List<PostType> getPost_types() {
        return post_types;
    }
}
