/*
 * Marker interface with no members, which the event hooks extend.
 */
package com.selderen.core.event;

public interface IBaseEvent {
}
