/*
 * Describes where a kind of media lives in the MediaStore and which columns to read for it. It
 * covers the main table and the thumbnail table, and it prebuilds the two column arrays from those
 * names.
 */
package com.torberen.util;

import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

public enum MediaType {

    /**
     * Images pass an empty duration column, so their column array leaves duration out.
     */
    IMAGE(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Thumbnails.IMAGE_ID,
            MediaStore.Images.Thumbnails.DATA,
            ""
    );
    private Uri uri;
    private String idColumn;
    private String dataColumn;
    private String nameColumn;
    private String widthColumn;
    private String heightColumn;
    private String modifyTimeColumn;
    private String durationColumn;
    private Uri thumbUri;
    private String thumbIdColumn;
    private String thumbPathColumn;
    private String[] columns;
    private String[] thumbColumns;

    /**
     * The constructor stores every name and then builds the column arrays once. The main array
     * holds id, data, name, width, height and modify time, and duration is appended only when its
     * name is non-empty. The thumbnail array is always the thumbnail id followed by the thumbnail
     * path.
     */
    MediaType(Uri uri, String idColumn, String dataColumn, String nameColumn, String widthColumn, String heightColumn, String modifyTimeColumn, Uri thumbUri, String thumbIdColumn, String thumbPathColumn,String durationColumn) {
        this.uri = uri;
        this.idColumn = idColumn;
        this.dataColumn = dataColumn;
        this.nameColumn = nameColumn;
        this.widthColumn = widthColumn;
        this.heightColumn = heightColumn;
        this.modifyTimeColumn = modifyTimeColumn;
        this.thumbUri = thumbUri;
        this.thumbIdColumn = thumbIdColumn;
        this.thumbPathColumn = thumbPathColumn;
        this.durationColumn=durationColumn;
        // TextUtils.isEmpty treats both null and "" as empty, so either one drops the duration
        // column.
        if(TextUtils.isEmpty(durationColumn)){
            columns = new String[]{idColumn, dataColumn, nameColumn, widthColumn, heightColumn, modifyTimeColumn};
        }else{
            columns = new String[]{idColumn, dataColumn, nameColumn, widthColumn, heightColumn, modifyTimeColumn,durationColumn};
        }
        // Every media type gets the same two-entry thumbnail array.
        thumbColumns = new String[]{thumbIdColumn, thumbPathColumn};
    }

    public Uri getUri() {
        return uri;
    }

    public String getIdColumn() {
        return idColumn;
    }

    public String getDataColumn() {
        return dataColumn;
    }

    public String getNameColumn() {
        return nameColumn;
    }

    public String getWidthColumn() {
        return widthColumn;
    }

    public String getHeightColumn() {
        return heightColumn;
    }

    public String getModifyTimeColumn() {
        return modifyTimeColumn;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public String getThumbIdColumn() {
        return thumbIdColumn;
    }

    public String getThumbPathColumn() {
        return thumbPathColumn;
    }

    /**
     * Returns the stored array itself, so a change made by a caller alters the array that every
     * later caller of this constant sees.
     */
    public String[] getColumns() {
        return columns;
    }

    public String[] getThumbColumns() {
        return thumbColumns;
    }

    /**
     * Can be empty, as it is for IMAGE. Callers must not assume this column appears in getColumns.
     */
    public String getDurationColumn() {
        return durationColumn;
    }


}
