<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="${namespace}">
<#list resultMaps as resultMap>
    <resultMap id="${resultMap.id}" type="${resultMap.type}">
<#if resultMap.idResult??>
        <id column="${resultMap.idResult.map.column}" property="${resultMap.idResult.map.property}"/>
</#if>
<#list resultMap.result.maps as map>
        <result column="${map.column}" property="${map.property}"/>
</#list>
    </resultMap>
</#list>
</mapper>
