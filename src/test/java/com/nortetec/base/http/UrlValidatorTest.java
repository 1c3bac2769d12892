/*
 * Pins what isValidUrl accepts: http or https, an exact listed host in its given case, and either
 * no port or the scheme's default port. Other schemes, ports, subdomains and text that is not a
 * URL are refused.
 */
package com.nortetec.base.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlValidatorTest {

    @Test
    public void acceptsOnlyListedHostsOnDefaultPorts() {
        assertTrue(UrlValidator.isValidUrl("https://platform.vendor.example/api"));
        assertTrue(UrlValidator.isValidUrl("http://qa.vendor.example:80/x"));
        assertFalse(UrlValidator.isValidUrl("https://platform.vendor.example:8080/api"));
        assertFalse(UrlValidator.isValidUrl("ftp://platform.vendor.example/api"));
        assertFalse(UrlValidator.isValidUrl("https://sub.platform.vendor.example/api"));
        assertFalse(UrlValidator.isValidUrl("https://PLATFORM.vendor.example/api"));
        assertFalse(UrlValidator.isValidUrl("not a url"));
    }
}
