package com.torberen.entity;

/**
 * One history row (an article, or a forum post).
 */
public class MyTrackEntity {

    /** the article cmsId or the forum post id */
    private String informationId;
    private String title;
    private String detail;
    private String titleImg;
    private String nickname;
    /** head image of the post author */
    private String bwImg;
    /** epoch milliseconds */
    private long create_time;
    private String readsCount;
    private String favorCount;
    private String collectCount;
    private String discuss_count;

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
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

    /** Row selected in edit mode; local state, never sent or read as JSON. */
    private transient boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
