/*
 * Read-only message item. The id is stored but has no getter, so only the title, content and time
 * are exposed.
 */
package com.bridetor.common.model;

/**
 * 消息
 */
public class NewsModel {

    private int id;
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
