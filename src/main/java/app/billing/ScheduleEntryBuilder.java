/*
 * Static helpers that build a ScheduleEntry by setting each of its fields in turn.
 */
package app.billing;

public class ScheduleEntryBuilder {

    public static ScheduleEntry createEntryWithListener(String name, String label, int priority, int mode, ScheduleEntry.ModeListener listener) {
        ScheduleEntry entry = new ScheduleEntry();
        entry.setName(name);
        entry.setLabel(label);
        entry.setPriority(priority);
        entry.setMode(mode);
        entry.setListener(listener);
        return entry;
    }

    public static ScheduleEntry createEntry(String name, String label, int priority, int status) {
        // The status argument becomes the entry's mode, and no listener is attached.
        return createEntryWithListener(name, label, priority, status, null);
    }

}
