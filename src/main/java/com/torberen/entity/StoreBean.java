package com.torberen.entity;

/**
 * One favourite row (an article, or a forum post).
 */
public class StoreBean {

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

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitleImg() {
        return titleImg;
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

    /** Row selected in edit mode; local state, never sent or read as JSON. */
    private transient boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
