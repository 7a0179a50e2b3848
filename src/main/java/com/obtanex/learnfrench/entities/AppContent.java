/*
 * Holds one learning item read from the database: its id, its text in the native and target
 * languages, its category id and a background colour string. appContentColumns gives the column
 * names in the constructor's argument order, and each subclass extends both the fields and that
 * list.
 */
package com.obtanex.learnfrench.entities;

public class AppContent {

    public static String[] appContentColumns = {"_id", "native_content", "target_content", "id_category", "background_img"};

    private long id;
    private String nativeContent;
    private String targetContent;
    private long idCategory;
    /**
     * A colour string that VAppContentAdapter passes to Color.parseColor.
     */
    private String backgroundImg;

    public AppContent(long id, String nativeContent, String targetContent, long idCategory, String backgroundImg) {
        this.id = id;
        this.nativeContent = nativeContent;
        this.targetContent = targetContent;
        this.idCategory = idCategory;
        this.backgroundImg = backgroundImg;
    }

    public long getId() {
        return id;
    }

    public String getNativeContent() {
        return nativeContent;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public long getIdCategory() {
        return idCategory;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }
}
