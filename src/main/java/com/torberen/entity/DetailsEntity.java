package com.torberen.entity;

import java.util.List;

/**
 * One article of getCmsDesc. isFavor/isCollect are 1 when the user liked/collected it;
 * informationMoreList holds the "more articles" rows.
 */
public class DetailsEntity {

    private String id;
    private String title;
    private String titleImg;
    private String author;
    private String detail;
    /** epoch milliseconds */
    private long createTime;
    private String readsCount;
    private String favorCount;
    private String collectCount;
    private int isFavor;
    private int isCollect;
    private List<InformationEntity> informationMoreList;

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

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public int getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(int isFavor) {
        this.isFavor = isFavor;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<InformationEntity> getInformationMoreList() {
        return informationMoreList;
    }

    public void setInformationMoreList(List<InformationEntity> informationMoreList) {
        this.informationMoreList = informationMoreList;
    }
}
