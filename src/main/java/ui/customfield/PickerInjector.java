package ui.customfield;

import presenters.PickerPresenter;

/**
 * Sets the injected fields of {@link CustomFieldPickerFragment}.
 */
public final class PickerInjector {

	/**
	 * Sets the presenter of a {@link CustomFieldPickerFragment}
	 *
	 * @param target the {@link CustomFieldPickerFragment} to set the presenter on
	 * @param presenter the {@link PickerPresenter} to set
	 */
	public static void injectPresenter(CustomFieldPickerFragment target, PickerPresenter presenter) {
		// Writes the package-private field directly. The fragment needs a presenter before
		// onCreateView.
		target.presenter = presenter;
	}


}
