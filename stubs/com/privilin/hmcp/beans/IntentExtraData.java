// Stands in for the cloud-play SDK's (com.privilin.hmcp) extra launch data.
package com.privilin.hmcp.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IntentExtraData implements Serializable {
    private Map<String, String> stringExtra = new HashMap<>();

    public void setStringExtra(Map<String, String> stringExtra) {
        this.stringExtra = stringExtra;
    }

    public Map<String, String> getStringExtra() {
        return stringExtra;
    }
}
