/*
 * Holds the activity passed at bind time and drops that reference on unbind; it looks up no views
 * and sets no fields.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;

import butterknife.Unbinder;

/**
 * Binding of the base activity. The base fields are looked up by the subclass, so it only keeps
 * its target until unbind().
 */
public class BaseAppFeaturesActivity_ViewBinding implements Unbinder {
    private BaseAppFeaturesActivity target;

    public BaseAppFeaturesActivity_ViewBinding(BaseAppFeaturesActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        this.target = null;
    }
}
