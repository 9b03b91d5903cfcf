package com.torberen.entity;

/**
 * One article row of getInformationBranchList. id is the cmsId that DetailsActivity opens.
 */
public class InformationListEntity {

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

    public void setId(String id) {
        this.id = id;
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
}
