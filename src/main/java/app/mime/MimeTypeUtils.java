/*
 * Resolves a file path to a MIME type from its extension. It asks the platform MimeTypeMap first
 * and then the extraMimeTypes table, and separately tests whether a MIME type is a video type.
 */
package app.mime;

import android.webkit.MimeTypeMap;

import java.util.Locale;
import java.util.Map;

import w1.f_2;

public class MimeTypeUtils {

    // Fallback for extensions the platform MimeTypeMap does not know
    public static final Map<String, String> extraMimeTypes = f_2.of("mkv", "video/x-matroska");

    private static String extractExtension(String filePath) {
        int lastDot = filePath.lastIndexOf('.');
        // A path with no dot, or with a trailing dot as in "clip.", gives null; "a.b.mkv" gives
        // "mkv".
        if (lastDot < 0 || lastDot == filePath.length() - 1) {
            return null;
        }
        return filePath.substring(lastDot + 1);
    }

    public static String getMimeType(String filePath) {
        String ext = extractExtension(filePath);
        if (ext == null) {
            return null;
        }
        // Locale.US keeps lowercasing independent of the device locale, so "MKV" becomes "mkv" and
        // can match the fallback key.
        String extLower = ext.toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extLower);
        if (mimeType == null) {
            mimeType = extraMimeTypes.get(extLower);
        }
        return mimeType;
    }

    public static boolean isVideoMimeType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
