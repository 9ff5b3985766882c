// Stand-in: alias of com.facebook.common.util.SecureHashUtil (Fresco 2.6.0).
package f2;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class b_2 {

    /** makeSHA1HashBase64 */
    public static String a(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return Base64.encodeToString(digest.digest(bytes), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
