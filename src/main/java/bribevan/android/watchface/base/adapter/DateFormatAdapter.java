/*
 * Uses ArrayAdapter's stock rows, so the layout must be a single TextView, and each row shows the
 * DateFormatItem's toString() text.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import bribevan.android.watchface.shared.model.DateFormatItem;

import java.util.List;

/**
 * One line per date format, showing today's date in it.
 */
public class DateFormatAdapter extends ArrayAdapter<DateFormatItem> {
    public DateFormatAdapter(Context context, int layout, List<DateFormatItem> items) {
        super(context, layout, items);
    }
}
