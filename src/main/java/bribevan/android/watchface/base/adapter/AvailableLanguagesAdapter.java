/*
 * Relies on ArrayAdapter's default row: the layout must be a single TextView, which is filled with
 * each LocaleItem's toString().
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import bribevan.android.watchface.shared.model.LocaleItem;

import java.util.List;

/**
 * One line per language, showing its name.
 */
public class AvailableLanguagesAdapter extends ArrayAdapter<LocaleItem> {
    public AvailableLanguagesAdapter(Context context, int layout, List<LocaleItem> items) {
        super(context, layout, items);
    }
}
