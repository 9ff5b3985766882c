/*
 * Builds one child text line of a custom field row in code: create constructs the view, and
 * onFinishInflate inflates the child layout into it once. x1 then assigns childText by id through
 * d0.
 */
package app.details.customfields;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.briratro.mobile.work.R;

public final class CustomFieldChildItemView extends CustomFieldChildLayout implements yd.a_2,
		yd.b_2 {

	private boolean initialized = false;
	private final yd.c_2 injectionHelper = new yd.c_2();

	@SuppressWarnings({ "unchecked", "SameParameterValue" })
	@Override
	public <T extends View> T d0(int id) {
		// The cast is unchecked, so a view of another type fails only where the result is
		// assigned.
		return (T)findViewById(id);
	}

	public static CustomFieldChildLayout create(Context context) {
		CustomFieldChildItemView view = new CustomFieldChildItemView(context);
		// A view made with new is never inflated from XML, so onFinishInflate is called here by
		// hand.
		view.onFinishInflate();
		return view;
	}

	public CustomFieldChildItemView(Context context) {
		super(context);
		registerInjection(context);
	}

	private void registerInjection(Context context) {
		final yd.c_2 previous = yd.c_2.c(this.injectionHelper);
		yd.c_2.b(this);
		yd.c_2.c(previous);
	}

	@Override
	public void onFinishInflate() {
		// Inflates the layout only once, then binds its views.
		if (!this.initialized) {
			this.initialized = true;
			inflate(getContext(), R.layout.details_customfields_item_child, this);
			injectionHelper.a(this);
		}
		super.onFinishInflate();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void x1(yd.a_2 finder) {
		childText = (TextView)finder.d0(R.id.details_custom_fields_item_child_text);
	}
}
