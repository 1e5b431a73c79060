/*
 * Builds one MyBatis mapper XML per registered entity class during construction and loads it into
 * the session Configuration. Each working constructor clears and recreates an output directory and
 * walks every type alias entry. It keeps classes whose package exactly equals one of the
 * comma-separated typeAliasesPackage entries and fills a Mapper model with a namespace and result
 * maps. It then renders the model through a FreeMarker template into a file and parses that file
 * with XMLMapperBuilder. getNamespace lazily resolves basePackage and caches the scanned classes,
 * and the alias registry is kept statically for aliasChangeClass.
 */
package com.selderen.core.mybatis.mapper.plugin;

import com.selderen.core.mybatis.MapperUtils;
import com.selderen.core.mybatis.mapper.plugin.template.Mapper;
import com.selderen.core.utils.FreemarkerUtil;
import com.selderen.utils.ClassUtils;
import com.selderen.utils.FileUtils;
import com.selderen.utils.PackageUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.builder.BaseBuilder;
import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.logging.Log;
import org.apache.ibatis.logging.LogFactory;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.type.TypeAliasRegistry;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

@Component
public class MapperScannerConfigurer extends BaseBuilder {
    private final static Log log = LogFactory.getLog(MapperScannerConfigurer.class);
    @Autowired
    private org.mybatis.spring.mapper.MapperScannerConfigurer mapperScannerConfigurer;
    private Configuration configuration;
    @Autowired
    SqlSessionFactory sqlSessionFactory;
    /**
     * Overwritten by every constructor, so it holds the registry of the most recently built
     * instance, and it stays null until one is built.
     */
    private static TypeAliasRegistry typeAliasRegistry;
    /**
     * 通过反射获取BaseMapper所有泛型
     */
    private Set<Class<?>> basePackageClass;
    private String typeAliasesPackage;
    /**
     * Null means getNamespace resolves it later from the Spring scanner's basePackage field.
     */
    private String basePackage;

    private String getTypeAliasesPackage() {
        return typeAliasesPackage;
    }

    private void setTypeAliasesPackage(String typeAliasesPackage) {
        this.typeAliasesPackage = typeAliasesPackage;
    }

    private final static String baseDirSonName = "mybatis.mapper";

    /**
     * Fixed at class load from the working directory, e.g. /app gives /app/mybatis.mapper, a
     * single folder whose name contains a dot.
     */
    private final static String baseDir =
            System.getProperty("user.dir")
                    + File.separator
                    + baseDirSonName;

    /**
     * typeAliasesPackage arrives as null here, so checkIsRegEntity rejects every class and this
     * path only recreates the output directory.
     */
    MapperScannerConfigurer(@Qualifier SqlSessionFactory sqlSession, org.mybatis.spring.mapper.MapperScannerConfigurer mapperScannerConfigurer) {
        this(sqlSession, mapperScannerConfigurer, (String) null);
    }

    /**
     * basePackage is left null, so getNamespace reads it from the given scanner the first time an
     * entity matches.
     */
    @Autowired
    MapperScannerConfigurer(@Qualifier SqlSessionFactory sqlSession, org.mybatis.spring.mapper.MapperScannerConfigurer mapperScannerConfigurer, String typeAliasesPackage) {
        this(sqlSession, mapperScannerConfigurer, (String) null, typeAliasesPackage);
    }

    /**
     * With no scanner, basePackage must be non-blank here or getNamespace throws for the first
     * matching entity.
     */
    MapperScannerConfigurer(@Qualifier SqlSessionFactory sqlSession, String basePackage, String typeAliasesPackage) {
        this(sqlSession, (org.mybatis.spring.mapper.MapperScannerConfigurer) null, basePackage, typeAliasesPackage);
    }

