package com.torberen.entity;

/**
 * One comment on a post. pinglunTime (post details) and time (all comments) are epoch
 * milliseconds; nickname falls back to name when empty.
 */
public class CommentBean {

    private String nickname;
    private String name;
    private long pinglunTime;
    private long time;
    private String commentHeadImg;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public long getPinglunTime() {
        return pinglunTime;
    }

    public long getTime() {
        return time;
    }

    public String getCommentHeadImg() {
        return commentHeadImg;
    }

    public String getContent() {
        return content;
    }
}
