package com.jalvatia.xljiangsu.bean;

/**
 * The link of one photo of a friend-circle post.
 */
public class Url {
    /**
     * Has only a setter; the value is never read in this class.
     */
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
