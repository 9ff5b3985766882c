/*
 * Describes how an image is rotated, as an immutable degrees value plus a deferred flag. A degrees
 * value of -1 means the angle comes from EXIF data, and -2 means no rotation is set. The
 * constructor is private, so callers obtain the shared constants through useExif and
 * useExifDeferred.
 */
package app.image;

import app.util.HashUtil;

import java.util.Locale;

public class Rotation {

    private static final Rotation USE_EXIF = new Rotation(-1, false);
    private static final Rotation NO_ROTATION = new Rotation(-2, false);
    private static final Rotation USE_EXIF_DEFERRED = new Rotation(-1, true);

    private final int degrees;
    private final boolean deferred;

    private Rotation(int rotation, boolean deferred) {
        degrees = rotation;
        this.deferred = deferred;
    }

    public int getDegrees() {
        // -1 is a marker rather than an angle, so callers must check isUsingExif first; the -2
        // marker is returned as it stands.
        if (isUsingExif()) {
            throw new IllegalStateException("Rotation is set to use EXIF");
        }
        return degrees;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {return true;}
        if (!(o instanceof Rotation)) {return false;}

        Rotation that = (Rotation) o;

        // Both degrees and deferred must match, so USE_EXIF and USE_EXIF_DEFERRED are not equal.
        return !(this.degrees != that.degrees || this.deferred != that.deferred);
    }

    public static Rotation useExif() {
        return USE_EXIF;
    }

    public static Rotation useExifDeferred() {
        return USE_EXIF_DEFERRED;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public boolean isRotationSet() {
        return degrees != -2;
    }

    public boolean isUsingExif() {
        return degrees == -1;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(degrees, deferred);
    }

    @Override
    public String toString() {
        return String.format((Locale) null, "%d defer:%b", degrees, deferred);
    }
}
