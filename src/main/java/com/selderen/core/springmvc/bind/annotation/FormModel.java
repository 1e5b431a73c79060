package com.selderen.core.springmvc.bind.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime and limited to parameters, so it can only mark a handler argument and is read by
 * reflection.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FormModel {
	
	/**
     * The name of the model attribute to bind to.
     */
    String value();

}
