package app.util2;

import com.briratro.mobile.work.R;

/**
 * The icon a document row shows for the document's MIME type: PDF, image, text, or a generic
 * document icon for anything else (including an unknown type).
 */
public final class DocumentIconMapper {

    private DocumentIconMapper() {
    }

    public static int getIconResource(String mimeType) {
        if (mimeType == null) {
            return R.drawable.document_icon_generic;
        }
        if (mimeType.equals("application/pdf")) {
            return R.drawable.document_icon_pdf;
        }
        if (mimeType.startsWith("image/")) {
            return R.drawable.document_icon_image;
        }
        if (mimeType.startsWith("text/")) {
            return R.drawable.document_icon_text;
        }
        return R.drawable.document_icon_generic;
    }

    public static int getIconRes(String mimeType) {
        return getIconResource(mimeType);
    }
}
