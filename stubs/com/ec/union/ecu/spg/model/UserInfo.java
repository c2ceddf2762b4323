/*
 * Nothing in this stub sets the two fields, so both getters give null.
 */
package com.ec.union.ecu.spg.model;

/**
 * Stand-in for the channel SDK's signed-in user.
 */
public class UserInfo {
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", userName=" + userName + "}";
    }
}
