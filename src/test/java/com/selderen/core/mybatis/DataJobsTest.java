/*
 * Tests the MyBatis layer against H2. MapperScannerConfigurer must register two result maps for
 * the UserInfo mapper, whether constructed directly or created by Spring: RM with plain snake_case
 * columns and AliasRM with prefixed column aliases. Selects built by MapperUtils must map rows
 * back through those maps. The custom type handlers must write values and read them back
 * unchanged, null included.
 */
package com.selderen.core.mybatis;

import static org.junit.jupiter.api.Assertions.*;

import com.selderen.core.mybatis.mapper.plugin.MapperScannerConfigurer;
import com.selderen.core.mybatis.type.ClassTypeHandler;
import com.selderen.core.mybatis.type.ListStringTypeHandler;
import com.selderen.example.Example;
import com.selderen.example.entity.UserInfo;
import com.selderen.example.mapper.UserInfoMapper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;

class DataJobsTest {
    /**
     * Result map ids are qualified with the mapper interface's fully qualified name.
     */
    private static final String NAMESPACE = UserInfoMapper.class.getName();

    @Test
    void scannerBuiltDirectlyAddsResultMapsUnderTheMapperNamespace() throws SQLException {
        // Each test gives Example.configuration its own name.
        Configuration configuration = Example.configuration("direct");
        // Constructing the scanner is enough; the test then inspects the same Configuration it was
        // given.
        new MapperScannerConfigurer(configuration, Example.MAPPER_PACKAGE, Example.ENTITY_PACKAGE);
        assertResultMaps(configuration);
    }

    /**
     * Component scan of the scanner's package lets Spring create MapperScannerConfigurer itself.
     */
    @ComponentScan(basePackageClasses = MapperScannerConfigurer.class)
    static class SpringConfig {
        /** The scanner's constructor asks for a SqlSessionFactory marked with a bare @Qualifier. */
        @Bean
        @Qualifier
        SqlSessionFactory sqlSessionFactory() throws SQLException {
            return new SqlSessionFactoryBuilder().build(Example.configuration("spring"));
        }

        @Bean
        static org.mybatis.spring.mapper.MapperScannerConfigurer mybatisMapperScanner() {
            org.mybatis.spring.mapper.MapperScannerConfigurer scanner = new org.mybatis.spring.mapper.MapperScannerConfigurer();
            scanner.setBasePackage(Example.MAPPER_PACKAGE);
            return scanner;
        }

        @Bean
        String typeAliasesPackage() {
            return Example.ENTITY_PACKAGE;
        }
    }

    @Test
    void scannerBuiltBySpringTakesTheNamespaceFromMybatisSpringsBasePackage() {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SpringConfig.class)) {
            // Only checks that the scanner bean exists; its result maps are looked up in the
            // factory's Configuration.
            assertNotNull(context.getBean(MapperScannerConfigurer.class));
            assertResultMaps(context.getBean(SqlSessionFactory.class).getConfiguration());
        }
    }

    private static void assertResultMaps(Configuration configuration) {
        ResultMap rm = configuration.getResultMap(NAMESPACE + ".RM");
        // Properties are camelCase and columns their snake_case form, so createdBy becomes
        // created_by.
        assertEquals(UserInfo.class, rm.getType());
        assertEquals("id", rm.getIdResultMappings().get(0).getProperty());
        assertEquals(Map.of("id", "id", "user_name", "userName", "tags", "tags", "created_by", "createdBy"), columns(rm));
        // AliasRM prefixes every column with alias_user_info_, so userName maps from
        // alias_user_info_user_name.
        assertEquals(Map.of("alias_user_info_id", "id", "alias_user_info_user_name", "userName", "alias_user_info_tags", "tags",
                "alias_user_info_created_by", "createdBy"), columns(configuration.getResultMap(NAMESPACE + ".AliasRM")));
    }

    private static Map<String, String> columns(ResultMap resultMap) {
        // Collectors.toMap throws IllegalStateException on a repeated column, so duplicate
        // mappings fail the test; Map equality ignores order.
        return resultMap.getResultMappings().stream().collect(Collectors.toMap(ResultMapping::getColumn, ResultMapping::getProperty));
    }

    @Test
    void selectColumnsMapRowsThroughTheGeneratedResultMaps() throws SQLException {
        Configuration configuration = Example.configuration("select");
        new MapperScannerConfigurer(configuration, Example.MAPPER_PACKAGE, Example.ENTITY_PACKAGE);
        // Auto-commit session, closed by try-with-resources.
        try (SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession(true)) {
            UserInfoMapper mapper = session.getMapper(UserInfoMapper.class);
            mapper.insert(new UserInfo(7L, "zhangSan", Arrays.asList("admin", "dev")));
            String expected = "7 zhangSan [admin, dev]";
            // Both the plain and the aliased column lists must map the row to the same values,
            // compared through toString.
            assertEquals(expected, mapper.selectWithRM(MapperUtils.parseSqlSelect(UserInfo.class)).get(0).toString());
            assertEquals(expected, mapper.selectWithAliasRM(MapperUtils.parseSqlSelectAlias(UserInfo.class)).get(0).toString());
        }
    }

    /**
     * Binds ArrayTypeHandlerImpl's element type to String.
     */
    static class StringArrayTypeHandler extends ArrayTypeHandlerImpl<String> {
    }

    @Test
    void typeHandlersWriteAValueAndReadItBack() throws SQLException {
        // In-memory H2 database that lives while this connection stays open.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:handlers")) {
            connection.createStatement().execute("CREATE TABLE cell (v VARCHAR(255))");
            List<String> list = Arrays.asList("a", "b");
            assertEquals(list, roundTrip(connection, new ListStringTypeHandler(), list));
            // The list handler stores the list as JSON array text.
            assertEquals("[\"a\",\"b\"]", stored(connection));
            assertNull(roundTrip(connection, new ListStringTypeHandler(), null));
            assertArrayEquals(new String[]{"x", "y"}, roundTrip(connection, new StringArrayTypeHandler(), new String[]{"x", "y"}));
            assertNull(roundTrip(connection, new StringArrayTypeHandler(), null));
            assertEquals(UserInfo.class, roundTrip(connection, new ClassTypeHandler(), UserInfo.class));
            assertNull(roundTrip(connection, new ClassTypeHandler(), null));
        }
    }

    private static <T> T roundTrip(Connection connection, BaseTypeHandler<T> handler, T value) throws SQLException {
        // Clears the table first, so the SELECT always sees only the row just written.
        connection.createStatement().execute("DELETE FROM cell");
        try (PreparedStatement insert = connection.prepareStatement("INSERT INTO cell (v) VALUES (?)")) {
            // A JdbcType is given because BaseTypeHandler writes a null value with setNull, which
            // needs a JDBC type.
            handler.setParameter(insert, 1, value, JdbcType.VARCHAR);
            insert.executeUpdate();
        }
        try (ResultSet rs = connection.createStatement().executeQuery("SELECT v FROM cell")) {
            rs.next();
            // Reads by column name; a SQL NULL comes back as null.
            return handler.getResult(rs, "v");
        }
    }

    private static String stored(Connection connection) throws SQLException {
        try (ResultSet rs = connection.createStatement().executeQuery("SELECT v FROM cell")) {
            rs.next();
            // Returns the raw stored text without going through any handler.
            return rs.getString(1);
        }
    }
}
