package com.netease.nis.alivedetected.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Network and CPU details for the error reports. Each method answers "" when the detail can't be read.
 */
public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /** The first IPv4 address of an interface that is up and not the loopback. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The DNS servers of the active network, joined by commas. */
    public static String getDns(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            LinkProperties properties = manager.getLinkProperties(manager.getActiveNetwork());
            List<String> servers = new ArrayList<>();
            for (InetAddress server : properties.getDnsServers()) {
                servers.add(server.getHostAddress());
            }
            return String.join(",", servers);
        } catch (Exception ignored) {
            return "";
        }
    }

    public static String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