    /**
     * Unlike the private constructor, this one writes into a subfolder named after basePackage
     * (see getBaseDir). It also catches any failure while opening or parsing a generated file,
     * logs it and moves on to the next entity.
     */
    public MapperScannerConfigurer(@Qualifier Configuration configuration, String basePackage, String typeAliasesPackage) {
        super(configuration);
        this.setTypeAliasesPackage(typeAliasesPackage);
        this.configuration = configuration;
        this.basePackage = basePackage;
        // MyBatis's BaseBuilder constructor already took the registry from this configuration; the
        // static copy is what aliasChangeClass reads.
        typeAliasRegistry = super.typeAliasRegistry;
        File baseDirFile = new File(getBaseDir());
        // Deleting and recreating the folder drops XML left from an earlier run, so only entities
        // registered now are written and parsed.
        if (!baseDirFile.exists()) {
            boolean mkdirs = baseDirFile.mkdirs();
            if (!mkdirs) {
                throw new RuntimeException("文件创建失败");
            }
        } else {
            FileUtils.deleteDir(baseDirFile);
            boolean mkdirs = baseDirFile.mkdirs();
            if (!mkdirs) {
                throw new RuntimeException("文件创建失败");
            }
        }
        // A class registered under several aliases is handled once per alias, and its file is
        // written again each time.
        Map<String, Class<?>> typeAliases = typeAliasRegistry.getTypeAliases();
        for (Map.Entry<String, Class<?>> type : typeAliases.entrySet()) {
            Class<?> aClass = type.getValue();
            if (checkIsRegEntity(aClass)) {
                Mapper mapper = new Mapper();
                // When the namespace names a mapper interface, XMLMapperBuilder binds the parsed
                // statements to that interface.
                mapper.setNamespace(getNamespace(aClass));
                mapper.setResultMaps(new HashSet<>(MapperUtils.parseResultMaps(aClass)));
                // The target is <dir>/<fully qualified class name>.xml, e.g. com.a.User.xml, so
                // equal simple names in different packages get separate files.
                File file = FreemarkerUtil.getFile("mybatis/mapper/TemplateMapper.xml.ftl", mapper, new File(baseDirFile.getPath() + File.separator + aClass.getName() + ".xml"));
                Resource mapperLocation = new FileSystemResource(file);
                try {
                    // Sharing the configuration's SQL fragment map lets <sql> fragments be
                    // referenced across mappers; the resource string is how MyBatis records the
                    // file as loaded and names it in errors.
                    XMLMapperBuilder xmlMapperBuilder = new XMLMapperBuilder(mapperLocation.getInputStream(), configuration, mapperLocation.toString(), configuration.getSqlFragments());
                    xmlMapperBuilder.parse();
                } catch (Exception e) {
                    log.error("读取Mapper.xml文件失败->" + file.getPath() + e.getMessage());
                }
            }
        }
    }

    /**
     * Same flow as the public constructor, but files go straight into baseDir.
     */
    private MapperScannerConfigurer(@Qualifier SqlSessionFactory sqlSession, org.mybatis.spring.mapper.MapperScannerConfigurer mapperScannerConfigurer, String basePackage, String typeAliasesPackage) {
        super(sqlSession.getConfiguration());
        this.typeAliasesPackage = typeAliasesPackage;
        this.sqlSessionFactory = sqlSession;
        this.configuration = this.sqlSessionFactory.getConfiguration();
        this.mapperScannerConfigurer = mapperScannerConfigurer;
        this.basePackage = basePackage;
        typeAliasRegistry = super.typeAliasRegistry;
        File baseDirFile = new File(baseDir);
        if (!baseDirFile.exists()) {
            boolean mkdirs = baseDirFile.mkdirs();
            if (!mkdirs) {
                throw new RuntimeException("文件创建失败");
            }
        } else {
            FileUtils.deleteDir(baseDirFile);
            boolean mkdirs = baseDirFile.mkdirs();
            if (!mkdirs) {
                throw new RuntimeException("文件创建失败");
            }
        }
        Map<String, Class<?>> typeAliases = typeAliasRegistry.getTypeAliases();
        for (Map.Entry<String, Class<?>> type : typeAliases.entrySet()) {
            Class<?> aClass = type.getValue();
            if (checkIsRegEntity(aClass)) {
                Mapper mapper = new Mapper();
                mapper.setNamespace(getNamespace(aClass));
                mapper.setResultMaps(new HashSet<>(MapperUtils.parseResultMaps(aClass)));
                File file = FreemarkerUtil.getFile("mybatis/mapper/TemplateMapper.xml.ftl", mapper, new File(baseDirFile.getPath() + File.separator + aClass.getName() + ".xml"));
                Resource mapperLocation = new FileSystemResource(file);
                XMLMapperBuilder xmlMapperBuilder = null;
                try {
                    xmlMapperBuilder = new XMLMapperBuilder(mapperLocation.getInputStream(), this.configuration, mapperLocation.toString(), this.configuration.getSqlFragments());
                } catch (IOException e) {
                    log.error("读取Mapper.xml文件失败" + file.getPath(), e);
                    continue;
                }
                // Outside the try, so a parse failure is not caught here and ends construction;
                // the catch above only covers opening the file.
                xmlMapperBuilder.parse();
            }
        }
    }

