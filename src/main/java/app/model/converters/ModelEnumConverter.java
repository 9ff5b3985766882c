/*
 * Maps JobPriority to its zero-based ordinal and back. Any integer outside 0 to length minus one
 * reads as null, and reordering the constants changes the stored numbers.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.briratro.work.data.model.JobPriority;

public class ModelEnumConverter extends IntBasedTypeConverter<JobPriority>
{
    private static JobPriority[] VALUES = JobPriority.values();

    @Override
    public JobPriority getFromInt(int int1)
    {
        if (int1 < 0 || int1 >= VALUES.length)
        {
            return null;
        }
        return VALUES[int1];
    }

    @Override
    public int convertToInt(JobPriority object)
    {
        return object.ordinal();
    }
}
