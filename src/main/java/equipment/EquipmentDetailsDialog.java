/*
 * A title-less dialog that shows one Equipment record's details. The equipment, the work info and
 * the view fields are filled from outside, for example by EquipmentDetailsDialogInjected. setup
 * must be called once the views exist: it sizes the window, writes every value with a dash
 * placeholder for missing ones, and attaches a custom-fields child fragment for this equipment.
 */
package equipment;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Equipment;
import com.briratro.work.data.model.details.WorkOwnerType;

import app.details.customfields.CustomFieldsFragment;
import app.details.customfields.CustomFieldsFragmentInjected;
import app.util2.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EquipmentDetailsDialog extends DialogFragment {

	/**
	 * Both come from fragment arguments; bindFields reads equipment without a null check, so it
	 * must be set before setup.
	 */
	WorkInfo workInfo;
	Equipment equipment;

	TextView nameView;
	TextView brandView;
	TextView modelView;
	TextView serialNoView;
	TextView warrantyView;
	TextView supplierNameView;
	TextView supplierNoView;
	TextView purchasedDateView;
	TextView orderedTimeView;
	TextView renewalDateView;
	TextView renewalTimeView;
	TextView statusView;
	TextView notesView;

	ImageButton closeButton;
	FrameLayout customFieldsContainer;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Window features must be requested before content is added, so this is done right after
		// the dialog is created.
		dialog.getWindow().requestFeature(STYLE_NO_TITLE);
		return dialog;
	}

	/**
	 * Requires the dialog and every view field to exist; sizes the window first, then fills the
	 * views.
	 */
	void setup() {
		configureWindow();
		bindFields();
	}

	private void bindFields() {
		nameView.setText(StringUtils.dashIfEmpty(equipment.getName()));
		brandView.setText(StringUtils.dashIfEmpty(equipment.getBrand()));
		modelView.setText(StringUtils.dashIfEmpty(equipment.getModel()));
		serialNoView.setText(StringUtils.dashIfEmpty(equipment.getSerial()));
		warrantyView.setText(StringUtils.dashIfEmpty(equipment.getWarrantyPeriod()));
		supplierNameView.setText(StringUtils.dashIfEmpty(equipment.getSupplierName()));
		supplierNoView.setText(StringUtils.dashIfEmpty(equipment.getSupplierInvoiceNumber()));

		// The purchase and renewal dates are each shown through both patterns: 14:05 renders as
		// 02:05 PM in an English locale, and the 3rd of July as 03/07 followed by the four-digit
		// year.
		SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    // A null date is checked before formatting because format throws on a null date; the
    // placeholder is used directly instead.
    String purchasedDate =
      equipment.getDatePurchased() == null ? StringUtils.dashPlaceholder() : StringUtils.dashIfEmpty(dateFormat.format(equipment.getDatePurchased()));
    purchasedDateView.setText(purchasedDate);
    String purchasedTime =
      equipment.getDatePurchased() == null ? StringUtils.dashPlaceholder() : StringUtils.dashIfEmpty(timeFormat.format(equipment.getDatePurchased()));
    // The purchase date's time of day goes into orderedTimeView.
    orderedTimeView.setText(purchasedTime);
    String renewalDate =
      equipment.getRenewalDate() == null ? StringUtils.dashPlaceholder() : StringUtils.dashIfEmpty(dateFormat.format(equipment.getRenewalDate()));
    renewalDateView.setText(renewalDate);
    String renewalTime =
      equipment.getRenewalDate() == null ? StringUtils.dashPlaceholder() : StringUtils.dashIfEmpty(timeFormat.format(equipment.getRenewalDate()));
    renewalTimeView.setText(renewalTime);
		statusView.setText(StringUtils.dashIfEmpty(equipment.getStatusName()));
		notesView.setText(StringUtils.dashIfEmpty(equipment.getNotes()));

		// A new fragment is built on every call, but it is only added when the container holds
		// none. A repeated setup therefore does not stack a second child, and the unused instance
		// is dropped.
		CustomFieldsFragment fragment = CustomFieldsFragmentInjected.builder()
			.workInfo(workInfo)
			.equipmentId(equipment.getId())
			.source(WorkOwnerType.Equipment)
			.build();

		if (getChildFragmentManager().findFragmentById(R.id.details_equipment_custom_fields_container) == null) {
			getChildFragmentManager()
				.beginTransaction()
				.add(R.id.details_equipment_custom_fields_container, fragment)
				.commit();
		}
	}

	private void configureWindow() {
		// getDialog() is null until onCreateDialog has run, so this needs the dialog to exist.
		Window window = getDialog().getWindow();
		FrameLayout content = (FrameLayout) window.findViewById(android.R.id.content);

		Point deviceSize = new Point();
		Display display = window.getWindowManager().getDefaultDisplay();
		display.getSize(deviceSize);

		// Minimum width is four fifths of the display width: 1080 pixels gives 864. Integer
		// division truncates, so 1081 also gives 864.
		content.setMinimumWidth((int) ((deviceSize.x * 4) / 5));

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(window.getAttributes());
		// Starts from a copy of the current attributes, so only width and height change: full
		// width, and height that follows the content.
		params.width = FrameLayout.LayoutParams.MATCH_PARENT;
		params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
	}

	public void close() {
		dismiss();
	}
}
