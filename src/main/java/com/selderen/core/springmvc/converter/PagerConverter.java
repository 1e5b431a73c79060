/*
 * Adapts Pager.convertStringToPager to Spring's Converter so a String can become a Pager.
 */
package com.selderen.core.springmvc.converter;

import com.selderen.utils.Pager;

import org.springframework.core.convert.converter.Converter;

public class PagerConverter implements Converter<String, Pager>{

	@Override
	public Pager convert(String source) {
		// Parsing and bad input are left entirely to Pager.
		return Pager.convertStringToPager(source);
	}

}
