/*
 * Dial or text screen for one contact. attachView must come first, since every other method uses
 * the stored contact or view. Each action builds an intent, starts it, and either closes the
 * dialog or shows an error when no app can handle it.
 */
package presentation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.briratro.work.data.model.Contact;

import injection.CallView;

/**
 * Call or text a contact: the primary number is the contact's phone, the secondary its mobile.
 * The dialog closes once an app has taken the call or message.
 */
public class CallPresenter {

    private CallView view;
    private Contact contact;

    public void attachView(CallView view, Contact contact) {
        this.view = view;
        this.contact = contact;
        // The mobile number is passed to showNotes.
        view.showContactName(contact.getFullName());
        view.showPhoneNumber(contact.getPhoneNumber());
        view.showNotes(contact.getMobileNumber());
    }

    public void callPrimaryNumber(Context context) {
        call(context, contact.getPhoneNumber());
    }

    public void callSecondaryNumber(Context context) {
        call(context, contact.getMobileNumber());
    }

    public void textPrimaryNumber(Context context) {
        text(context, contact.getPhoneNumber());
    }

    public void textSecondaryNumber(Context context) {
        text(context, contact.getMobileNumber());
    }

    public void cancel() {
        view.close();
    }

    private void call(Context context, String number) {
        // ACTION_DIAL opens a dialler with the number filled in and does not place the call; a
        // null number becomes "tel:null" by string concatenation.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (start(context, intent)) {
            view.close();
        } else {
            view.showNoCallAppError();
        }
    }

    private void text(Context context, String number) {
        // The smsto scheme with ACTION_SENDTO targets messaging apps with the number as recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        if (start(context, intent)) {
            view.close();
        } else {
            view.showNoSmsAppError();
        }
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the intent; it is turned
     * into false so callers show their own error.
     */
    private boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
