/*
 * Wraps the app's default SharedPreferences. A ShareHelper from with() holds that store, and the
 * typed load methods read a key with a caller-given fallback. Each write, removal or clear goes
 * through a fresh Editor finished by commit(), which writes synchronously and returns whether the
 * change reached disk. A list is spread over several keys, each the key followed by the element
 * index.
 */
package com.evlarel.library.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.Map;

/**
 * 对默认 SharedPreferences 的读写封装，所有写入均通过 commit() 同步提交并返回是否成功。
 */
public class ShareHelper {
    /**
     * Every method reads from or creates its editor on this one store.
     */
    private final SharedPreferences sharedpreferences;
    private static ShareHelper instance;

    private ShareHelper(Context mContext) {
        // 使用应用默认的 sharedpreferences
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * Builds a new helper on each call; all helpers still read and write the same default
     * preferences file.
     */
    public static ShareHelper with(Context context) {
        return new ShareHelper(context);
    }

    /**
     * @note 会清除当前上下文的sharePreference所有的配置信息
     * @return 操作是否成功
     */
    public boolean clear() {
        // Removes every key, the same effect as removeAllKey.
        return sharedpreferences.edit().clear().commit();
    }

    /**
     * @param key      键值
     * @param defValue 默认内容
     * @return 如果不存在返回默认值，如果存在，获取参数的值
     * ==== 读取参数 ====
     */
    public String load(String key, String defValue) {
        try {
            // getString throws ClassCastException when the key holds a non-string value; the catch
            // then returns defValue.
            return sharedpreferences.getString(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * @return sharedpreferences 下所有的Map数据
     * @see SharedPreferences#getAll
     */
    public Map<String, ?> loadAllSharePreference(String tag) {
        // Values keep their stored types, and a list saved by save(key, List) shows up as key0,
        // key1 and so on.
        return sharedpreferences.getAll();
    }

    /**
     * @return 存储的值，不存在时返回默认值
     */
    public boolean loadBoolean(String key, boolean defValue) {
        return sharedpreferences.getBoolean(key, defValue);
    }

    /**
     * @return 存储的值，不存在时返回默认值
     */
    public float loadFloat(String key, float defValue) {
        return sharedpreferences.getFloat(key, defValue);
    }

    /**
     * @return 存储的值，不存在时返回默认值
     */
    public int loadInt(String key, int defValue) {
        // Unlike load, these typed readers catch nothing, so a key stored with another type throws
        // ClassCastException.
        return sharedpreferences.getInt(key, defValue);
    }

    /**
     * @return 存储的值，不存在时返回默认值
     */
    public long loadLong(String key, long defValue) {
        return sharedpreferences.getLong(key, defValue);
    }

    /**
     * 清空所有的Key值
     */
    public boolean removeAllKey() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.clear();
        return editor.commit();
    }

    public boolean removeKey(String key) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * @param key    要保存的键值
     * @param defval 要保存的值
     * @return true if the new values were successfully written to persistent
     * storage.
     * ==== 存储参数 ===
     */
    public boolean save(String key, float defval) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putFloat(key, defval);
        // commit returns false only when the write to disk fails.
        return editor.commit();
    }

    public boolean save(String key, int defval) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key, defval);
        return editor.commit();
    }

    public boolean save(String key, Boolean defval) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // defval is unboxed here, so a null Boolean throws NullPointerException; the same holds
        // for the Long overload.
        editor.putBoolean(key, defval);
        return editor.commit();
    }

    public boolean save(String key, Long defval) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(key, defval);
        return editor.commit();
    }

    public boolean save(String key, String defval) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        try {
            editor.putString(key, defval);
        } catch (Exception e) {
            editor.putString(key, defval);
            e.printStackTrace();
        }
        return editor.commit();
    }

    public boolean save(String key, List<?> defval) {
        int len = defval.size();
        // An empty list writes nothing and returns false.
        if (len < 1) {
            return false;
        }
        /** 按第一个元素的类型，以 key + 下标 逐个保存列表中的值 */
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The first element picks the type and each later element is cast to it, so a mixed list
        // throws ClassCastException. A first element of another type, or null, matches no branch
        // and only an empty commit runs.
        if (defval.get(0) instanceof String) {
            for (int i = 0; i < len; i++) {
                editor.putString(key + i, (String) defval.get(i));
            }
        } else if (defval.get(0) instanceof Long) {
            for (int i = 0; i < len; i++) {
                editor.putLong(key + i, (Long) defval.get(i));
            }
        } else if (defval.get(0) instanceof Float) {
            for (int i = 0; i < len; i++) {
                editor.putFloat(key + i, (Float) defval.get(i));
            }
        } else if (defval.get(0) instanceof Integer) {
            for (int i = 0; i < len; i++) {
                // Integers are widened and stored with putLong, so read them with loadLong; e.g.
                // [5, 7] under "n" writes the longs n0=5 and n1=7.
                editor.putLong(key + i, (Integer) defval.get(i));
            }
        } else if (defval.get(0) instanceof Boolean) {
            for (int i = 0; i < len; i++) {
                editor.putBoolean(key + i, (Boolean) defval.get(i));
            }
        }
        // Entries beyond the new length, such as key3 left from an earlier four-item list, stay in
        // the store.
        return editor.commit();
    }
}
