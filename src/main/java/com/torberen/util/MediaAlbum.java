/*
 * Groups media items under one folder path and takes the album name from the path's last segment.
 */
package com.torberen.util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaAlbum implements Serializable {
    private String path;
    private String name;
    private List<Media> medias=null;

    public MediaAlbum(String path) {
        this.path = path;
        // "/sdcard/DCIM" gives the name "DCIM".
        name=path.substring(path.lastIndexOf(File.separator)+1,path.length());
        medias=new ArrayList<>();
    }

    /**
     * This constructor leaves path null, so addMedia never adds to such an album.
     */
    public MediaAlbum(String name, List<Media> medias) {
        this.name = name;
        this.medias = medias;
    }

    /**
     * Silently ignores any item whose parent folder differs from this album's path.
     */
    public void addMedia(Media media){
        if(media.getParent().equals(path)){
            medias.add(media);
        }
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public List<Media> getMedias() {
        return medias;
    }
}
