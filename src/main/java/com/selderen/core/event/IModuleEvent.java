/*
 * Callback contract for a module. It lets the module adjust the SiteMesh filter builder, react to
 * servlet-context setup in preInit and init, and handle a first request and response.
 */
package com.selderen.core.event;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.sitemesh.builder.SiteMeshFilterBuilder;

public interface IModuleEvent extends IBaseEvent{
    void applySiteMeshCustomConfiguration(SiteMeshFilterBuilder builder);
    void preInit(ServletContext servletContext);
    void init(ServletContext servletContext);
    void fisrtRequset(HttpServletRequest request,HttpServletResponse response);
}
