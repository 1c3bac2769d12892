// Stands in for the cloud phone SDK's client identity helpers (com.nortetec).
package com.nortetec.commonplaysdk;

import java.util.UUID;
import java.util.regex.Pattern;

public class ClientInfoUtil {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static boolean isValidIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    public static String createClientToken(int appId) {
        return appId + "_" + UUID.randomUUID().toString().replace("-", "");
    }
}
