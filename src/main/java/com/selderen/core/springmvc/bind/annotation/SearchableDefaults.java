/*
 * Runtime annotation for a method or parameter that carries search settings: the fields to search
 * (none by default), a merge flag that is off by default, and whether paging and sorting apply,
 * which are both on unless turned off.
 */
package com.selderen.core.springmvc.bind.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps these values readable by reflection while the program runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.PARAMETER })
@Documented
public @interface SearchableDefaults {

	/**
	 * 搜索字段
	 */
	String[] value() default {};
	
	/**
	 * 当前标识符和默认@SearchableDefaults合并，默认false,选false。
	 * 
	 * @return boolean
	 */
	boolean merge() default false;
	/**
	 * 是否需要分页，默认true,选true。
	 * 
	 * @return boolean
	 */
	boolean needPage() default true;
	/**
	 * 是否需要排序，默认true,选true。
	 * 
	 * @return boolean
	 */
	boolean needSort() default true;
}
