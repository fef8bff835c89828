/*
 * Wraps Gson to convert between JSON and objects, including turning a JSON array into a typed list
 * one element at a time. Every helper gets its Gson from getInstance, which returns the static
 * field when it is set and otherwise a new Gson that is not stored.
 */
package com.velsavik.rn.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static Gson gson;

    public static Gson getInstance() {
        return gson==null?new Gson():gson;
    }

    public static <T> T parseJson(String json, Class<T> entityClass) {
        Gson gson = getInstance();
        return gson.fromJson(json, entityClass);
    }

    public static <T> T parseJson(String  json, Type type) {
        Gson gson = getInstance();
        return gson.fromJson(json, type);
    }

    public static <T> T parseJson(JsonElement json, Class<T> entityClass) {
        Gson gson = getInstance();
        return gson.fromJson(json, entityClass);
    }

    public static <T> List<T> parseJSONArray(JsonArray list, Class<T> entityClass) {
        Gson gson = getInstance();
        List<T> resultList = new ArrayList<>();
        for (JsonElement jsonElement : list) {
            resultList.add(gson.fromJson(jsonElement, entityClass));
        }
        return resultList;
    }

    /**
     * Accepts any object by serializing it to JSON and parsing that back; the result must be a
     * JSON array, otherwise getAsJsonArray throws IllegalStateException.
     */
    public static <T> List<T> parseJSONArray(Object json, Class<T> entityClass) {
        JsonParser jsonParser = new JsonParser();
        return parseJSONArray(jsonParser.parse(toJsonString(json)).getAsJsonArray(), entityClass);
    }

    public static String toJsonString(Object object) {
        Gson gson = getInstance();
        return gson.toJson(object);
    }

}
