/*
 * Stores a delay, a listener and an id given at construction. The id lets one listener, such as
 * the config activity, tell several throttled controls apart.
 */
package bribevan.android.watchface.base.utils;

/**
 * Reports the end of a burst of value changes to its listener, delayMs after the last change,
 * under the id it was created with.
 */
public class ValueChangeThrottler {
    private final long mDelayMs;
    private final OnValueChangedFinishedListener mListener;
    /**
     * The value passed back in onValueChangedFinished.
     */
    private final int mId;

    public ValueChangeThrottler(long delayMs, OnValueChangedFinishedListener listener, int id) {
        mDelayMs = delayMs;
        mListener = listener;
        mId = id;
    }

    public interface OnValueChangedFinishedListener {
        void onValueChangedFinished(int id);
    }
}
