/*
 * Maps Part.PartType to its zero-based ordinal and back; an out-of-range integer such as -1 reads
 * as null rather than throwing an index exception.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.briratro.work.data.model.details.Part;

public class PartKindEnumConverter extends IntBasedTypeConverter<Part.PartType>
{
    private static Part.PartType[] VALUES = Part.PartType.values();

    @Override
    public Part.PartType getFromInt(int int1)
    {
        if (int1 < 0 || int1 >= VALUES.length)
            return null;
        return VALUES[int1];
    }

    @Override
    public int convertToInt(Part.PartType object)
    {
        return object.ordinal();
    }
}
