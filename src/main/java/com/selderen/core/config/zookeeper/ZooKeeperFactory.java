/*
 * Creates started Curator clients from connection settings held in static fields, so all instances
 * and all setters share one configuration. get() checks the connect string, then adds
 * exponential-backoff retries and the namespace. It returns a client that is already started,
 * which the caller owns and must close.
 */
package com.selderen.core.config.zookeeper;

import org.apache.commons.lang.StringUtils;
import org.apache.curator.RetryPolicy;
import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.ExponentialBackoffRetry;

public class ZooKeeperFactory {
    public static String getConnectString() {
        return connectString;
    }
    public static void setConnectString(String connectString) {
        ZooKeeperFactory.connectString = connectString;
    }
    public static int getMaxRetries() {
        return maxRetries;
    }
    public static void setMaxRetries(int maxRetries) {
        ZooKeeperFactory.maxRetries = maxRetries;
    }
    public static int getBaseSleepTimems() {
        return baseSleepTimems;
    }
    public static void setBaseSleepTimems(int baseSleepTimems) {
        ZooKeeperFactory.baseSleepTimems = baseSleepTimems;
    }
    public static String getNameSpace() {
        return nameSpace;
    }
    public static void setNameSpace(String nameSpace) {
        ZooKeeperFactory.nameSpace = nameSpace;
    }
    /**
     * Has no default, so get() refuses to build a client until this holds a non-blank value.
     */
    public static String connectString;
    public static int maxRetries = 300;
    /**
     * Base sleep in milliseconds for the backoff, so with the defaults the first retry waits about
     * 30 seconds and later waits grow.
     */
    public static int baseSleepTimems = 30000;
    /**
     * Curator prefixes every path with this namespace, so key "/db" resolves to "/cfg/db".
     */
    public static String nameSpace = "cfg";
    public CuratorFramework get(){
        if(StringUtils.isBlank(connectString)){
            // isBlank rejects null, empty and whitespace-only strings alike.
            throw new NullPointerException("连接地址不能为空");
        }
        RetryPolicy retryPolicy = new ExponentialBackoffRetry(baseSleepTimems,maxRetries);
        CuratorFramework client = CuratorFrameworkFactory.builder()
                .connectString(connectString)
                .retryPolicy(retryPolicy)
                .namespace(nameSpace).build();
        client.start();
        return client;
    }
}
