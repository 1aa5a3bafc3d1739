/*
 * Holds one read-only boolean result from a release-click check.
 */
package com.bridetor.common.model;

/**
 * 发布点击校验结果
 */
public class ClickValidateModel {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
