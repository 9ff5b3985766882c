/*
 * Maps StatusEvent.StatusEventType to its zero-based ordinal and back, so the first constant is
 * stored as 0; out-of-range integers read as null.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.briratro.work.data.model.details.StatusEvent;

public class StatusEventEnumConverter extends IntBasedTypeConverter<StatusEvent.StatusEventType>
{
    private static StatusEvent.StatusEventType[] VALUES = StatusEvent.StatusEventType.values();

    @Override
    public StatusEvent.StatusEventType getFromInt(int int1)
    {
        if (int1 < 0 || int1 >= VALUES.length)
        {
            return null;
        }
        return VALUES[int1];
    }

    @Override
    public int convertToInt(StatusEvent.StatusEventType object)
    {
        // The stored numbers follow the declaration order of the constants.
        return object.ordinal();
    }
}
