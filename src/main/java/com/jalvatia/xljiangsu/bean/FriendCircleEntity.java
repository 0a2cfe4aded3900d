/*
 * Holds one friend-circle post, filled field by field through setters. It carries the author
 * (name, id, phone, avatar), the text, counts of likes and comments, a creation date, and optional
 * link data. It also keeps three lists: the users who liked the post, image addresses and photo
 * links.
 */
package com.jalvatia.xljiangsu.bean;

import java.util.List;

/**
 * One friend-circle post as the friend-circle request lists it.
 */
public class FriendCircleEntity {
    private int isAction;
    private String msg;
    private String userName;
    private String imgUrl;
    private int type;
    /**
     * Number of likes, kept separately from dianZanInfos, so the two can differ if only part of
     * the likers is listed.
     */
    private int topCount;
    private int friendId;
    private int discussCount;
    private String createDate;
    private int userId;
    private String phone;
    /**
     * The likers themselves, one DianZanInfo each.
     */
    private List<DianZanInfo> dianZanInfos;
    private String http_title;
    /**
     * Link target, used together with http_title when a post shares a page.
     */
    private String jumpUrl;
    /**
     * Photo image addresses, one imageUrl object each, alongside the url list below.
     */
    private List<imageUrl> imageUrl;
    private List<Url> url;

    public void setIsAction(int isAction) {
        this.isAction = isAction;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDianZanInfos(List<DianZanInfo> dianZanInfos) {
        this.dianZanInfos = dianZanInfos;
    }

    public void setHttp_title(String http_title) {
        this.http_title = http_title;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setImageUrl(List<imageUrl> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(List<Url> url) {
        this.url = url;
    }
}
