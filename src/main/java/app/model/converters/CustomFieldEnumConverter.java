/*
 * Maps CustomField.FieldType to and from integers through the enum's own fromValue and getValue,
 * so the stored numbers do not follow declaration order.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.briratro.work.data.model.details.CustomField;

public class CustomFieldEnumConverter extends IntBasedTypeConverter<CustomField.FieldType>
{
    @Override
    public CustomField.FieldType getFromInt(int input)
    {
        return CustomField.FieldType.fromValue(input);
    }

    @Override
    public int convertToInt(CustomField.FieldType fieldType)
    {
        return fieldType.getValue();
    }
}
