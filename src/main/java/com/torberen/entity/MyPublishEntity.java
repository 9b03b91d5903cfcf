/*
 * Serializable holder for one published post: id, time, title, detail text and four counters kept
 * as Strings. Accessors only store and return values, so numeric use of the counters requires
 * parsing.
 */
package com.torberen.entity;

import java.io.Serializable;

public class MyPublishEntity implements Serializable {
    private  String like_counts;

    public String getLike_counts() {
        return like_counts;
    }

    public void setLike_counts(String like_counts) {
        this.like_counts = like_counts;
    }

    private String num;
    /**
     * Counts are Strings, so an empty or non-numeric value is stored as is and fails only when
     * parsed.
     */
    private String reads_count;
    /**
     * A long id, unlike the int post_id in MyCommentEntity.
     */
    private long id;
    private String favor_counts;
    /**
     * Raw long time with no unit conversion; formatting is left to callers.
     */
    private long time;
    private String detail;
    private String title;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getReads_count() {
        return reads_count;
    }

    public void setReads_count(String reads_count) {
        this.reads_count = reads_count;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFavor_counts() {
        return favor_counts;
    }

    public void setFavor_counts(String favor_counts) {
        this.favor_counts = favor_counts;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
