// Stand-in: alias of androidx.core.content.FileProvider.getUriForFile (AndroidX core 1.1.0).
package app.files;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUris {

    private FileUris() {
    }

    public static Uri getUri(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
