/*
 * Converts a List<Long> to a JSON string with LoganSquare in getDBValue, and parses it back in
 * getModelValue. A serialization failure is logged and yields an empty string. Null or unparsable
 * input yields a new empty list rather than null.
 */
package app.db;

import com.bluelinelabs.logansquare.LoganSquare;

import yb.g_2;
import app.util2.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that handles the list<long> => string and string => list<long> conversions
 */
public class LongListConverter extends g_2<String, List<Long>> {

    @Override
    public String getDBValue(List<Long> list) {
        String result = "";
        try {
            result = LoganSquare.serialize(list);
        } catch (IOException e) {
            Logger2.exception("LongListTypeConverter", e);
        }
        return result;
    }

    @Override
    public List<Long> getModelValue(String data) {
        if(data != null) {
            try {
                return LoganSquare.parse(data, List.class);
            } catch (IOException e) {
                Logger2.error("LongListTypeConverter", "Error parsing data: " + data, e);
            }
        }
        return new ArrayList<>();
    }
}
