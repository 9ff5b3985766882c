// Stand-in: alias of androidx.core.content.FileProvider (AndroidX core 1.1.0).
package q;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class b_2 extends FileProvider {

    public static Uri e(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
