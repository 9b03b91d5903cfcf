/*
 * Read-only view of one article: there are no setters, and each getter returns its field
 * unchanged.
 */
package com.torberen.entity;

import java.util.List;

/**
 * One article of getCmsDesc. isFavor/isCollect are 1 when the user liked/collected it;
 * informationMoreList holds the "more articles" rows.
 */
public class DetailsEntity {

    private String title;
    private String titleImg;
    private String author;
    private String detail;
    /** epoch milliseconds */
    private long createTime;
    /**
     * The three counts are kept as strings, so they are shown as sent and would need parsing
     * before any arithmetic.
     */
    private String readsCount;
    private String favorCount;
    private String collectCount;
    private int isFavor;
    private int isCollect;
    private List<InformationEntity> informationMoreList;

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getAuthor() {
        return author;
    }

    public String getDetail() {
        return detail;
    }

    public long getCreateTime() {
        return createTime;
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

    public int getIsFavor() {
        return isFavor;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Returns the list this entity holds, not a copy, so a caller's changes to it are seen by
     * every later call; it is null if the field was never filled.
     */
    public List<InformationEntity> getInformationMoreList() {
        return informationMoreList;
    }
}
