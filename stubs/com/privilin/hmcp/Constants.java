// Stands in for the cloud-play SDK's (com.privilin.hmcp) log switches.
package com.privilin.hmcp;

public class Constants {
    public static boolean IS_DEBUG = false;
    public static boolean IS_ERROR = false;
    public static boolean IS_INFO = false;
}
