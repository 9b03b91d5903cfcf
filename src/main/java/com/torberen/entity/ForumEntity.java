/*
 * Read-only row of a forum list: there are no setters, and each getter returns its field
 * unchanged.
 */
package com.torberen.entity;

/**
 * One forum post row of getForumList; id opens DetailsByForumActivity.
 */
public class ForumEntity {

    /**
     * Unlike the String ids of the article entities, the post id is a long.
     */
    private long id;
    private String title;
    private String nickname;
    /** head image of the author */
    private String bwImg;
    /** epoch milliseconds */
    private long create_time;
    /**
     * All four counts, discuss_count included, are strings shown as sent; none is parsed here.
     */
    private String readsCount;
    private String favorCount;
    private String collectCount;
    private String discuss_count;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBwImg() {
        return bwImg;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getReadsCount() {
        return readsCount;
    }

    public String getFavorCount() {
        return favorCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getDiscuss_count() {
        return discuss_count;
    }
}
