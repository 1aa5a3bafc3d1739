package com.bridetor.common.widget;

/**
 * Common widget
 */
public class widget {
}
