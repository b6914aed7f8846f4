/*
 * Pairs a stored date-format id with its SimpleDateFormat pattern and renders today's date in that
 * pattern for a spinner row. The id is what getDateFormatShortList numbers from 1.
 */
package bribevan.android.watchface.shared.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One date format the watch face can show: its id, kept in KEY_CONFIG_DATE_FORMAT, and its
 * SimpleDateFormat pattern. A spinner row shows today's date in the format, upper-cased as in the
 * preview.
 */
public class DateFormatItem {
    private final int mId;
    private final String mDateFormat;

    public DateFormatItem(int id, String dateFormat) {
        mId = id;
        mDateFormat = dateFormat;
    }

    public int getId() {
        return mId;
    }

    public String getDateFormat() {
        return mDateFormat;
    }

    @Override
    public String toString() {
        // SimpleDateFormat rejects a bad pattern here, on each call, not in the constructor.
        // Formatting uses English, but toUpperCase uses the default locale.
        return new SimpleDateFormat(mDateFormat, Locale.ENGLISH).format(new Date()).toUpperCase();
    }
}
