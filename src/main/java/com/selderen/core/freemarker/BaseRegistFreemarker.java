/*
 * Public class with no fields, constructors or methods of its own.
 */
package com.selderen.core.freemarker;

public class BaseRegistFreemarker {
}
