/*
 * Holds page number and page size request parameters, parsed from JSON text.
 */
package com.selderen.utils;

import com.google.gson.Gson;

/**
 * 分页参数
 */
public class Pager {
    private Integer pageNumber;
    private Integer pageSize;

    /**
     * 从JSON文本读取分页参数,如 {"pageNumber":2,"pageSize":20}
     */
    public static Pager convertStringToPager(String source) {
        // Gson fills the private fields directly; absent keys stay null, and malformed text throws
        // JsonSyntaxException.
        return new Gson().fromJson(source, Pager.class);
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }
}
