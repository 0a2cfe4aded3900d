package com.jalvatia.xljiangsu.bean;

/**
 * The image address of one photo of a friend-circle post.
 */
public class imageUrl {
    /**
     * Note the lowercase u in imageurl, which differs from the class name.
     */
    private String imageurl;

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
