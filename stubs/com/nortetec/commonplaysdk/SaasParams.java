// Stands in for the cloud phone SDK's SaaS request parameters (com.nortetec).
package com.nortetec.commonplaysdk;

import java.util.HashMap;
import java.util.Map;

public class SaasParams {

    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
