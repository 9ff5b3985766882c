package app.di4;

import android.view.View;
import android.widget.EditText;

import com.briratro.work.ui.details.edit.parts.NumberEditBaseActivity;

import app.di.AppComponent;
import app.di2.DecimalInputFormatter;

public interface EditPartInjector {
	void injectPart(NumberEditBaseActivity part);

	final class Factory {

		/**
		 * Builds a new component for the given screen's save button and amount field; fractionDigits
		 * is what the screen passes as its input type.
		 */
		public static EditPartInjector get(AppComponent appComponent, View saveButton, EditText amountEditText,
				int fractionDigits) {
			return EditPartsComponent.builder()
					.editModule(new DecimalInputFormatter(saveButton, amountEditText, fractionDigits))
					.appComponent(appComponent)
					.build();
		}
	}
}
