/*
 * Inflates a row layout given by the caller, reusing convertView when one is passed, and fills its
 * icon and label from each AssetItem; the drop-down list reuses the same rows. setData swaps the
 * whole list through ArrayAdapter's clear and addAll, each of which notifies attached views.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.base.R;

import java.util.List;

/**
 * Spinner rows of actions: the icon, sizePx square, and the label.
 */
public class QuickActionAdapter extends ArrayAdapter<AssetItem> {
    private final int mLayout;
    /**
     * Truncated to whole pixels when applied; 47.9, for example, becomes 47.
     */
    private final float mSizePx;

    public QuickActionAdapter(Context context, int layout, List<AssetItem> items, float sizePx) {
        super(context, layout, items);
        mLayout = layout;
        mSizePx = sizePx;
    }

    public void setData(List<AssetItem> items) {
        clear();
        addAll(items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The layout must contain views with the ids rowIcon and rowLabel.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(mLayout, parent, false);
        AssetItem item = getItem(position);
        ImageView icon = row.findViewById(R.id.rowIcon);
        // The existing layout params are changed in place, so recycled rows get the same size each
        // time.
        icon.getLayoutParams().width = (int) mSizePx;
        icon.getLayoutParams().height = (int) mSizePx;
        icon.setImageBitmap(item.bitmap);
        ((TextView) row.findViewById(R.id.rowLabel)).setText(item.name);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
