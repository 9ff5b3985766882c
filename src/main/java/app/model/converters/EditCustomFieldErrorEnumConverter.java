/*
 * Maps EditCustomFieldError constants to one-based integers. Writing adds one to the ordinal, and
 * reading subtracts one before indexing the cached values array.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.briratro.work.data.model.edit.EditCustomFieldErrorResponse;

public class EditCustomFieldErrorEnumConverter extends IntBasedTypeConverter<EditCustomFieldErrorResponse.EditCustomFieldError>
{
    private static EditCustomFieldErrorResponse.EditCustomFieldError[] VALUES = EditCustomFieldErrorResponse.EditCustomFieldError.values();

    @Override
    public EditCustomFieldErrorResponse.EditCustomFieldError getFromInt(int int1)
    {
        // stored values start at 1
        int index = int1 - 1;

        // Zero, negative and too-large inputs read as null; if the enum had three constants, 4
        // would give index 3 and return null.
        if (index < 0 || index >= VALUES.length)
            return null;

        return VALUES[index];
    }

    @Override
    public int convertToInt(EditCustomFieldErrorResponse.EditCustomFieldError object)
    {
        return object.ordinal() + 1;
    }
}
