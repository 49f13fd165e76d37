package com.draritix.tiktok.tikmatch;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * The app's HTTP calls (the token fetch on each return to the foreground, the metadata look-up after a match) go to
 * a proxy on this machine that refuses them: no outside host is reached and they fail at once.
 */
public final class NoOutsideHosts extends ExternalResource {
    private ProxySelector saved;

    @Override
    protected void before() {
        saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Override
    protected void after() {
        ProxySelector.setDefault(saved);
    }
}
