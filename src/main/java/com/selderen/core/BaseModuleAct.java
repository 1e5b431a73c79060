package com.selderen.core;

/**
 * Base of the module controllers.
 */
public abstract class BaseModuleAct {
}
