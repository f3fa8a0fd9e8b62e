// Stand-in for BaseOkHttp's Parameter (com.kongzue.baseokhttp.util), not served by the registry: the members this app calls.
package com.kongzue.baseokhttp.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request fields or headers in the order they were added. A value may be a File or a List of Files (multipart upload). */
public class Parameter extends LinkedHashMap<String, Object> {

    public Parameter add(String key, Object value) {
        put(key, value);
        return this;
    }

    /** "a=b&c=d", values as text, not encoded. */
    public String toParameterString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }
}
