/*
 * Maps Part.DiscountType to its zero-based ordinal and back; inputs below zero or at least the
 * number of constants read as null instead of throwing.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.briratro.work.data.model.details.Part;

public class PartEnumConverter extends IntBasedTypeConverter<Part.DiscountType>
{
    private static Part.DiscountType[] VALUES = Part.DiscountType.values();

    @Override
    public Part.DiscountType getFromInt(int int1)
    {
        if (int1 < 0 || int1 >= VALUES.length)
        {
            return null;
        }
        return VALUES[int1];
    }

    @Override
    public int convertToInt(Part.DiscountType object)
    {
        return object.ordinal();
    }
}
