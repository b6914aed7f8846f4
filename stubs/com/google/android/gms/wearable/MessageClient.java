// Stand-in for the Wearable Data Layer (a watch, not served): sends messages to a watch (recorded in
// Wearable) and hands messages from the watch to the registered listeners.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

public class MessageClient {
    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    /**
     * Succeeds for any node id; the Data Layer fails sends to unconnected nodes.
     */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        Wearable.sSent.add(new MessageEvent(nodeId, path, data));
        return new Task<>(Wearable.sSent.size());
    }

    public void addListener(OnMessageReceivedListener listener) {
        Wearable.sListeners.add(listener);
    }

    public void removeListener(OnMessageReceivedListener listener) {
        Wearable.sListeners.remove(listener);
    }
}
