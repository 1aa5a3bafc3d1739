/*
 * Builds lists of identical placeholder strings for demo screens.
 */
package com.ixvanor.mine.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据工厂 用于测试demo数据
 */
public class DataFactory {

    public static List<String> getData() {
        // Default size is ten entries.
        return getData(10);
    }

    /**
     * 获取数据
     *
     * @param num 数据量
     */
    public static List<String> getData(int num) {
        List<String> data = new ArrayList<>();
        // A zero or negative num skips the loop and returns an empty list.
        for (int i = 0; i < num; i++) {
            data.add("测试数据...");
        }
        return data;
    }
}
