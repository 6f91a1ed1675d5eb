package com.bytedance.bdp;

import java.util.HashMap;
import java.util.Map;

/**
 * Meta data of a mini-app; its extra entries (such as "icon") by name.
 */
public class AppMeta {

    public final Map<String, Object> extra = new HashMap<>();

    public Map<String, Object> getExtra() {
        return extra;
    }
}
