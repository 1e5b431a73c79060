/*
 * Turns an entity class's reflected fields into MyBatis select-column text and ResultMap
 * descriptions. The select path runs parseSqlSelect into genderAliasSelect, which drops @Transient
 * fields and emits one "table.column AS alias" piece per field. The ResultMap path runs
 * parseResultMap into parseResultMapMap, which pairs each field name with its lowercased alias and
 * makes an @Id field the id result. Both paths take aliases from genderAlias: the converted field
 * name alone without a class alias, or classAlias_className_field with one. Select overloads pass
 * "alias", while parseResultMaps passes "Alias" and lowercases afterwards, so both prefixes read
 * "alias_".
 */
package com.selderen.core.mybatis;

import com.selderen.core.mybatis.mapper.plugin.MapperScannerConfigurer;
import com.selderen.core.mybatis.mapper.plugin.template.ResultMap;
import com.selderen.utils.EntityUtils;
import com.selderen.utils.StringUtil;
import com.selderen.utils._AnyKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Id;
import javax.persistence.Transient;

import org.apache.commons.lang3.StringUtils;

/**
 * mybatis工具
 */
public class MapperUtils {


    public static final String FIELD_SPLIT = ",";

    /**
     * Class-alias variants: index 0 (null) means no prefix and index 1 is the prefixed form.
     * parseResultMaps makes one ResultMap per entry, with ids "RM" and "AliasRM".
     */
    public static final String[] ALIAS = {null, "Alias"};

    //默认的别名
    public static final String ALIAS_DEFAULT = ALIAS[0];
    //默认的别名后缀
    public static final String ALIAS_SELECT = ALIAS[1];

    public static final int MAX_LIMIT = 999999999;

    /**
     * 把别名属性值转成map集合的select sql
     */
    public static String parseSqlSelect(String classAlias, String alias, String tableName) {
        Class<?> aClass = MapperScannerConfigurer.aliasChangeClass(classAlias);
        return parseSqlSelect(aClass, alias, tableName);
    }

    /**
     * 把别名属性值转成map集合的select sql
     */
    public static String parseSqlSelect(String classAlias, String alias) {
        return parseSqlSelect(classAlias, alias, null);
    }

    /**
     * 把别名属性值转成map集合的select sql
     */
    public static String parseSqlSelect(String classAlias) {
        return parseSqlSelect(classAlias, null);
    }

    /**
     * 把类转成map集合的select sql
     */
    public static String parseSqlSelect(Class<?> clazz) {
        return parseSqlSelect(clazz, null);
    }


    /**
     * 把类转成map集合的select sql
     */
    public static String parseSqlSelect(Class<?> clazz, String alias) {
        return parseSqlSelect(clazz, alias, null);
    }

    /**
     * 把一个类的属性转成map的select sql
     */
    public static String parseSqlSelect(Class<?> clazz, String alias, String tableName) {
        String select = "";
        // Fields come from _AnyKt.getAllFieldsExtendsUnique rather than getDeclaredFields.
        // @Transient ones are filtered later in genderAliasSelect, and a class with no remaining
        // fields makes that call throw.
        Field[] declaredFields = _AnyKt.getAllFieldsExtendsUnique(clazz);
        select += "," + genderAliasSelect(clazz, declaredFields, alias, tableName);
        if (StringUtil.isBlank(select)) {
            return null;
        }
        // Drops the leading comma. The joined text already starts with a space, so "," + " T.f1 AS
        // a1, T.f2 AS a2" comes back as " T.f1 AS a1, T.f2 AS a2".
        return select.substring(1);
    }
    /**
     * 把一个类的属性转成map的select sql
     */
    public static String parseSqlSelectTable(Class<?> clazz, String tableName) {
        return parseSqlSelect(clazz, null, tableName);
    }

    /**
     * 把一个类的属性转成map的select sql
     */
    public static String parseSqlSelectTable(String className, String tableName) {
        return parseSqlSelect(className, null, tableName);
    }

    /**
     * 把一个类的属性转成map的select sql
     */
    public static String parseSqlSelectTableAlias(String className, String tableName) {
        // The class alias is passed lowercased as "alias", so each select alias reads alias_ plus
        // the converted class and field names.
        return parseSqlSelect(className, ALIAS_SELECT.toLowerCase(),tableName);
    }

    /**
     * 把一个类的属性转成map的select sql
     */
    public static String parseSqlSelectTableAlias(Class<?> clazz, String tableName) {
        return parseSqlSelectTableAlias(clazz.getSimpleName(), tableName);
    }


    /**
     * 把类转成map集合的select sql
     */
    public static String parseSqlSelectAlias(Class<?>... classes) {
        String[] classNames = new String[classes.length];
        for (int i = 0; i < classes.length; i++) {
            classNames[i] = classes[i].getSimpleName();
        }
        return parseSqlSelectAlias(classNames);
    }

