/*
 * Holds one category row: id, name, image and has_info, all fixed at construction. allColumns
 * gives the column names in the constructor's order.
 */
package com.obtanex.learnfrench.entities;

public class Category {

    public static String[] allColumns = {"_id", "name", "image", "has_info"};

    private long id;
    private String name;
    private String image;
    private String hasInfo;

    public Category(long id, String name, String image, String hasInfo) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.hasInfo = hasInfo;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getHasInfo() {
        return hasInfo;
    }
}
