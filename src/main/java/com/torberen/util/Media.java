/*
 * Immutable, serializable record for one media file, holding its path, size, thumbnail path,
 * modify time and duration. It also keeps its parent folder, which is derived from the path.
 */
package com.torberen.util;

import java.io.File;
import java.io.Serializable;

public class Media implements Serializable,Comparable<Media>{
    private MediaType mediaType;
    private int id;
    private String data;
    private String name;
    private int width;
    private int height;
    private String thumbPath;
    private String parent;
    private int modifyTime;
    private long duration;

    public Media(MediaType mediaType, int id, String data, String name,int width,int height,String thumbPath,int modifyTime,long duration) {
        this.mediaType=mediaType;
        this.id = id;
        this.data = data;
        this.name = name;
        this.width = width;
        this.height = height;
        // Takes the folder part of the path, so "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM". The
        // data must be non-null and contain a separator; otherwise lastIndexOf gives -1 and
        // substring throws.
        parent = data.substring(0, data.lastIndexOf(File.separator));
        this.thumbPath = thumbPath;
        this.modifyTime=modifyTime;
        this.duration = duration;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public int getId(){
        return id;
    }

    public String getData(){
        return data;
    }

    public String getName(){
        return name;
    }

    public String getParent() {
        return parent;
    }

    public int getWidth(){
        return width;
    }

    public int getHeight(){
        return height;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int compareTo(Media o) {
        // Sorts newest first. If this has modifyTime 100 and o has 200, the result is 100, which
        // is positive, so this item is placed after o.
        return o.modifyTime-modifyTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal only when their data paths match. A null data path makes the result
        // false.
        return  obj!=null&&obj instanceof Media&&data !=null?data.equals(((Media)obj).data):false;
    }

    @Override
    public String toString() {
        return "Media{" +
                "id=" + id +
                ", data='" + data + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
