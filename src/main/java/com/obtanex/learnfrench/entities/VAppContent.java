/*
 * Extends the content item with a has_favorites flag, which VAppContentAdapter shows as starred
 * only when it is Y. Its column list is the parent's plus has_favorites.
 */
package com.obtanex.learnfrench.entities;

public class VAppContent extends AppContent {

    public static String[] appContentColumns = {"_id", "native_content", "target_content", "id_category", "background_img", "has_favorites"};

    private String hasFavorites;

    public VAppContent(long id, String nativeContent, String targetContent, long idCategory, String backgroundImg, String hasFavorites) {
        super(id, nativeContent, targetContent, idCategory, backgroundImg);
        this.hasFavorites = hasFavorites;
    }

    public String getHasFavorites() {
        return hasFavorites;
    }
}
