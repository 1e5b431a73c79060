/*
 * Tests ZooKeeperConfig against an in-process ZooKeeper test server. A node created under /cfg is
 * read back by its path relative to that prefix, and a missing node fails with a message naming
 * the path. Every client the factory hands out must end up stopped. The connect string is static
 * state on ZooKeeperFactory, so it is cleared after each test.
 */
package com.selderen.core.config.zookeeper;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.imps.CuratorFrameworkState;
import org.apache.curator.retry.RetryOneTime;
import org.apache.curator.test.TestingServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ZooKeeperConfigTest {
    @AfterEach
    void clearConnectString() {
        ZooKeeperFactory.setConnectString(null);
    }

    @Test
    void readsNodeBytesUnderTheCfgNamespace() throws Exception {
        byte[] bytes = "jdbc.url=jdbc:h2:mem:app".getBytes(UTF_8);
        try (TestingServer server = new TestingServer()) {
            try (CuratorFramework client = CuratorFrameworkFactory.newClient(server.getConnectString(), new RetryOneTime(100))) {
                client.start();
                // Seeded by a separate client that is closed before ZooKeeperConfig runs, so the
                // read must go through the config's own factory connection.
                client.create().creatingParentsIfNeeded().forPath("/cfg/app", bytes);
            }
            ZooKeeperFactory.setConnectString(server.getConnectString());
            ZooKeeperConfig config = new ZooKeeperConfig();
            List<CuratorFramework> clients = new ArrayList<>();
            // The subclass records every client the config obtains, so the test can count them and
            // check their state afterwards.
            config.setZooKeeperFactory(new ZooKeeperFactory() {
                @Override
                public CuratorFramework get() {
                    CuratorFramework client = super.get();
                    clients.add(client);
                    return client;
                }
            });
            assertArrayEquals(bytes, config.getConfig("/app"));
            RuntimeException missing = assertThrows(RuntimeException.class, () -> config.getConfig("/missing"));
            assertEquals("地址[ /missing ]不存在", missing.getMessage());
            // Two lookups mean two clients: each getConfig call takes a fresh client, and even the
            // failed lookup must stop its client.
            assertEquals(2, clients.size());
            for (CuratorFramework client : clients) {
                assertEquals(CuratorFrameworkState.STOPPED, client.getState());
            }
        }
    }

    @Test
    void blankConnectStringThrows() {
        // A whitespace-only connect string makes getConfig fail with NullPointerException.
        ZooKeeperFactory.setConnectString(" ");
        ZooKeeperConfig config = new ZooKeeperConfig();
        config.setZooKeeperFactory(new ZooKeeperFactory());
        assertThrows(NullPointerException.class, () -> config.getConfig("/app"));
    }
}
