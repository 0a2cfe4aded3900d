package com.jalvatia.xljiangsu.bean;

/**
 * One news or rules entry: the title, its date, an image address, the long body text and a
 * user name.
 */
public class LabelsDocuments {
    private final String title;
    private final String createDate;
    private final String url;
    private final String info;
    private final String userName;

    /**
     * The order is title, date, image address, body, user name. All are Strings, so swapping two
     * still compiles.
     */
    public LabelsDocuments(String title, String createDate, String url, String info, String userName) {
        this.title = title;
        this.createDate = createDate;
        this.url = url;
        this.info = info;
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUrl() {
        return url;
    }

    public String getInfo() {
        return info;
    }

    public String getUserName() {
        return userName;
    }
}