    /**
     * 把类转成map集合的select sql
     *
     * @param classNames
     */
    public static String parseSqlSelectAlias(String... classNames) {
        String select = "";
        // Each class adds its aliased columns with tableName null, so the qualifier falls back to
        // the converted class name.
        for (String className : classNames) {
            select += "," + parseSqlSelectTableAlias(className, null);
        }
        // Removes the first separator. An empty argument list leaves "" here, and substring(1)
        // then throws StringIndexOutOfBoundsException.
        return select.substring(1);
    }

    /**
     * 把类转成map集合的select sql
     *
     * @apiNote 默认是表名_字段名
     */
    public static String selectAlias(String classNames) {
        // Splits on bare commas without trimming, so "A, B" passes " B", with its space, as the
        // second class name.
        String[] split = classNames.split(",");
        return parseSqlSelectAlias(split);
    }


    /**
     * 解析ResultMap
     */
    public static ResultMap parseResultMap(Class<?> clazz, String classAlias) {
        Class<?> superClass = clazz.getSuperclass();
        ResultMap superResultMap = null;
        // The direct parent's declared fields are parsed first, but under clazz's name and alias,
        // so their columns carry the subclass name, not the parent's.
        if (null != superClass && !Object.class.equals(superClass)) {
            Field[] allDeclaredFields = superClass.getDeclaredFields();
            superResultMap = parseResultMap(clazz, allDeclaredFields, classAlias);
        }
        // Second pass over the fields returned by getAllFieldsExtends. When a superclass result
        // exists, this pass is merged into it.
        Field[] declaredFields = _AnyKt.getAllFieldsExtends(clazz);
        ResultMap resultMap = parseResultMap(clazz, declaredFields, classAlias);
        if(superResultMap==null){
            superResultMap = resultMap;
        }else {
            //合并
            ResultMap.Id idResult = resultMap.getIdResult();
            // The subclass pass wins for the id: its @Id field, if any, replaces the one from the
            // superclass pass.
            if (idResult != null) {
                superResultMap.setIdResult(idResult);
            }
            if (resultMap.getResult().getMaps().size() > 0) {
                Set<ResultMap.Map> maps = resultMap.getResult().getMaps();
                // Maps join the superclass pass's HashSet, so entries the set treats as equal are
                // kept only once.
                for (ResultMap.Map map : maps) {
                    superResultMap.getResult().getMaps().add(map);
                }
            }
        }
        String className = clazz.getSimpleName();
        // A null alias yields the id "RM" and "Alias" yields "AliasRM". The type is the simple
        // class name, not the qualified one.
        if(classAlias==null){
            classAlias = "";
        }
        classAlias+="RM";
        superResultMap.setId(classAlias);
        superResultMap.setType(className);
        return superResultMap;
    }

    /**
     * 解析ResultMap
     */
    public static ResultMap parseResultMap(Class<?> clazz) {
        return parseResultMap(clazz, ALIAS_DEFAULT);
    }

    /**
     * 解析ResultMap
     */
    public static List<ResultMap> parseResultMaps(Class<?> clazz) {
        List<ResultMap> resultMaps = new ArrayList<>();
        // Builds one ResultMap per ALIAS entry, in array order: first with unprefixed columns and
        // id "RM", then with alias_ columns and id "AliasRM".
        String[] aliases = MapperUtils.getAlias();
        for (String alias : aliases) {
            ResultMap resultMap = parseResultMap(clazz, alias);
            resultMaps.add(resultMap);
        }
        return resultMaps;
    }

    /**
     * 解析ResultMap
     */
    public static ResultMap parseResultMap(Class<?> clazz, Field[] declaredFields, String classAlias) {
        return parseResultMap(clazz.getSimpleName(), declaredFields, classAlias);
    }

    /**
     * 解析ResultMap
     */
    public static ResultMap parseResultMap(String className, Field[] declaredFields, String classAlias) {
        ResultMap resultMap = new ResultMap();
        resultMap.setResult(new ResultMap().new Result());
        Set<ResultMap.Map> maps = new HashSet<>();
        resultMap.getResult().setMaps(maps);
        // A null field array gives a ResultMap with no id and an empty map set.
        if (declaredFields != null) {
            for (Field field : declaredFields) {
                if (field.getAnnotation(Transient.class) != null) {//排除字段
                    continue;
                }
                ResultMap.Map map = parseResultMapMap(className, field, classAlias);
                // An @Id field becomes the id result instead of a plain map. If several fields
                // carry @Id, the last one iterated is kept.
                if (field.getAnnotation(Id.class) != null) {
                    ResultMap.Id id = new ResultMap().new Id();
                    id.setMap(map);
                    resultMap.setIdResult(id);
                } else {
                    resultMap.getResult().getMaps().add(map);
                }
            }
        }
        return resultMap;
    }

