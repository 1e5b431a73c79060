/*
 * Declares the user_info statements: a fixed insert, plus two selects whose column list is passed
 * in as text and whose rows are mapped by named result maps, alongside whatever SelectMapper
 * supplies for UserInfo.
 */
package com.selderen.example.mapper;

import com.selderen.core.mybatis.mapper.SelectMapper;
import com.selderen.example.entity.UserInfo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;

public interface UserInfoMapper extends SelectMapper<UserInfo> {
    /**
     * created_by is not listed, so inserted rows keep it NULL.
     */
    @Insert("INSERT INTO user_info (id, user_name, tags) VALUES (#{id}, #{userName}, #{tags})")
    int insert(UserInfo user);

    /** The columns come from MapperUtils; the generated result map RM maps them. */
    @Select("SELECT ${columns} FROM user_info ORDER BY id")
    @ResultMap("RM")
    List<UserInfo> selectWithRM(@Param("columns") String columns);

    @Select("SELECT ${columns} FROM user_info ORDER BY id")
    @ResultMap("AliasRM")
    List<UserInfo> selectWithAliasRM(@Param("columns") String columns);
}
