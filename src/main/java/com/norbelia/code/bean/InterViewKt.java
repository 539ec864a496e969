/*
 * Parses a JSON array string into a list of InterView objects with Gson.
 */
package com.norbelia.code.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class InterViewKt {

    public static final List<InterView> arrayInterViewFromString(String value) {
        // The anonymous TypeToken keeps the ArrayList<InterView> element type at runtime; with a
        // raw List type Gson would fill the list with maps. Gson returns null for null or empty
        // input, so callers can receive null.
        Type listType = new TypeToken<ArrayList<InterView>>() {
        }.getType();
        //将json字符串转成InterView数组对象
        List<InterView> interViews = new Gson().fromJson(value, listType);

        return interViews;
    }
}
