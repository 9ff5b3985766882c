// Stand-in: alias of SublimePicker's SublimeListenerAdapter (SublimePicker, served by no registry here).
package listeners;

import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;

public abstract class PickerCallbacks extends SublimeListenerAdapter {
}
