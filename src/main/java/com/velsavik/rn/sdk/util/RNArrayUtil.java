/*
 * Converts arrays in two unrelated directions. toJSONArray turns a React Native ReadableArray into
 * an org.json JSONArray, recursing into nested arrays and handing maps to RNMapUtil.toJSONObject.
 * toArray turns a Gson JsonArray into Object[], recursing into arrays and handing objects to
 * RNMapUtil.toMap. Element order and count are kept in both directions.
 */
package com.velsavik.rn.sdk.util;

import com.facebook.react.bridge.ReadableArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Array counterpart of RNMapUtil.
 */
public class RNArrayUtil {

    public static JSONArray toJSONArray(ReadableArray readableArray) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    // JSONObject.NULL holds the slot, so later indices keep their positions.
                    jsonArray.put(org.json.JSONObject.NULL);
                    break;
                case Boolean:
                    jsonArray.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    // Every bridge number is read as a double, so an element 3 becomes 3.0 here.
                    jsonArray.put(readableArray.getDouble(i));
                    break;
                case String:
                    jsonArray.put(readableArray.getString(i));
                    break;
                case Map:
                    jsonArray.put(RNMapUtil.toJSONObject(readableArray.getMap(i)));
                    break;
                case Array:
                    jsonArray.put(toJSONArray(readableArray.getArray(i)));
                    break;
            }
        }
        return jsonArray;
    }

    public static Object[] toArray(JsonArray jsonArray) throws JSONException {
        Object[] array = new Object[jsonArray.size()];
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement value = jsonArray.get(i);
            Object object = null;
            // The checks are independent ifs; each JsonElement matches at most one kind, so at
            // most one assignment before the fallback wins.
            if (value.isJsonObject()) {
                object = RNMapUtil.toMap(value.getAsJsonObject());
            }
            if (value.isJsonArray()) {
                object = toArray(value.getAsJsonArray());
            }
            if (value.isJsonPrimitive()) {
                if (value.getAsJsonPrimitive().isBoolean()) {
                    object = value.getAsJsonPrimitive().getAsBoolean();
                }
                if (value.getAsJsonPrimitive().isNumber()) {
                    object = value.getAsJsonPrimitive().getAsNumber();
                }
            }
            // String primitives reach this fallback because they are neither boolean nor number;
            // JSON null leaves the slot null. Example: ["a", 1, true, null] gives {"a", 1, true,
            // null}.
            if (object == null && !value.isJsonNull()) {
                object = value.getAsString();
            }
            array[i] = object;
        }
        return array;
    }
}
