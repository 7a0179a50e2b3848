/*
 * Adds a content type to a favorites-aware content item, which SearchResultActivity uses to tell
 * words from phrases. Its column list is VAppContent's with content_type appended.
 */
package com.obtanex.learnfrench.entities;

public class VAllAppContent extends VAppContent {

    public static String[] appContentColumns = {"_id", "native_content", "target_content", "id_category", "background_img", "has_favorites", "content_type"};

    private String contentType;

    public VAllAppContent(long id, String nativeContent, String targetContent, long idCategory, String backgroundImg, String hasFavorites, String contentType) {
        super(id, nativeContent, targetContent, idCategory, backgroundImg, hasFavorites);
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
