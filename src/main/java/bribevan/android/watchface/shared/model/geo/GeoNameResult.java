package bribevan.android.watchface.shared.model.geo;

/**
 * A place chosen in a location search for the weather.
 */
public class GeoNameResult {
}
