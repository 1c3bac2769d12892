/*
 * Decides whether a URL may be contacted by requiring, in order, a scheme of http or https, an
 * effective port of 80 or 443, and a host exactly equal to one entry of a fixed list. Each check
 * parses the string with java.net.URL and counts any exception as a rejection, so null, empty or
 * malformed strings are refused. isValidUrl logs the first failed check and returns false there.
 */
package com.nortetec.base.http;

import android.text.TextUtils;
import android.util.Log;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UrlValidator {
    private static final String TAG = UrlValidator.class.getSimpleName();
    /**
     * Filled once in the static block below; matching is exact string equality, so a subdomain of
     * a listed host is not accepted.
     */
    private static final List<String> HOST_WHITELIST = new ArrayList<String>();
    private static final List<Integer> PORT_WHITELIST = Arrays.asList(80, 443);
    private static final List<String> SCHEME_WHITELIST = Arrays.asList("http", "https");

    static {
        HOST_WHITELIST.add("platform.vendor.example");
        HOST_WHITELIST.add("stat.vendor.example");
        HOST_WHITELIST.add("saastest.vendor.example");
        HOST_WHITELIST.add("devtest.vendor.example");
        HOST_WHITELIST.add("qa.vendor.example");
        HOST_WHITELIST.add("check.partner-one.example");
        HOST_WHITELIST.add("gathers.partner-two.example");
        HOST_WHITELIST.add("stage.partner-two.example");
        HOST_WHITELIST.add("paas.vendor.example");
    }

    private static boolean isPortAllowed(String url) {
        try {
            int port = new URL(url).getPort();
            if (port == -1) {
                String protocol = new URL(url).getProtocol();
                if (TextUtils.equals("http", protocol)) {
                    port = 80;
                } else if (TextUtils.equals("https", protocol)) {
                    port = 443;
                }
            }
            return PORT_WHITELIST.contains(port);
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean isSchemeAllowed(String url) {
        try {
            String protol = new URL(url).getProtocol();
            return SCHEME_WHITELIST.contains(protol);
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isValidUrl(String url) {
        if (!isSchemeAllowed(url)) {
            Log.e(TAG, "checkValidUrl: " + url + " not in http or https");
            return false;
        }
        if (!isPortAllowed(url)) {
            Log.e(TAG, "checkValidUrl: " + url + " not in whitelist port");
            return false;
        }
        if (isHostWhitelisted(url)) {
            return true;
        }
        Log.e(TAG, "checkValidUrl: " + url + " not in whitelist");
        return false;
    }

    private static boolean isHostWhitelisted(String url) {
        try {
            // Backslashes become forward slashes before parsing, so a backslash ends the authority
            // the way a slash would, and text after it is not read as the host.
            String host = new URL(url.replace('\\', '/')).getHost();
            if (!TextUtils.isEmpty(host)) {
                // Any remaining backslash or '#' in the host becomes '/', which no listed host
                // contains, so such a host cannot match.
                host = host.replaceAll("[\\\\#]", "/");
                for (String whiteHost : HOST_WHITELIST) {
                    if (TextUtils.equals(host, whiteHost)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
