/*
 * Names a signature file as the prefix, the signer and the extension taken from the uri. For
 * example, "A1" with ".../x.png" gives "signature_A1.png". A uri without an extension leaves a
 * trailing dot.
 */
package app.sync

import android.webkit.MimeTypeMap

class SignatureFileNamer {
    fun buildFileName(signedBy: String, uri: String): String =
            String.format("%s%s.%s", PREFIX, signedBy, MimeTypeMap.getFileExtensionFromUrl(uri))

    companion object {
        private const val PREFIX = "signature_"
    }
}
