/*
 * Converts JSON strings to BigDecimal and back for LoganSquare fields. Empty input and input that
 * BigDecimal cannot parse both read as null, and a null value writes as null.
 */
package app.model.converters;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

import app.util2.Logger2;
import app.util2.StringUtils;

import java.math.BigDecimal;

public class BigDecimalConverter extends StringBasedTypeConverter<BigDecimal>
{
    private static final String TAG = "a";

    public BigDecimalConverter()
    {

    }

    @Override
    public BigDecimal getFromString(String string)
    {
        if (StringUtils.isEmpty(string))
        {
            return null;
        }
        try
        {
            return new BigDecimal(string);
        }
        catch (Exception e)
        {
            Logger2.exception(TAG, e);
        }
        return null;
    }

    @Override
    public String convertToString(BigDecimal object)
    {
        if (object == null)
        {
            return null;
        }
        // The plain form keeps exponents out of the output, so a value of 1E+3 is written as 1000.
        return object.toPlainString();
    }
}
