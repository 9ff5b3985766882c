/*
 * Maps StatusChangeError constants to one-based integers. Writing adds one to the ordinal, and
 * reading subtracts one before indexing the cached values array.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.briratro.work.data.model.edit.ChangeStatusErrorResponse;
import com.briratro.work.data.model.edit.ChangeStatusErrorResponse.StatusChangeError;

public class ChangeStatusErrorEnumConverter extends IntBasedTypeConverter<ChangeStatusErrorResponse.StatusChangeError>
{
    private static StatusChangeError[] VALUES = StatusChangeError.values();

    @Override
    public StatusChangeError getFromInt(int int1)
    {
        // stored values start at 1
        int index = int1 - 1;

        // Out-of-range input reads as null; for example, 0 gives index -1 and returns null.
        if (index < 0 || index >= VALUES.length)
            return null;

        return VALUES[index];
    }

    @Override
    public int convertToInt(StatusChangeError object)
    {
        return object.ordinal() + 1;
    }
}
