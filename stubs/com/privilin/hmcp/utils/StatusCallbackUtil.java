// Stands in for the cloud-play SDK's (com.privilin.hmcp) status JSON keys.
package com.privilin.hmcp.utils;

public class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";
}
