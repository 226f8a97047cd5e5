package com.velvemex.app234724.Mvvm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore;

import java.util.ArrayList;

/**
 * The app's preferences: strings and flags under the keys of Constants, the selected store's
 * configuration (kept as JSON), the product and blog search histories and the products viewed
 * on this device.
 */
public class NewSharedPreference {
    private static final String SELECTED_NEW_STORE = "selectedNewStore";
    private static final String SEARCH_LIST = "searchArrayList";
    private static final String SEARCH_BLOG_LIST = "searchBlogArrayList";
    private static final String RECENTLY_VIEWED_LIST = "recentlyViewedArrayList";

    public static NewSharedPreference instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private DataStore selectedNewStore;

    private NewSharedPreference(Context context) {
        preferences = context.getSharedPreferences("NewSharedPreference", Context.MODE_PRIVATE);
    }

    /** Called once by the application before any screen reads a preference. */
    public static void init(Context context) {
        instance = new NewSharedPreference(context.getApplicationContext());
    }

    public static NewSharedPreference getInstance() {
        return instance;
    }

    /** The value under key, or "" when none is stored. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }


    public DataStore getSelectedNewStore() {
        if (selectedNewStore == null) {
            selectedNewStore = gson.fromJson(getString(SELECTED_NEW_STORE), DataStore.class);
        }
        return selectedNewStore;
    }

    public void setSelectedNewStore(DataStore store) {
        selectedNewStore = store;
        putString(SELECTED_NEW_STORE, gson.toJson(store));
    }

    public ArrayList<String> getSearchArrayList() {
        return getList(SEARCH_LIST);
    }

    public void setSearchArrayList(ArrayList<String> list) {
        putString(SEARCH_LIST, gson.toJson(list));
    }

    public ArrayList<String> getSearchBlogArrayList() {
        return getList(SEARCH_BLOG_LIST);
    }

    public void setSearchBlogArrayList(ArrayList<String> list) {
        putString(SEARCH_BLOG_LIST, gson.toJson(list));
    }

    /** The products viewed on this device, latest first, each as the JSON that the site gave. */
    public ArrayList<String> getRecentlyViewedArrayList() {
        return getList(RECENTLY_VIEWED_LIST);
    }

    public void setRecentlyViewedArrayList(ArrayList<String> list) {
        putString(RECENTLY_VIEWED_LIST, gson.toJson(list));
    }

    /** Clears the product filter chosen on the filter screen. */
    public void removeFilterArray() {
        putString(Constants.FILTERSELECTED, "");
    }

    private ArrayList<String> getList(String key) {
        ArrayList<String> list = gson.fromJson(getString(key), new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
