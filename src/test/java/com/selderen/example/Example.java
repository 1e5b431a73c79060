/*
 * Sets up MyBatis on an in-memory H2 database, hands the shared configuration to the library's
 * scanner for the mapper and entity packages, inserts two users and reads them back with a column
 * list from MapperUtils, then shows JsonExceptionHandling.isNull throwing a JsonException whose
 * JSON response is printed. The configuration method creates the table and must run first, because
 * the scanner, the session factory and the mapper all work on that same Configuration object.
 */
package com.selderen.example;

import com.google.gson.Gson;
import com.selderen.core.json.JsonException;
import com.selderen.core.json.JsonExceptionHandling;
import com.selderen.core.mybatis.MapperUtils;
import com.selderen.core.mybatis.mapper.plugin.MapperScannerConfigurer;
import com.selderen.core.mybatis.type.ListStringTypeHandler;
import com.selderen.example.entity.UserInfo;
import com.selderen.example.mapper.UserInfoMapper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * What an application does with this library at start and on a query.
 */
public class Example {
    public static final String ENTITY_PACKAGE = "com.selderen.example.entity";
    public static final String MAPPER_PACKAGE = "com.selderen.example.mapper";

    /** A MyBatis configuration on a new in-memory H2 database holding the user_info table. */
    public static Configuration configuration(String database) throws SQLException {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection
        // closes; without it the table created below would vanish when the try block closes its
        // connection.
        PooledDataSource dataSource = new PooledDataSource("org.h2.Driver", "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1", "sa", "");
        Configuration configuration = new Configuration(new Environment(database, new JdbcTransactionFactory(), dataSource));
        configuration.getTypeAliasRegistry().registerAliases(ENTITY_PACKAGE);
        configuration.getTypeHandlerRegistry().register(ListStringTypeHandler.class);
        try (Connection connection = dataSource.getConnection()) {
            connection.createStatement().execute("CREATE TABLE user_info (id BIGINT PRIMARY KEY, user_name VARCHAR(64), tags VARCHAR(255), created_by VARCHAR(64))");
        }
        return configuration;
    }

    public static void main(String[] args) throws SQLException {
        Configuration configuration = configuration("example");
        // The scanner object is built only for its effect on the shared configuration, and this
        // happens before the factory is built and before getMapper is called.
        new MapperScannerConfigurer(configuration, MAPPER_PACKAGE, ENTITY_PACKAGE);
        // Passing true opens the session in auto-commit mode, so each insert is committed without
        // an explicit commit call.
        try (SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession(true)) {
            UserInfoMapper mapper = session.getMapper(UserInfoMapper.class);
            mapper.insert(new UserInfo(1L, "zhangSan", Arrays.asList("admin", "dev")));
            mapper.insert(new UserInfo(2L, "liSi", Arrays.asList("ops")));
            for (UserInfo user : mapper.selectWithRM(MapperUtils.parseSqlSelect(UserInfo.class))) {
                System.out.println(user);
            }
        }
        try {
            JsonExceptionHandling.isNull(new UserInfo(3L, " ", null), "id", "userName");
        } catch (JsonException e) {
            System.out.println(new Gson().toJson(e.getJsonResp()));
        }
    }
}
