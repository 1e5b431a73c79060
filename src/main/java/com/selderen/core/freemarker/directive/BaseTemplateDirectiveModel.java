/*
 * Base FreeMarker directive whose execute does nothing. It writes no output and never renders the
 * body, so a subclass must override execute to have any effect in a template.
 */
package com.selderen.core.freemarker.directive;

import freemarker.core.Environment;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.Map;

public abstract class BaseTemplateDirectiveModel implements TemplateDirectiveModel{
    public void execute(Environment env, Map params, TemplateModel[] loopVars, TemplateDirectiveBody body)
            throws TemplateException, IOException {
    }
}
