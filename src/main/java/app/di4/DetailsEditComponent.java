/*
 * Declares injection for the detail edit screens: parts search, custom-field dropdown and
 * checkbox, signature, note, part, and free-text editors. DetailsEditComponentHolder builds a
 * FormComponent on first use and hands out that one instance after.
 */
package app.di4;

import com.briratro.work.ui.details.edit.checkbox.DetailsCustomFieldCheckboxActivityBase;
import com.briratro.work.ui.details.edit.dropdown.DetailsEditCustomFieldDropdownActivityBase;
import com.briratro.work.ui.details.edit.freetext.DetailsEditFreeTextBase;
import com.briratro.work.ui.details.edit.parts.PartEditActivity;
import com.briratro.work.ui.details.edit.signature.DetailsEditSignatureBaseActivity;
import com.briratro.work.ui.details.parts.search.DetailsPartsSearchBaseActivity;

import app.di.AppComponent;

import editnote.ui.EditNoteActivity;

public interface DetailsEditComponent {
	void inject(DetailsPartsSearchBaseActivity detailsPartsSearchBaseActivity);

	void inject(DetailsEditCustomFieldDropdownActivityBase detailsCustomFieldDropdownActivityBase);

	void inject(DetailsEditSignatureBaseActivity detailsSignatureBaseActivity);

	void inject(EditNoteActivity xhrNote);

	void inject(PartEditActivity partEditActivity);

	void inject(DetailsEditFreeTextBase detailsEditFreeTextBase);

	void inject(DetailsCustomFieldCheckboxActivityBase detailsCustomFieldCheckboxActivityBase);

	final class DetailsEditComponentHolder {
		private static DetailsEditComponent instance;

		public static DetailsEditComponent get(AppComponent appComponent) {
			// Only the first caller's AppComponent is used. The field is private and nothing here
			// resets it, so the instance stays for the life of the class.
			if (instance == null) {
				instance = FormComponent.builder()
						.appComponent(appComponent)
						.build();
			}
			return instance;
		}
	}
}
