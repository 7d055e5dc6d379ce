package com.evreria.quotesme.helper;

/**
 * One row of the categories table; image names an asset under "categories/" without its ".png".
 */
public class CategoriesHelper {
    int id;
    String category;
    String image;

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * A bare name: "work" stands for categories/work.png.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