    /**
     * Returns the name of the first scanned class that directly implements a parameterized
     * interface with the entity as a type argument, else the entity's own name. Example:
     * UserMapper implements BaseMapper<com.a.User> gives UserMapper's name for com.a.User. A
     * nested argument such as List<com.a.User> does not match, because its type name differs.
     */
    private String getNamespace(Class<?> entity) {
        // The blank check runs only when basePackage started null; a preset empty string goes on
        // to the scan.
        if (this.basePackage == null) {
            if (this.mapperScannerConfigurer != null) {
                // Reads the private basePackage field of the mybatis-spring scanner through a
                // reflection helper; once it is non-null, later calls skip this.
                this.basePackage = (String) ClassUtils.getFieldValue(this.mapperScannerConfigurer, "basePackage", String.class);
            }
            if (StringUtils.isBlank(this.basePackage)) {
                throw new RuntimeException("basePackage不能为空");
            }
        }
        // The package scan runs once per instance and is reused for every entity.
        if (this.basePackageClass == null) {
            this.basePackageClass = PackageUtils.scanClasses(this.basePackage);
        }
        // If several classes match one entity, which one wins depends on the set's iteration
        // order.
        for (Class<?> one : this.basePackageClass) {
            Type[] genericInterfaces = one.getGenericInterfaces();
            try {
                assert genericInterfaces != null;
                for (Type genericInterface : genericInterfaces) {
                    // A non-parameterized interface has no type arguments to match.
                    if (!(genericInterface instanceof ParameterizedType)) {
                        continue;
                    }
                    Type[] params = ((ParameterizedType) genericInterface).getActualTypeArguments();
                    assert params != null;
                    for (Type param : params) {
                        if (param.getTypeName().equals(entity.getName())) {
                            return one.getName();
                        }
                    }
                }
            } catch (Exception e) {
                // A failure on one class is logged and the search continues with the next class.
                log.warn(e.getMessage());
            }
        }
        return entity.getName();
    }

    /**
     * Example: "com.a.entity,com.b.entity" accepts com.a.entity.User but not
     * com.a.entity.sub.Item. Entries are not trimmed, so with "com.a.entity, com.b.entity" the
     * second package never matches.
     */
    private boolean checkIsRegEntity(Class<?> clazz) {
        if (StringUtils.isBlank(this.getTypeAliasesPackage())) {
            return false;
        }
        String[] typeAliasesPackages = this.getTypeAliasesPackage().split(",");
        for (String typeAliasesPackageOne : typeAliasesPackages) {
            try {
                // Primitive and array classes, which MyBatis registers as aliases, have no
                // package, so getPackage() returns null and the exception below rejects them.
                if (clazz.getPackage().getName().equals(typeAliasesPackageOne)) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Requires that an instance has been built. MyBatis matches the alias case-insensitively and,
     * when it is not registered, tries to load it as a class name.
     */
    public static Class<?> aliasChangeClass(String classAlias) {
        return typeAliasRegistry.resolveAlias(classAlias);
    }

    /**
     * Example: user.dir /app and basePackage com.a.mapper give /app/mybatis.mapper/com.a.mapper; a
     * null basePackage gives a folder named null.
     */
    private String getBaseDir() {
        return baseDir + File.separator + basePackage;
    }

}
