/*
 * Uses ArrayAdapter's stock TextView rows, so each row shows the raw time zone id string.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows of time zone ids.
 */
public class TimeZoneAdapter extends ArrayAdapter<String> {
    public TimeZoneAdapter(Context context, int layout, List<String> timeZones) {
        super(context, layout, timeZones);
    }
}
