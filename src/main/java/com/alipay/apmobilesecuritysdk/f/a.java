/*
 * Stores and reads string values per key, either in a file that holds one JSON object or in a
 * named preferences store. Each value goes through ValueCipher.encrypt on write and
 * ValueCipher.decrypt on read, both with ValueCipher.defaultKey(). The file pair reads the whole
 * JSON text, changes or reads one key and writes the whole text back, and it locks on the class so
 * two such read-modify-write passes cannot interleave; the preferences pair takes no lock. Every
 * method returns early on an empty file name or key and swallows any Throwable, so a failure shows
 * only as a skipped write or a null result.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.FileStore;
import unnamed.PrefsStore;
import unnamed.TextChecks;
import unnamed.ValueCipher;

/**
 * Secure Storage
 */
public class a {

    public static void a(String fileName, String key, String value) {
        synchronized (a.class) {
            if (TextChecks.isEmpty(fileName) || TextChecks.isEmpty(key)) {
                return;
            }
            try {
                String encodeValue = FileStore.read(fileName);
                JSONObject jsonObject = new JSONObject();
                // File text that is not valid JSON is discarded and rebuilt from an empty object,
                // so after this write the file holds only this key.
                if (TextChecks.isNotEmpty(encodeValue)) {
                    try {
                        jsonObject = new JSONObject(encodeValue);
                    } catch (Exception e) {
                        // Reset
                        jsonObject = new JSONObject();
                    }
                }
                value = ValueCipher.encrypt(ValueCipher.defaultKey(), value);
                // put replaces any earlier value for the same key and keeps all other keys already
                // in the file.
                jsonObject.put(key, value);
                FileStore.write(fileName, jsonObject.toString());
            } catch (Throwable ignored) {
            }
        }
    }

    public static String a(String fileName, String key) {
        synchronized (a.class) {
            if (TextChecks.isEmpty(fileName) || TextChecks.isEmpty(key)) {
                return null;
            }
            String result = null;
            try {
                String value = FileStore.read(fileName);
                if (TextChecks.isEmpty(value)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(value);
                // getString throws when the key is absent, and the outer catch turns that into a
                // null result.
                value = jsonObject.getString(key);
                if (TextChecks.isEmpty(value)) {
                    return null;
                }
                // If decrypt throws, result stays null.
                result = ValueCipher.decrypt(ValueCipher.defaultKey(), value);
            } catch (Throwable ignored) {
            }
            return result;
        }
    }

    public static void a(Context context, String fileName, String key, String value) {
        if (TextChecks.isEmpty(fileName) || TextChecks.isEmpty(key) || context == null) {
            return;
        }
        try {
            value = ValueCipher.encrypt(ValueCipher.defaultKey(), value);
            Map<String, Object> values = new HashMap<String, Object>();
            values.put(key, value);
            // Only this one key is handed to PrefsStore.putAll.
            PrefsStore.putAll(context, fileName, values);
        } catch (Throwable ignored) {
        }
    }

    public static String a(Context context, String fileName, String key) {
        if (context == null || TextChecks.isEmpty(fileName) || TextChecks.isEmpty(key)) {
            return null;
        }
        try {
            // The empty default sends a missing key down the same null path as an empty stored
            // value.
            String value = PrefsStore.getString(context, fileName, key, "");
            if (TextChecks.isEmpty(value)) {
                return null;
            }
            value = ValueCipher.decrypt(ValueCipher.defaultKey(), value);
            return value;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
