package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;

import app.util2.Logger2;
import app.util2.StringUtils;

import java.io.IOException;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class ISO8601Converter extends StringBasedTypeConverter<Date>
{
    /**
     * Shared instance; the converter keeps no state between calls.
     */
    public static final ISO8601Converter instance = new ISO8601Converter();

    @Override
    public Date getFromString(String string)
    {
        if (StringUtils.isEmpty(string))
        {
            return null;
        }
        try
        {
            // Joda parses the ISO 8601 text; without an offset in the string the default zone
            // applies.
            DateTime dateTime = new DateTime(string);
            return dateTime.toDate();
        }
        catch (Exception e)
        {
            // Malformed text is logged and read as null rather than thrown.
            Logger2.exception("ISO8601Converter", e);
            return null;
        }
    }

    /**
     * Writes the converted string with the generator, under the field name when one
     * is given; nothing is written when the value converts to null
     *
     * @param valueToSerialize item being serialized
     * @param fieldName        name of item
     * @param isName           unused
     * @param writer           generator used to serialize the object
     * @throws IOException
     */
    @Override
    public void serialize(Date valueToSerialize, String fieldName, boolean isName, JsonGenerator writer) throws IOException
    {
        final String finalValue = convertToString(valueToSerialize);
        // A null date writes neither the field name nor a value.
        if (finalValue != null)
        {
            if (fieldName != null)
                writer.writeStringField(fieldName, finalValue);
            else
                writer.writeString(finalValue);
        }
    }

    @Override
    public String convertToString(Date object)
    {
        if (object == null)
        {
            return null;
        }
        // Full ISO 8601 with milliseconds and the default zone's offset, as
        // yyyy-MM-dd'T'HH:mm:ss.SSSZZ.
        return ISODateTimeFormat.dateTime().print(new DateTime(object));
    }
}
