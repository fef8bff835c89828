/*
 * Converts data among React Native bridge maps, org.json objects, Gson JSON trees, Java maps and
 * Android Bundles. Arrays found inside maps are handed to RNArrayUtil. toWritableMap(Object)
 * chains several converters: Gson serializes the object, toMap(JsonObject) turns the tree into a
 * plain map, and Arguments.makeNativeMap builds the bridge map.
 */
package com.velsavik.rn.sdk.util;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RNMapUtil {
    public static JSONObject toJSONObject(ReadableMap readableMap) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);

            // Each value is copied according to its bridge type, and nested maps recurse through
            // this method.
            switch (type) {
                case Null:
                    // org.json's put with a null value removes the key, so null entries are left
                    // out of the result.
                    jsonObject.put(key, null);
                    break;
                case Boolean:
                    jsonObject.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    // All numbers are read as double, so 3 becomes 3.0 in the JSON.
                    jsonObject.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    jsonObject.put(key, readableMap.getString(key));
                    break;
                case Map:
                    jsonObject.put(key, toJSONObject(readableMap.getMap(key)));
                    break;
                case Array:
                    jsonObject.put(key, RNArrayUtil.toJSONArray(readableMap.getArray(key)));
                    break;
            }
        }
        return jsonObject;
    }

    public static Map<String, Object> toMap(JsonObject jsonObject) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Set<String> keys = jsonObject.keySet();
        for (String key : keys) {
            JsonElement value = jsonObject.get(key);
            Object object = null;
            // Objects and arrays recurse, booleans keep their type, and numbers stay as the Number
            // Gson returns; any other primitive, such as a string, is still null here and is taken
            // by getAsString.
            if (value.isJsonObject()) {
                object = toMap(value.getAsJsonObject());
            }
            if (value.isJsonArray()) {
                object = RNArrayUtil.toArray(value.getAsJsonArray());
            }
            if (value.isJsonPrimitive()) {
                if (value.getAsJsonPrimitive().isBoolean()) {
                    object = value.getAsJsonPrimitive().getAsBoolean();
                }
                if (value.getAsJsonPrimitive().isNumber()) {
                    object = value.getAsJsonPrimitive().getAsNumber();
                }
            }
            if (object == null) {
                object = value.getAsString();
            }
            map.put(key, object);
        }
        return map;
    }

    public static Map<String, Object> toMap(ReadableMap readableMap) {
        return readableMap.toHashMap();
    }

    public static WritableMap toWritableMap(Object object) {
        if (object != null) {
            try {
                // Example: an object with field count = 2 becomes {"count":2}, then the map
                // {count=2}, then a WritableMap. The object must serialize to a JSON object, and
                // only a JSONException is caught, which falls back to an empty map just as null
                // input does.
                return toWritableMap(toMap(JsonParser.parseString(new Gson().toJson(object)).getAsJsonObject()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return Arguments.createMap();
    }

    public static WritableMap toWritableMap(Map<String, Object> map) {
        return Arguments.makeNativeMap(map);
    }

    public static WritableMap toWritableMap(Bundle bundle) {
        return Arguments.fromBundle(bundle);
    }

    public static Bundle toBundle(ReadableMap readableMap) {
        return Arguments.toBundle(readableMap);
    }
}
