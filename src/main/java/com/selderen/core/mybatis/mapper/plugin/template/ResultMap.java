/*
 * Holds the data of one MyBatis resultMap for the mapper template: its id, Java type, the id
 * column mapping and a set of column-to-property mappings. Result, Id and Map are non-static inner
 * classes, so creating one needs an enclosing ResultMap instance, as in resultMap.new Map(column,
 * property). Inside this file the name Map means the inner column/property pair, not
 * java.util.Map.
 */
package com.selderen.core.mybatis.mapper.plugin.template;

import java.util.Objects;
import java.util.Set;

/**
 * Model of one resultMap in TemplateMapper.xml.ftl: its id, type, id column and result columns.
 */
public class ResultMap {
    private String id;
    private String type;
    private Id idResult;
    private Result result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Id getIdResult() {
        return idResult;
    }

    public void setIdResult(Id idResult) {
        this.idResult = idResult;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {
        /**
         * A Set, so identical column/property pairs collapse into one, while one column mapped to
         * two properties keeps both entries.
         */
        private Set<Map> maps;

        public Set<Map> getMaps() {
            return maps;
        }

        public void setMaps(Set<Map> maps) {
            this.maps = maps;
        }
    }

    public class Id {
        private Map map;

        public Map getMap() {
            return map;
        }

        public void setMap(Map map) {
            this.map = map;
        }
    }

    /**
     * A column and the property it maps to; equal when both are equal.
     */
    public class Map {
        private final String column;
        private final String property;

        public Map(String column, String property) {
            this.column = column;
            this.property = property;
        }

        public String getColumn() {
            return column;
        }

        public String getProperty() {
            return property;
        }

        @Override
        public boolean equals(Object o) {
            // Any inner Map passes this check whatever ResultMap it belongs to, so equality
            // depends on the two strings alone; Objects.equals lets either string be null.
            if (!(o instanceof Map)) {
                return false;
            }
            Map other = (Map) o;
            return Objects.equals(column, other.column) && Objects.equals(property, other.property);
        }

        @Override
        public int hashCode() {
            return Objects.hash(column, property);
        }
    }
}
