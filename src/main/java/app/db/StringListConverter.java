/*
 * Converts a List<String> to a JSON string with LoganSquare and parses it back. A serialization
 * failure is logged with an empty tag and yields an empty string. Null or unparsable input yields
 * a new empty list.
 */
package app.db;

import com.bluelinelabs.logansquare.LoganSquare;

import yb.g_2;
import app.util2.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StringListConverter extends g_2<String, List<String>> {

    @Override
    public String getDBValue(List<String> list) {
        String result = "";

        try {
            result = LoganSquare.serialize(list);
        } catch (IOException e) {
            Logger2.exception("", e);
        }
        return result;
    }

    @Override
    public List<String> getModelValue(String data) {
        if (data != null) {
            try {
                return LoganSquare.parse(data, List.class);
            } catch (IOException e) {
                Logger2.exception("", e);
            }
        }

        return new ArrayList<>();
    }
}
