/*
 * LoganSquare type converter between JSON text and org.json JSONObject values.
 */
package app.json;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

import app.util2.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectConverter extends StringBasedTypeConverter<JSONObject> {
	private static final String TAG = "a";

	@Override
	public JSONObject getFromString(String value) {
		try {
			return new JSONObject(value);
		} catch (JSONException e) {
			Logger2.exception(TAG, e);
			return new JSONObject();
		}
	}

	@Override public String convertToString(JSONObject object) {
		return object != null ? object.toString() : null;
	}
}
