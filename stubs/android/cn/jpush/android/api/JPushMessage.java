// Stand-in for JPush's JPushMessage (cn.jpush.android.api), not served by the registry: the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

/** Result of a tag, alias or mobile-number operation. */
public class JPushMessage {
    private int sequence;
    private int errorCode;
    private Set<String> tags;
    private String alias;

    public JPushMessage(int sequence, int errorCode, Set<String> tags, String alias) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.tags = tags;
        this.alias = alias;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getAlias() {
        return alias;
    }
}
