/*
 * Maps WorkType to one-based integers, writing the ordinal plus one and reading by subtracting
 * one. The first constant is stored as 1, and 0 reads as null.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.briratro.work.data.model.WorkType;

public class ModelOneBasedEnumConverter extends IntBasedTypeConverter<WorkType>
{
    private static WorkType[] VALUES = WorkType.values();

    @Override
    public WorkType getFromInt(int int1)
    {
        // stored values start at 1
        int index = int1 - 1;

        if (index < 0 || index >= VALUES.length)
            return null;

        return VALUES[index];
    }

    @Override
    public int convertToInt(WorkType object)
    {
        return object.ordinal() + 1;
    }
}
