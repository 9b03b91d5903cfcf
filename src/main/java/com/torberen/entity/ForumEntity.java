package com.torberen.entity;

/**
 * One forum post row of getForumList; id opens DetailsByForumActivity.
 */
public class ForumEntity {

    private long id;
    private String title;
    private String nickname;
    /** head image of the author */
    private String bwImg;
    /** epoch milliseconds */
    private long create_time;
    private String readsCount;
    private String favorCount;
    private String collectCount;
    private String discuss_count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBwImg() {
        return bwImg;
    }

    public void setBwImg(String bwImg) {
        this.bwImg = bwImg;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getReadsCount() {
        return readsCount;
    }

    public void setReadsCount(String readsCount) {
        this.readsCount = readsCount;
    }

    public String getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(String favorCount) {
        this.favorCount = favorCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getDiscuss_count() {
        return discuss_count;
    }

    public void setDiscuss_count(String discuss_count) {
        this.discuss_count = discuss_count;
    }
}
