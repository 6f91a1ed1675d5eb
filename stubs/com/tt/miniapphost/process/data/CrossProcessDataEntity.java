package com.tt.miniapphost.process.data;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the mini-app runtime's data sent between its process and the host's: named values. */
public class CrossProcessDataEntity {

    public final Map<String, Object> values;

    public CrossProcessDataEntity(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {

        public final Map<String, Object> values = new HashMap<>();

        public Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public CrossProcessDataEntity build() {
            return new CrossProcessDataEntity(new HashMap<>(values));
        }
    }
}
