/*
 * Describes a user row: a name and a tag list on top of the inherited id and creator, plus a
 * remark field that is excluded from mapping.
 */
package com.selderen.example.entity;

import java.util.List;

import javax.persistence.Transient;

public class UserInfo extends BaseEntity {
    private String userName;
    private List<String> tags;
    /** Not a column: left out of the select columns and the result maps. */
    @Transient
    private String remark;

    public UserInfo() {
    }

    public UserInfo(Long id, String userName, List<String> tags) {
        setId(id);
        this.userName = userName;
        this.tags = tags;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // For new UserInfo(1L, "zhangSan", Arrays.asList("admin", "dev")) this gives 1 zhangSan
        // [admin, dev]; a null tag list prints as null.
        return getId() + " " + userName + " " + tags;
    }
}
