/*
 * Holds the application-wide singleton that activities reach through getInstance(), and the state
 * the config screen gathers from watch messages: the connected node name, the watch's package list
 * and its device item. getListOfWatchPackages puts the fixed action ids ahead of the received
 * packages before Const turns them into icon items. setDeviceItem stores the new item and passes
 * it on to the one registered listener.
 */
package bribevan.android.watchface.base;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DeviceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up Prefs and keeps what the watch has told the phone: its packages for the quick actions
 * and its device info.
 */
public class App extends Application {
    /**
     * Assigned in onCreate, which runs before any activity, so getInstance() is null only before
     * that.
     */
    private static App sInstance;

    /**
     * Final and refilled in place by setWatchPackages; it stays empty until the watch answers a
     * package request.
     */
    private final List<String> mWatchPackages = new ArrayList<>();
    private DeviceItem mDeviceItem;
    /**
     * Only one listener is kept; setting another replaces the previous one.
     */
    private DeviceInfoReceivedListener mDeviceInfoReceivedListener;
    private String mConnectedNode;

    public interface DeviceInfoReceivedListener {
        void onDeviceInfoReceived(DeviceItem item);
    }

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Prefs must be built before any Prefs read, and activities read it in their own onCreate,
        // which runs after this one.
        new Prefs.Builder().setContext(this).setPrefsName(getPackageName()).build();
    }

    public void setConnectedNode(String displayName) {
        mConnectedNode = displayName;
    }

    public String getConnectedNode() {
        return mConnectedNode;
    }

    /**
     * The default actions, then the packages the watch has sent, in the same order for every icon
     * prefix.
     */
    public List<AssetItem> getListOfWatchPackages(String iconPrefix, float sizePx) {
        // Copying into a new list keeps Const.ACTION_IDS itself unchanged by addAll. For example,
        // two actions and packages [a, b] give four identifiers, with the actions first.
        List<String> identifiers = new ArrayList<>(Const.ACTION_IDS);
        identifiers.addAll(mWatchPackages);
        return Const.getAssetItems(identifiers, iconPrefix, this, sizePx);
    }

    public List<AssetItem> getListOfWatchPackagesForIndicator(String iconPrefix, float sizePx) {
        return Const.getAssetItems(Const.INDICATOR_IDS, iconPrefix, this, sizePx);
    }

    public void setWatchPackages(List<String> packages) {
        // Clear-then-add replaces the list, so a repeated packages message never adds duplicates.
        mWatchPackages.clear();
        mWatchPackages.addAll(packages);
    }

    public void setDeviceInfoReceivedListener(DeviceInfoReceivedListener listener) {
        mDeviceInfoReceivedListener = listener;
    }

    public void setDeviceItem(DeviceItem item) {
        mDeviceItem = item;
        // The item is stored first, so a listener that calls getDeviceItem already sees it.
        if (mDeviceInfoReceivedListener != null) {
            mDeviceInfoReceivedListener.onDeviceInfoReceived(item);
        }
    }

    public DeviceItem getDeviceItem() {
        return mDeviceItem;
    }

    /**
     * True until the first device-info message arrives.
     */
    public boolean isDeviceItemEmpty() {
        return mDeviceItem == null;
    }
}
