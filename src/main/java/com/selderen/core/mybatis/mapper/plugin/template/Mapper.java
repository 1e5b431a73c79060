/*
 * Template model for FreeMarker: the namespace of the generated mapper XML and the set of result
 * maps rendered into it.
 */
package com.selderen.core.mybatis.mapper.plugin.template;

import java.util.Set;

public class Mapper {
    private String namespace;

    public Set<ResultMap> getResultMaps() {
        return resultMaps;
    }

    public void setResultMaps(Set<ResultMap> resultMaps) {
        this.resultMaps = resultMaps;
    }

    private Set<ResultMap> resultMaps;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
