/*
 * Reads one configuration value as raw bytes for a given key.
 */
package com.selderen.core.config.zookeeper;

public interface Config {

    byte[] getConfig(String key) throws Exception;

}
