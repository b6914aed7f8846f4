// Stand-in for the Wearable Data Layer (a watch, a device that is not here). No watch is
// connected until a test adds one; every message sent to a watch is recorded, and a test can
// deliver a message from the watch to the registered listeners.
package com.google.android.gms.wearable;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Wearable {
    static final List<Node> sNodes = new ArrayList<>();
    static final List<MessageEvent> sSent = new ArrayList<>();
    static final List<MessageClient.OnMessageReceivedListener> sListeners = new ArrayList<>();

    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    /** Test hook: a watch is connected from now on. */
    public static void connectNode(Node node) {
        sNodes.add(node);
    }

    /** Test hook: the messages sent to watches so far. */
    public static List<MessageEvent> getSentMessages() {
        return sSent;
    }

    /** Test hook: a message arrives from the watch. */
    public static void deliverMessage(MessageEvent event) {
        for (MessageClient.OnMessageReceivedListener listener : new ArrayList<>(sListeners)) {
            listener.onMessageReceived(event);
        }
    }

    /** Test hook: no watch, nothing sent, nobody listening. */
    public static void reset() {
        sNodes.clear();
        sSent.clear();
        sListeners.clear();
    }
}
