/*
 * Renders classpath Freemarker templates into files through one shared, statically configured
 * Configuration, reading templates and writing output as UTF-8.
 */
package com.selderen.core.utils;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Freemarker模板工具
 */
public class FreemarkerUtil {
	private static final Configuration cfg = new Configuration(Configuration.VERSION_2_3_33);
	static {
		cfg.setClassForTemplateLoading(FreemarkerUtil.class, "/");
		cfg.setDefaultEncoding("UTF-8");
	}

	/**
	 * 用类路径下的模板和数据生成文件(UTF-8)
	 */
	public static File getFile(String template, Object model, File out) {
		// Opening the writer creates the file or truncates an existing one. Try-with-resources
		// closes it before the file is returned, and IO or template errors surface as a
		// RuntimeException naming the template.
		try (Writer writer = Files.newBufferedWriter(out.toPath(), StandardCharsets.UTF_8)) {
			cfg.getTemplate(template).process(model, writer);
		} catch (IOException | TemplateException e) {
			throw new RuntimeException("模板[ " + template + " ]生成失败", e);
		}
		return out;
	}
}
