/*
 * Callback contract for refreshing an image at a grid position and opening the gallery.
 */
package com.torberen.util;

/**
 * 刷新图片接口
 */

public interface FreshImgCallBack {
    void updateGvImgShow(int position);

    void openGallery();
}
