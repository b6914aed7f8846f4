// Stand-in for the Wearable Data Layer (a watch, not served): a connected watch.
package com.google.android.gms.wearable;

public class Node {
    private final String mId;
    private final String mDisplayName;

    public Node(String id, String displayName) {
        mId = id;
        mDisplayName = displayName;
    }

    public String getId() {
        return mId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
