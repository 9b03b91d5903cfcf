package com.torberen.entity;

/**
 * One home activity of getActivity.
 */
public class MyActivityEntity {

    private String title;

    public String getTitle() {
        return title;
    }
}
