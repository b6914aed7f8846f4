/*
 * Adds nothing to QuickActionAdapter; it takes the same layout, items and icon size as a separate
 * type.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;

import com.ustwo.clockwise.model.AssetItem;

import java.util.List;

/**
 * Rows of launcher actions, shown like the quick actions.
 */
public class LauncherAdapter extends QuickActionAdapter {
    public LauncherAdapter(Context context, int layout, List<AssetItem> items, float sizePx) {
        super(context, layout, items, sizePx);
    }
}
