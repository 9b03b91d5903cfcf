/*
 * Serializable holder for one comment entry and the post it belongs to: title, two text fields, a
 * creation time, a post id, and several counters. The counters like_counts, reads_count,
 * favor_counts and num are Strings, so any arithmetic or sorting on them needs parsing first. The
 * accessors do no conversion or validation.
 */
package com.torberen.entity;

import java.io.Serializable;

public class MyCommentEntity implements Serializable {
    /**
     * A counter held as text; a value like "12" must be parsed before comparison, because string
     * order puts "12" before "9".
     */
    private  String like_counts;

    public String getLike_counts() {
        return like_counts;
    }

    public void setLike_counts(String like_counts) {
        this.like_counts = like_counts;
    }

    private long create_time;
    /**
     * An int, whereas MyPublishEntity keeps its id as a long, so ids beyond the int range do not
     * fit here.
     */
    private int post_id;
    private String num;
    private String reads_count;
    private String favor_counts;
    private String title;
    /**
     * Kept apart from content; each has its own accessor pair, and setting one never touches the
     * other.
     */
    private String tiziContent;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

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

    public String getFavor_counts() {
        return favor_counts;
    }

    public void setFavor_counts(String favor_counts) {
        this.favor_counts = favor_counts;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTiziContent() {
        return tiziContent;
    }

    public void setTiziContent(String tiziContent) {
        this.tiziContent = tiziContent;
    }

    /**
     * Declared after the other accessors but behaves like every other field: null until setContent
     * is called.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
