package com.jalvatia.xljiangsu.bean;

import java.util.List;

/**
 * The answer of the lottery types request; Gson fills it by field name.
 */
public class Types {
    /**
     * Must keep the name result to match the JSON key; it stays null when the key is absent.
     */
    private List<typeInfo> result;

    public List<typeInfo> getResult() {
        return result;
    }
}
