/*
 * Static helpers that store and read strings, booleans, ints, lists and maps in private
 * SharedPreferences. Most of them use the file "Meitu", while setDataList, getDataList and
 * removeList use a separate file, "Metu". Each call opens the preferences through the given
 * Context. Lists and maps are turned into JSON text with Gson and kept as one string under the
 * tag, so a reader must use the matching file and format. commit writes synchronously, while
 * putHashMapData uses apply.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地存储相关工具类
 */
public class Tool {

    /**
     * commit writes on the calling thread and blocks until the value is saved.
     */
    public static void commit(Context context, String tag, String value) {
        SharedPreferences preferences = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(tag, value);
        editor.commit();
    }

    public static void commit(Context context, String tag, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(tag, value);
        editor.commit();
    }

    public static void commit(Context context, String tag, int value) {
        SharedPreferences preferences = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(tag, value);
        editor.commit();
    }

    // 提供读取
    public static String getValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        // getString()第二个参数为缺省值，如果preference中不存在该key，将返回缺省值
        return preferences.getString(key, "");
    }

    /**
     * A missing key reads as true, not false.
     */
    public static boolean getBooleanValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        // getBoolean()第二个参数为缺省值，如果preference中不存在该key，将返回缺省值
        return preferences.getBoolean(key, true);
    }

    public static int getintValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        // getInt()第二个参数为缺省值，如果preference中不存在该key，将返回0
        return preferences.getInt(key, 0);
    }

    public static void remove(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    // 存储一个list
    public static <T> boolean putListData(Context context, String tag, List<TypeBean.DataBean.TsBean> datas) {
        // The list becomes one JSON string under tag, and getListData reads it back with a
        // matching TypeToken.
        SharedPreferences.Editor editor = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(datas);
        Log.d("Tool", "getListData: json" + json);
        editor.putString(tag, json);
        editor.commit();
        // apply after commit writes the same edits again asynchronously, and the method returns
        // true regardless of either result.
        editor.apply();
        return true;
    }

    // 取出一个list
    public static List<TypeBean.DataBean.TsBean> getListData(Context context, String tag) {
        SharedPreferences sp = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        // A missing tag yields empty text, for which Gson returns null rather than an empty list.
        String json = sp.getString(tag, "");
        Log.d("Tool", "getListData: json" + json);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<TypeBean.DataBean.TsBean>>() {
        }.getType());
    }

    public static void setDataList(Context context, String tag, String[] datasList) {
        // A null or empty array is ignored and leaves any stored value in place.
        if (null == datasList || datasList.length <= 0) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("Metu", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(datasList);
        // clear removes every key in the "Metu" file before the put, so only the last tag written
        // survives; storing tag A and then tag B loses A.
        editor.clear();
        editor.putString(tag, json);
        editor.commit();
    }

    public static String[] getDataList(Context context, String tag) {
        SharedPreferences sp = context.getSharedPreferences("Metu", Context.MODE_PRIVATE);
        // The null default lets a missing tag return null without calling Gson.
        String json = sp.getString(tag, null);
        if (null == json) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<String[]>() {
            }
                    .getType());
        }
    }

    public static void removeList(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Metu", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public static <K, V> boolean putHashMapData(Context context, String tag, Map<K, V> datas) {
        boolean result = false;
        SharedPreferences.Editor editor = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE).edit();
        try {
            Gson gson = new Gson();
            // 转换成json数据，再保存
            String strJson = gson.toJson(datas);
            // Stored as one JSON object; getHashMapData reads it back with every value as text, so
            // {"a":1} becomes "a" mapped to "1".
            editor.putString(tag, strJson);
            result = true;
        } catch (Exception e) {
            // A Gson failure leaves result false with nothing put, yet apply still runs.
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    public static Map<String, String> getHashMapData(Context context, String tag) {
        // Returned empty when the tag is absent or the first entry fails to parse.
        Map<String, String> datas = new HashMap<String, String>();
        SharedPreferences sp = context.getSharedPreferences("Meitu", Context.MODE_PRIVATE);
        String strJson = sp.getString(tag, null);
        if (strJson == null) {
            return datas;
        }
        try {
            // Reads a JSON object, or a JSON array of objects, and merges every object's keys into
            // one map; a repeated key keeps the last value. A parse error returns what was read before it.
            JSONArray array = strJson.trim().startsWith("[") ? new JSONArray(strJson)
                    : new JSONArray().put(new JSONObject(strJson));
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObject = array.getJSONObject(i);
                JSONArray names = itemObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        String value = itemObject.getString(name);
                        datas.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return datas;
    }

}
