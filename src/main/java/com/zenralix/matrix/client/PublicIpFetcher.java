/*
 * Walks the device's network interfaces and wraps the first routable address it finds in Result.
 * The network type from DeviceInfoUtil only decides whether to look at all. No request leaves the
 * device: the answer comes only from addresses already assigned to its interfaces.
 */
package com.zenralix.matrix.client;

import android.content.Context;

import com.zenralix.matrix.DeviceInfoUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Finds the public address the device holds on its own interfaces: one that is neither loopback,
 * link-local nor private. Behind a NAT there is none.
 */
public class PublicIpFetcher {
    private final Context context;

    public PublicIpFetcher(Context context, long timeout, TimeUnit unit) {
        this.context = context;
    }

    /**
     * Null without an active network or without a public address.
     */
    public Result fetch() throws java.io.IOException {
        if (DeviceInfoUtil.getNetworkType(context) == DeviceInfoUtil.NetworkType.NONE) {
            return null;
        }
        // Addresses are tried in the order the system lists interfaces and their addresses. With
        // several qualifying addresses, the first one listed wins.
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                // All five tests must fail for an address to count. An address in the 10.x,
                // 172.16–31.x or 192.168.x ranges is site-local and is skipped, as are the
                // loopback and link-local ranges.
                if (!address.isLoopbackAddress() && !address.isLinkLocalAddress() && !address.isSiteLocalAddress()
                        && !address.isAnyLocalAddress() && !address.isMulticastAddress()) {
                    return new Result(address.getHostAddress());
                }
            }
        }
        return null;
    }

    /**
     * Holds the address in the text form that getHostAddress returned.
     */
    public static final class Result {
        private final String ip;

        Result(String ip) {
            this.ip = ip;
        }

        public String getIp() {
            return ip;
        }
    }
}
