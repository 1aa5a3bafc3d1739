/*
 * Role entry; the id is stored, but only the name is exposed.
 */
package com.bridetor.common.model;

/**
 * 用户角色
 */
public class UserTypeModel {

    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
