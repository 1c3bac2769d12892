// Stands in for the AppLog conversion SDK's network identity helper (com.bytedance.applog): reads the device's IPv6 addresses.
package com.bytedance.applog.convert;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IPIDProvider {

    public static String getClientAnpi() {
        return "";
    }

    public static String getAllIPV6Address() {
        List<String> addresses = new ArrayList<>();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet6Address && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        String host = address.getHostAddress();
                        int scope = host.indexOf('%');
                        addresses.add(scope >= 0 ? host.substring(0, scope) : host);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return String.join(",", addresses);
    }
}
