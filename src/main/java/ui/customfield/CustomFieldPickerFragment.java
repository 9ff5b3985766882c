/*
 * Dialog for picking a date and time for a custom field and saving it through the presenter.
 * onCreate injects the presenter. onCreateView attaches the fragment, inflates the picker and asks
 * the presenter to load the stored value. onDateTimeSelected shows a given date and time in the
 * picker. Confirming stores the chosen moment as a string and closes the dialog, and cancelling
 * only closes it.
 */
package ui.customfield;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;

import app.model.converters.ISO8601WithoutTimezoneConverter;
import app.di4.DetailsInjector;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import presenters.PickerPresenter;

import java.util.Calendar;

public class CustomFieldPickerFragment extends DialogFragment implements PickerCallback {

    private SublimePicker picker;

    PickerPresenter presenter;

    /**
     * onCreateView reads all three of these, and workInfo must be non-null there.
     * ArgsPickerFragment fills them from its arguments in onCreate.
     */
    WorkInfo workInfo;
    Long customFieldId;
    WorkOwnerType customFieldSource;

    SublimeListenerAdapter pickerListener = new SublimeListenerAdapter() {

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.f_2 recurrenceOption, String recurrenceRule) {
            // Only the first selected date is used. Seconds and milliseconds are zeroed, so
            // picking 14:05 stores exactly 14:05:00.000 on that day.
            Calendar calendar = selectedDate.getFirstDate();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // The same identifiers given to loadDateTime are passed back here, with the whole
            // workInfo rather than its key.
            presenter.saveDateTime(customFieldSource, workInfo, customFieldId, formatDate(CustomFieldPickerFragment.this, calendar));
            dismiss();
        }

        @Override
        public void onCancelled() {
            dismiss();
        }
    };

    @Override
    public void onDateTimeSelected(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        SublimeOptions options = new SublimeOptions();
        options.o(false);
        options.p(year, monthOfYear, dayOfMonth);
        options.r(hourOfDay, minute, false);
        picker.t(options, pickerListener);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Injection must happen here, before onCreateView, which uses presenter at once.
        super.onCreate(savedInstanceState);
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent()).injectDamageReport(this);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        presenter.attachView(this);
        picker = (SublimePicker) inflater.inflate(R.layout.sublime_picker, container);
        SublimeOptions options = new SublimeOptions();
        options.o(false);
        // The picker starts with default options, and onDateTimeSelected replaces them with a
        // given date and time.
        picker.t(options, pickerListener);
        presenter.loadDateTime(customFieldSource, workInfo.getWorkPk(), customFieldId);
        return picker;
    }

    /**
     * Static bridge so the anonymous listener can reach the private toDateString of a given
     * fragment.
     */
    static String formatDate(CustomFieldPickerFragment fragment, Calendar calendar) {
        return fragment.toDateString(calendar);
    }

    private String toDateString(Calendar calendar) {
        return ISO8601WithoutTimezoneConverter.instance.convertToString(calendar.getTime());
    }
}
