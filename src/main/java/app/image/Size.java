/*
 * Immutable image size with a positive width and height, plus a maximum dimension and an aspect
 * ratio. The shorter constructors default these to 2048 and 0.6666667, which is two thirds.
 */
package app.image;

import app.base.Preconditions;
import app.util.HashUtil;

import java.util.Locale;

public class Size {

    public final float maxDimension;
    public final float aspectRatio;
    public final int width;
    public final int height;

    public Size(int width, int height){
        this(width, height, 2048.0F);
    }

    public Size(int width, int height, float maxDimension) {
        this(width, height, maxDimension, 0.6666667F);
    }

    public Size(int width, int height, float maxDimension, float aspectRatio) {
        // Width and height must both be greater than zero; maxDimension and aspectRatio are not
        // checked.
        Preconditions.checkArgument(width > 0);
        Preconditions.checkArgument(height > 0);
        this.width = width;
        this.height = height;
        this.maxDimension = maxDimension;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public int hashCode() {
       // hashCode and equals use only width and height, so sizes that differ only in maxDimension
       // or aspectRatio compare equal.
       return HashUtil.hash(width, height);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {return true;}
        if (!(o instanceof Size)) {return false;}

        Size that = (Size) o;

        return !(this.width != that.width || this.height != that.height);
    }

    @Override
    public String toString() {
        // Formats as width x height, for example 640x480.
        return String.format((Locale) null, "%dx%d", width, height);
    }
}
