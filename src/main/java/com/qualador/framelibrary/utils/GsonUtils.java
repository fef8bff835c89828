package com.qualador.framelibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据解析工具类
 */
public class GsonUtils {
    private GsonUtils() {

    }

    /**
     * One shared instance, assigned only here and never reassigned, so the gson != null checks
     * below always pass.
     */
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * 把一个对象转换成一个json格式的字符串
     */
    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 把一个json格式的字符串转换成一个clazz类型的实体类
     */
    public static <T> T GsonToBean(String gsonString, Class<T> clazz) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, clazz);
        }
        return t;
    }

    /**
     * 用于将Json格式转为ArrayList集合
     *
     * @param json
     * @param <T>
     * @return
     */
    public static <T> ArrayList<T> GsonToArrayList(String json, Class<T> tClass) {
        // Parses to JsonObject first and then converts each element with tClass. A TypeToken of
        // ArrayList<T> would lose T to erasure and yield map elements instead of T. The input must
        // be a JSON array of objects.
        TypeToken<ArrayList<JsonObject>> typeToken = new TypeToken<ArrayList<JsonObject>>() {
        };
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, typeToken.getType());
        if (jsonObjects == null) {
            return null;
        }
        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(gson.fromJson(jsonObject, tClass));
        }
        return arrayList;
    }

    /**
     * 把一个json格式的字符串转换成一个list类型的集合
     */
    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased here, so values come back as Gson's untyped forms: numbers as Double,
            // nested objects as maps.
            list = gson.fromJson(gsonString,
                    new TypeToken<List<Map<String, T>>>() {
                    }.getType());
        }
        return list;
    }

    /**
     * 把一个json格式的字符串转换成一个Map类型的集合
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }

        return map;
    }

    /**
     * 将bean转成json字符串；
     */
    public static <T> String beanToJson(T src) {
        // Serialization errors are logged, and null is returned.
        if (gson != null) {
            try {
                return gson.toJson(src);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
