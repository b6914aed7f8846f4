// Stand-in for the Wearable Data Layer (a watch, not served): lists the watches connected now.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class NodeClient {
    public Task<List<Node>> getConnectedNodes() {
        return new Task<>(new ArrayList<>(Wearable.sNodes));
    }
}
