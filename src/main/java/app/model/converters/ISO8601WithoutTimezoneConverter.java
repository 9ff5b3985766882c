package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;

import app.util2.Logger2;
import app.util2.StringUtils;

import java.io.IOException;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class ISO8601WithoutTimezoneConverter extends StringBasedTypeConverter<Date>
{
    /**
     * Shared instance; the converter keeps no state between calls.
     */
    public static final ISO8601WithoutTimezoneConverter instance = new ISO8601WithoutTimezoneConverter();

    public ISO8601WithoutTimezoneConverter()
    {
    }

    @Override
    public String convertToString(Date dateObject)
    {
        if (dateObject == null)
        {
            return null;
        }
        // Prints date and time fields in the default zone with no offset part.
        org.joda.time.format.DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateHourMinuteSecondMillis();
        String instantStringMillis = dateTimeFormatter.print(new DateTime(dateObject));
        // The marker is appended as is; the time is not shifted to UTC before printing.
        return appendUtcMarker(instantStringMillis);
    }

    @Override
    public Date getFromString(String string)
    {
        if (StringUtils.isEmpty(string))
        {
            return null;
        }
        try
        {
            // With the marker removed, the text parses as local time in the default zone, matching
            // how it was printed.
            return new DateTime(stripUtcMarker(string)).toDate();
        }
        catch (Exception e)
        {
            // Malformed text is logged and read as null rather than thrown.
            Logger2.exception("ISO8601WithoutTimezoneConverter", e);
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

    private String appendUtcMarker(String string)
    {
        return string.concat("Z");
    }

    private String stripUtcMarker(String string)
    {
        // Removes every Z in the string, not only a trailing one.
        return string.replaceAll("Z", "");
    }
}
