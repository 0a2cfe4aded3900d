package com.jalvatia.xljiangsu.bean;

/**
 * One lottery type of the types request; Gson fills it by field name.
 */
public class typeInfo {
    /**
     * Field names must match the JSON keys exactly, because Gson matches them by name.
     */
    private String lottery_id;
    private String lottery_name;
    private String remarks;

    public String getLottery_id() {
        return lottery_id;
    }

    public String getLottery_name() {
        return lottery_name;
    }

    public String getRemarks() {
        return remarks;
    }
}
