// Part of the QuickSDK stand-in: keeps what an entity's setters are given, for the stand-in's log.
package com.quicksdk.entity;

import java.util.Map;
import java.util.TreeMap;

abstract class Fields {
    private final Map<String, Object> fields = new TreeMap<>();

    void put(String name, Object value) {
        fields.put(name, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }
}
