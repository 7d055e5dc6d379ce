package com.evreria.quotesme.helper;

/**
 * One row of the authors table; image names an asset under "authors/" without its ".jpg".
 */
public class Authors {
    int id;
    String name;
    String image;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A bare name: "franklin" stands for authors/franklin.jpg.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
