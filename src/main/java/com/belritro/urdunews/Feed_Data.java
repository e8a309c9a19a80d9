package com.belritro.urdunews;

/**
 * One channel of the list: its name and the drawable id of its image.
 */
public class Feed_Data {
    private String name;
    private int img;

    public Feed_Data(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
