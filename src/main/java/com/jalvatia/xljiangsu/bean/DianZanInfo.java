/*
 * Holds the avatar address, id and name of one user who liked a post, fixed at construction.
 */
package com.jalvatia.xljiangsu.bean;

/**
 * One user who liked a friend-circle post.
 */
public class DianZanInfo {
    private final String topImgUrl;
    private final int topUserId;
    private final String topUserName;

    public DianZanInfo(String topImgUrl, int topUserId, String topUserName) {
        this.topImgUrl = topImgUrl;
        this.topUserId = topUserId;
        this.topUserName = topUserName;
    }
}
