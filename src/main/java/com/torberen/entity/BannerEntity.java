package com.torberen.entity;

/**
 * One banner: the image to show and the article (cmsId) a tap opens.
 */
public class BannerEntity {

    private String imgUrl;
    private String cmsId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCmsId() {
        return cmsId;
    }
}
