/*
 * Adapter that implements every IModuleEvent hook as a no-op, so a subclass overrides only the
 * hooks it needs. It is abstract although it declares no abstract method, so it cannot be created
 * directly.
 */
package com.selderen.core.event.impl;

import com.selderen.core.event.IModuleEvent;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.sitemesh.builder.SiteMeshFilterBuilder;

public abstract class ModuleEvent implements IModuleEvent{
    @Override
    public void applySiteMeshCustomConfiguration(SiteMeshFilterBuilder builder){};
    @Override
    public void preInit(ServletContext servletContext) {
    }
    @Override
    public void init(ServletContext servletContext) {
        
    }
    @Override
    public void fisrtRequset(HttpServletRequest request, HttpServletResponse response) {
        
    }
}
