/*
 * Prefixes a URI with the subclass's module name, so module "sys" and uri "list" give "sys/list".
 */
package com.selderen.core;

public abstract class AdminAct extends BaseModuleAct{
    public abstract String getModuleName();
    public String doPackageURI(final String uri) {
        return getModuleName()+"/"+uri;
    }
}