    /**
     * 创建ResultMap的Map
     */
    public static ResultMap.Map parseResultMapMap(String className, Field field, String classAlias) {
        ResultMap resultMap = new ResultMap();
        // The first argument is the whole alias lowercased and the second is the Java field name.
        // With alias "Alias", the column starts with "alias_", followed by the converted class and
        // field names in lowercase.
        ResultMap.Map map = resultMap.new Map(MapperUtils.genderAlias(className, field.getName(), classAlias).toLowerCase(), field.getName());
        return map;
    }

    /**
     * 转成默认的字符
     */
    public static String genderAlias(Class<?> clazz, String field, String classAlias) {
        return genderAlias(clazz.getSimpleName(), field, classAlias);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAlias(Class<?> clazz, String field) {
        return genderAlias(clazz, field, null);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAliasSelect(String className, String field, String classAlias, String tableName) {
        // A blank table name falls back to the class name, so the qualifier becomes the converted
        // class name.
        if(StringUtils.isBlank(tableName)){
            tableName = className;
        }
        // Only the qualifier and column are converted here. The alias after AS comes from
        // genderAlias and, unlike the ResultMap column, is not lowercased.
        return EntityUtils.javaToNamingHump(tableName) + "." + EntityUtils.javaToNamingHump(field) + " AS " + genderAlias(className, field, classAlias);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAliasSelect(Class<?> clazz, String field, String classAlias, String tableName) {
        return genderAliasSelect(clazz.getSimpleName(), field, classAlias, tableName);
    }

    /**
     * 表名字段转成默认的字符
     */
    public static String genderAliasSelect(Class<?> clazz, String field, String tableName) {
        return genderAliasSelect(clazz,field,null, tableName);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAliasSelect(String className, String field, String classAlias) {
        return genderAliasSelect(className, field, classAlias,null);
    }


    /**
     * 转成默认的字符
     */
    public static String genderAliasSelect(String className, String[] fields, String classAlias, String tableName) {
        // A null or empty list is rejected with a RuntimeException; this also covers a class whose
        // fields are all @Transient.
        if (fields == null || fields.length < 1) {
            throw new RuntimeException("字段至少有一个");
        }
        String select = "";
        for (String field : fields) {
            select += ", " + genderAliasSelect(className, field, classAlias, tableName);
        }
        // Pieces are joined with ", " and only the comma is stripped, so the result starts with a
        // space, e.g. " T.a AS a, T.b AS b".
        return select.substring(1);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAliasSelect(String className, String[] fields, String classAlias) {
        return genderAliasSelect(className, fields,classAlias,null);
    }


    /**
     * 转成默认的字符
     */
    public static String genderAliasSelect(Class<?> clazz, Field[] fields, String classAlias,String tableName) {
        return genderAliasSelect(clazz.getSimpleName(), fields, classAlias,tableName);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAliasSelect(String className, Field[] fields, String classAlias,String tableName) {
        List<String> listString = new ArrayList<>();
        for (Field field : fields) {
            // Applies the same @Transient exclusion that parseResultMap uses when it builds map
            // entries.
            if (field.getAnnotation(Transient.class) == null) {//排除字段
                listString.add(field.getName());
            }
        }
        String[] fieldsString = new String[listString.size()];
        listString.toArray(fieldsString);
        return genderAliasSelect(className, fieldsString, classAlias, tableName);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAliasSelect(String className, Field[] fields, String classAlias) {
        return genderAliasSelect(className, fields, classAlias, null);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAlias(String className, String field, String classAlias) {
        if(StringUtils.isBlank(field)){
            throw new RuntimeException("字段名是空字符串");
        }
        // Without a class alias, the result is the converted field name alone, with no class-name
        // part. With one, it becomes classAlias_className_field: "alias", User and name give
        // alias_, the converted User, _, then the converted name.
        if(StringUtils.isBlank(classAlias)){
            return EntityUtils.javaToNamingHump(field);
        }
        field = genderAliasClass(className, field);
        //存在别名无空
        if (!StringUtil.isBlank(classAlias)) {
            //前面才是类名别名
            field = classAlias + "_" + field;
        }
        return field;
    }

    /**
     * 转成默认的字符
     */
    public static String genderAliasClass(String className, String field) {
        // A blank class name leaves only the converted field name, so genderAlias then returns
        // classAlias_field.
        if(StringUtils.isBlank(className)){
            return EntityUtils.javaToNamingHump(field);
        }
        return EntityUtils.javaToNamingHump(className) + "_" + EntityUtils.javaToNamingHump(field);
    }

    /**
     * 转成默认的字符
     */
    public static String genderAlias(String className, String field) {
        return genderAlias(className, field, null);
    }


    /**
     * Returns the ALIAS array itself, not a copy, so parseResultMaps iterates the same entries
     * held in ALIAS.
     */
    public static String[] getAlias(){
        return ALIAS;
    }
}
