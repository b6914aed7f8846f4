// Stand-in for the clockwise library's AssetItem (not served): one selectable action with its
// identifier, the label a spinner row shows and its icon.
package com.ustwo.clockwise.model;

import android.graphics.Bitmap;

public class AssetItem {
    public String identifier;
    public String name;
    public Bitmap bitmap;

    public AssetItem(String identifier, String name, Bitmap bitmap) {
        this.identifier = identifier;
        this.name = name;
        this.bitmap = bitmap;
    }
}
