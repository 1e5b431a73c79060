/*
 * Finds every class file under one or more packages across the whole classpath. It reads each
 * file's class name through Spring's metadata reader without loading the file, then loads the
 * classes into a set. Packages may be separated by comma, semicolon or whitespace, and overlapping
 * packages produce no duplicates because results collect in a HashSet.
 */
package com.selderen.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.util.StringUtils;

/**
 * 包扫描工具
 */
public class PackageUtils {

    /**
     * 扫描包及其子包下的所有类,多个包用逗号隔开
     */
    public static Set<Class<?>> scanClasses(String basePackage) {
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        CachingMetadataReaderFactory readerFactory = new CachingMetadataReaderFactory(resolver);
        Set<Class<?>> classes = new HashSet<>();
        try {
            for (String pkg : StringUtils.tokenizeToStringArray(basePackage, ConfigurableApplicationContext.CONFIG_LOCATION_DELIMITERS)) {
                String pattern = PathMatchingResourcePatternResolver.CLASSPATH_ALL_URL_PREFIX
                        + org.springframework.util.ClassUtils.convertClassNameToResourcePath(pkg) + "/**/*.class";
                for (Resource resource : resolver.getResources(pattern)) {
                    String className = readerFactory.getMetadataReader(resource).getClassMetadata().getClassName();
                    // Nested classes arrive under their binary names (Outer$Inner) and are loaded
                    // as well; a class that cannot be found aborts the whole scan as
                    // IllegalStateException.
                    classes.add(org.springframework.util.ClassUtils.forName(className, resolver.getClassLoader()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }
}
