package com.torberen.entity;

/**
 * One article row (home news, information list, more articles). id is the cmsId that
 * DetailsActivity opens.
 */
public class InformationEntity {

    private String id;
    private String title;
    private String detail;
    private String titleImg;
    /** epoch milliseconds */
    private long create_time;
    private String readsCount;
    private String favorCount;
    private String collectCount;

    public String getId() {
        return id;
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
}
