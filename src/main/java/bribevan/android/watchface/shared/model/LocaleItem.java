/*
 * Immutable pair of a language id and its display name. toString returns only the name, so
 * adapters and getSupportedLanguages show the name rather than the id.
 */
package bribevan.android.watchface.shared.model;

/**
 * A language of the watch face: its id, kept in KEY_CONFIG_SELECTED_LOCALIZATION, and the name a
 * spinner row shows.
 */
public class LocaleItem {
    private final String mId;
    private final String mDisplayName;

    public LocaleItem(String id, String displayName) {
        mId = id;
        mDisplayName = displayName;
    }

    public String getId() {
        return mId;
    }

    @Override
    public String toString() {
        return mDisplayName;
    }
}
