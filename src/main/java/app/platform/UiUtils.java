/*
 * Small UI helpers for Android views and strings. They cover a yes/no confirmation dialog built
 * from the reject dialog title and message resources, today-aware date display, keyboard hiding,
 * and snackbars with an OK action that dismisses them. There is also a navigation chooser for a
 * map position, percent and tax labels from app resources, and dp or sp to pixel conversion. The
 * dialog builder and snackbars are returned without being shown, so callers show them.
 */
package app.platform;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import app.util2.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;

public class UiUtils {

    public static AlertDialog.Builder createConfirmDialog(Context context,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.reject_dialog_work_list_title)
                .setMessage(R.string.reject_dialog_work_list_message)
                .setPositiveButton(android.R.string.yes, positiveListener)
                .setNegativeButton(android.R.string.no, negativeListener);
        // Returned without create() or show(), so callers can add to it before displaying it.
        return builder;
    }

    public static String formatTimeOrDate(Date date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        // A date that falls today shows only the US 12-hour time; any other date uses
        // SimpleDateFormat's default pattern for the default locale, which includes both date and
        // time.
        if (DateUtils.isToday(date)) {
            return timeFormat.format(date);
        }
        return dateFormat.format(date);
    }

    public static void hideKeyboard(View view, Context context) {
        // A null view is ignored; a non-null view's window token tells the input method which
        // window to hide the keyboard from.
        if (view != null) {
            InputMethodManager keyboardWrapper
                    = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboardWrapper != null) {
                keyboardWrapper.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private static Snackbar styleSnackbar(Context context, Snackbar snackbar) {
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.error_text_color));
        // The OK action only dismisses the snackbar; the action text uses the error text color.
        snackbar.setAction(R.string.ok, view -> dismissSnackbar(snackbar, view));
        return snackbar;
    }

    private static void dismissSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    public static Snackbar makeSnackbar(View anchorView, int messageRes) {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(anchorView, messageRes, 0);
        return styleSnackbar(anchorView.getContext(), snackbar);
    }

    public static Snackbar makeSnackbarText(View anchorView, String message) {
        Snackbar snackbar = Snackbar.make(anchorView, message, 0);
        return styleSnackbar(anchorView.getContext(), snackbar);
    }

    public static void openNavigation(Context context, LatLng latLng) {
        Uri uri = Uri.parse(String.format("google.navigation:q=%s,%s",
                latLng.latitude, latLng.longitude));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK is set on both intents because the chooser is what gets started,
        // and the flag lets a non-Activity context launch it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(intent,
                context.getResources().getString(R.string.map_card_navigate));
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static String formatPercent(BigDecimal percent) {
        return ThorApplication.getInstance().getString(R.string.percent_value,
                StringUtils.formatNumber(percent));
    }

    public static String formatTaxRate(BigDecimal taxRate, String taxNumber) {
        return ThorApplication.getInstance()
                .getString(R.string.tax_rate_selection_label,
                        StringUtils.formatTwoDecimals(taxRate), taxNumber);
    }

    public static float dpToPx(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels are dp times density: 16 dp at density 2.0 gives 32 px.
        return (dipValue * metrics.density);
    }

    public static float spToPx(Context context, float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // scaledDensity also includes the user's font scale, so the same value can give a
        // different result than dpToPx.
        return (sp * metrics.scaledDensity);
    }
}
