/*
 * Holds image decode settings: output quality, bitmap pixel config, preload, disk and memory cache
 * flags, resizable, and an optional Transformation. The defaults are quality 100 and ARGB_8888,
 * with every flag false and no transformation. Only getters are exposed, so changes go through the
 * OptionsBuilder that newBuilder creates with this instance.
 */
package app.image;

import android.graphics.Bitmap;

import app.transform.Transformation;

/**
 * A set of options for image decoding.
 */
public class DecodeOptions {

    private int quality = 100;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private boolean preload;
    private boolean diskCacheEnabled;
    private boolean memoryCacheEnabled;
    private Transformation transformation;
    private boolean resizable;

    public OptionsBuilder newBuilder() {
        return new OptionsBuilder(this);
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public Transformation getTransformation() {
        return transformation;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isMemoryCacheEnabled() {
        return memoryCacheEnabled;
    }

    public boolean isResizable() {
        return resizable;
    }

    public int getQuality() {
        return quality;
    }

    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }
}
