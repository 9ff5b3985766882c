/*
 * Value-provider entry holding a name, a label, a priority, an int mode and an optional mode
 * listener, all filled through setters as ScheduleEntryBuilder does.
 */
package app.billing;

import app.base.ui.ValueProvider;

public class ScheduleEntry extends ValueProvider {

    private String name;
    private String label;
    private int priority;
    private int mode;
    private ScheduleEntry.ModeListener listener;

    /**
     * Only name, label and priority decide equality, so entries that differ only in mode or
     * listener compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduleEntry that = (ScheduleEntry)o;

        if (priority != that.priority) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null strings count as 0 and each step multiplies by 31; for example, null name and label
        // with priority 5 hash to 5.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + priority;
        return result;
    }

    @Override
    public int getValue() {
        // Mode 1 gives value 3; any other mode, including the default 0, gives 4.
        return this.mode==1 ? 3 : 4;
    }

    public ModeListener getListener() {
        return listener;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setListener(ModeListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Callback that takes an int mode; this class stores the listener but never invokes it.
     */
    public static interface ModeListener {
        void onModeChanged(int mode);
    }
}
