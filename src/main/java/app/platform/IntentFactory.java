package app.platform;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.util.List;

/**
 * Provides convenience methods to help with the creation of common {@link Intent}'s and to check
 * whether they can be resolved.
 */
public class IntentFactory {

    /**
     * Sets an {@link Intent} to view the provided Uri.
     *
     * @param uri      the {@link Uri} to view.
     * @param mimeType the Uri's mime type.
     */
    private static Intent createViewIntent(Uri uri, String mimeType) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        // Lets the receiving viewer read a content Uri it has no permission of its own for.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        viewIntent.setDataAndType(uri, mimeType);
        return viewIntent;
    }

    public static Intent createImageCaptureChooser(PackageManager packageManager,
            String chooserTitle, Uri imageFileUri) throws IOException {

        // The chooser is added only when more than one camera app exists. Otherwise the plain
        // intent is returned.
        Intent chooserIntent = createImageCaptureIntent(imageFileUri);
        if (canCaptureImage(packageManager)) {
            chooserIntent = Intent.createChooser(chooserIntent, chooserTitle);
        }
        return chooserIntent;
    }

    /**
     * Creates an {@link Intent} with the provided image file Uri set as extra.
     *
     * @param imageFileUri the {@link Uri} where the image should be written to. Usually a temporary
     *                     file Uri.
     */
    private static Intent createImageCaptureIntent(Uri imageFileUri) throws IOException {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera app writes the full image to this Uri instead of returning it.
        i.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        return i;
    }

    public static Intent createMultiImagePickIntent(boolean allowMultiple) {
        Intent addAssetIntent = new Intent();
        addAssetIntent.setType("image/*");
        // Receivers that ignore this extra return a single image.
        addAssetIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        // GET_CONTENT lets any content provider, not just the gallery, supply the images.
        addAssetIntent.setAction(Intent.ACTION_GET_CONTENT);
        return addAssetIntent;
    }

    // True only if more than one activity can handle the action.
    static boolean isActionAvailable(PackageManager packageManager, String action) {
        return hasActivities(packageManager, new Intent(action), 1);
    }

    /**
     * Convenience method that tries to start a new {@link Intent} using the provided {@link
     * Context}. This method will silently fail if there is not at least an activity to resolve the
     * {@link Intent}. Use {@link #canResolve(PackageManager, Intent) canResolve(PackageManager,
     * Intent)} instead if you're not using a {@link Context} but have access to the {@link
     * PackageManager} and you want to be able to report if the start activity had a valid resolver.
     */
    public static void startIfResolvable(Context context, Intent intent) {
        // Without this check, startActivity throws when nothing can handle the intent.
        if (canResolve(context.getPackageManager(), intent)) {
            context.startActivity(intent);
        }
    }

    private static boolean hasActivities(PackageManager packageManager, Intent intent,
            int minimumPackageCount) {
        List<ResolveInfo> activities =
                packageManager.queryIntentActivities(intent, 0);
        // Strictly greater: a minimum of 0 needs at least one activity, a minimum of 1 needs two.
        return activities.size() > minimumPackageCount;
    }

    /**
     * Convenience method that returns an {@link Intent#ACTION_DIAL ACTION_DIAL} intent constructed
     * with the provided phone number.
     *
     * @param phoneNumber the phone number to use for creating the intent data Uri.
     */
    public static Intent createDialIntent(String phoneNumber) {
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        return new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phoneNumber));
    }

    /**
     * Convenience method that returns an {@link Intent#ACTION_SENDTO ACTION_SENDTO} intent
     * constructed with the provided recipient email address.
     *
     * @param recipientAddress the email recipient address.
     */
    public static Intent createEmailIntent(String recipientAddress) {
        // SENDTO with a mailto Uri limits handlers to email apps.
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipientAddress));
    }

    /**
     * Convenience method that returns an {@link Intent#ACTION_VIEW ACTION_VIEW} SMS intent
     * constructed with the provided phone number.
     *
     * @param phoneNumber an SMS destination (phone) number.
     */
    public static Intent createSmsIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNumber));
    }

    /**
     * Sets an {@link Intent} to view the PDF pointed by the provided {@link Uri}.
     *
     * @param pdfUri the PDF {@link Uri}.
     */
    public static Intent createPdfIntent(Uri pdfUri) {
        return createViewIntent(pdfUri, "application/pdf");
    }

    /**
     * Checks if the provided {@link PackageManager} can resolve the provided {@link Intent}.
     *
     * @param packageManager the {@link PackageManager} available.
     * @param intentToRun    the {@link Intent} to run.
     * @return true if the {@link Intent} can be resolved.
     */
    public static boolean canResolve(PackageManager packageManager, Intent intentToRun) {
        return hasActivities(packageManager, intentToRun, 0);
    }

    /**
     * Decides only whether the chooser is shown, not whether capture is possible at all.
     */
    private static boolean canCaptureImage(PackageManager packageManager) {
        return isActionAvailable(packageManager, MediaStore.ACTION_IMAGE_CAPTURE);
    }

}
