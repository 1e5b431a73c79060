/*
 * Serves configuration bytes from ZooKeeper, using the key as the node path. Each read takes a
 * client from the injected ZooKeeperFactory, confirms that the node exists and then fetches its
 * data.
 */
package com.selderen.core.config.zookeeper;

import org.apache.curator.framework.CuratorFramework;
import org.apache.zookeeper.data.Stat;

public class ZooKeeperConfig implements Config{
    /**
     * Must be set before getConfig runs, which uses it with no null check.
     */
    private ZooKeeperFactory zooKeeperFactory;
    public ZooKeeperFactory getZooKeeperFactory() {
        return zooKeeperFactory;
    }
    public void setZooKeeperFactory(ZooKeeperFactory zooKeeperFactory) {
        this.zooKeeperFactory = zooKeeperFactory;
    }

    @Override
    public byte[] getConfig(String key) throws Exception{
        // Each call builds and starts a new client and closes it when the read ends.
        try (CuratorFramework client = zooKeeperFactory.get()) {
            // A missing node raises a RuntimeException naming the key instead of returning null. A
            // node removed after this check still fails, inside getData.
            if(!exists(client,key))throw new RuntimeException("地址[ "+key+" ]不存在");
            return client.getData().forPath(key);
        }
    }

    private boolean exists(CuratorFramework client,String path) throws Exception {
        Stat stat = client.checkExists().forPath(path);
        return stat != null;
    }
}
