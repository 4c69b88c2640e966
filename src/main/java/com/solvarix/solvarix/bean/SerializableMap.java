package com.solvarix.solvarix.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries a parameter map in an intent extra.
 */
public class SerializableMap implements Serializable {
    private Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
