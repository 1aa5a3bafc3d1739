/*
 * Holds a single read-only text field for the about page.
 */
package com.bridetor.common.model;

/**
 * 关于我们
 */
public class AboutUsModel {

    private String content;

    public String getContent() {
        return content;
    }
}
