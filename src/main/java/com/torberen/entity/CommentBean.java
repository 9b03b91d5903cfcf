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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPinglunTime() {
        return pinglunTime;
    }

    public void setPinglunTime(long pinglunTime) {
        this.pinglunTime = pinglunTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCommentHeadImg() {
        return commentHeadImg;
    }

    public void setCommentHeadImg(String commentHeadImg) {
        this.commentHeadImg = commentHeadImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
