/*
 * Wraps the app's default SharedPreferences in a small typed store: put and get pick the matching
 * SharedPreferences call from the runtime type of the value or default, and the other methods
 * build on those two for specific keys. Agreement flags are stored per user under a key formatted
 * with the user's id. The last image URI is removed rather than stored when empty. Order accept
 * times live as one JSON string mapping order ids to longs, which is read, changed and written
 * back whole.
 */
package com.talmetec.driver.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmetec.driver.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SimplePreferences {
    /**
     * Format pattern whose %s receives the user's id, so each user gets a separate agreement flag.
     */
    private final static String KEY_AGREE_DRIVER_WITH_ID = "key_agree_driver_%s";
    private final static String KEY_LAST_USED_IMAGE_URI_LOCATION = "key_last_used_image_uri_location";
    private final static String KEY_ORDER_ACCEPT_TIME_IN_MILLISECONDS = "order_accept_time_in_milliseconds";
    private final SharedPreferences preferences;

    public SimplePreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Writes go through apply() in the finally block, so the editor is committed even when an
     * unsupported type throws; in that case nothing was put and the apply changes nothing. Returns
     * this so calls can be chained.
     */
    @SuppressLint("CommitPrefEdits")
    public SimplePreferences put(String key, Object data) {
        SharedPreferences.Editor editor = preferences.edit();

        try {
            if (data instanceof String) {
                editor.putString(key, (String) data);
            } else if (data instanceof Boolean) {
                editor.putBoolean(key, (Boolean) data);
            } else if (data instanceof Integer) {
                editor.putInt(key, (Integer) data);
            } else if (data instanceof Long) {
                editor.putLong(key, (Long) data);
            } else if (data instanceof Float) {
                editor.putFloat(key, (Float) data);
            } else if (data instanceof Set) {
                //noinspection unchecked
                editor.putStringSet(key, (Set<String>) data);
            } else {
                throw new ClassCastException(data.getClass().getName() + " is not allowed type of object.");
            }
        } finally {
            editor.apply();
        }

        return this;
    }

    /**
     * The default decides both which typed getter is used and the return type, so a key must be
     * read with a default of the same type it was written with. SharedPreferences throws
     * ClassCastException on a type mismatch, and an unsupported default type throws the same
     * exception here.
     */
    public <T> T get(String key, T defValue) {
        if (defValue instanceof String) {
            return (T) preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Boolean) {
            return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) defValue));
        } else if (defValue instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(key, (Integer) defValue));
        } else if (defValue instanceof Long) {
            return (T) Long.valueOf(preferences.getLong(key, (Long) defValue));
        } else if (defValue instanceof Float) {
            return (T) Float.valueOf(preferences.getFloat(key, (Float) defValue));
        } else if (defValue instanceof Set) {
            //noinspection unchecked
            return (T) preferences.getStringSet(key, (Set<String>) defValue);
        } else {
            throw new ClassCastException(defValue.getClass().getName() + " is not allowed type of object.");
        }
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void setDidAgreeToAgreement(boolean didAgreeToAgreement, User user) {
        put(String.format(KEY_AGREE_DRIVER_WITH_ID, user.id), didAgreeToAgreement);
    }

    public boolean getDidAgreeToAgreement(User user) {
        // A null user counts as not agreed, instead of building a key from a missing id.
        if (user == null) {
            return false;
        }
        return get(String.format(KEY_AGREE_DRIVER_WITH_ID, user.id), false);
    }

    public void setLastUsedImageUriLocation(String imageUri) {
        // Empty or null URIs delete the key, so the getter can report absence as null.
        if (TextUtils.isEmpty(imageUri)) {
            remove(KEY_LAST_USED_IMAGE_URI_LOCATION);
        } else {
            put(KEY_LAST_USED_IMAGE_URI_LOCATION, imageUri);
        }
    }

    @Nullable
    public String getLastUsedImageUriLocation() {
        // The empty default doubles as the marker for nothing stored, which the check below maps
        // to null.
        String lastUsedImageUri = get(KEY_LAST_USED_IMAGE_URI_LOCATION, "");
        if (TextUtils.isEmpty(lastUsedImageUri)) {
            return null;
        } else {
            return lastUsedImageUri;
        }
    }

    public Map<String, Long> getOrderAcceptTimeInMilliseconds() {
        String json = get(KEY_ORDER_ACCEPT_TIME_IN_MILLISECONDS, "");
        // With nothing stored, the empty default makes Gson return null, which the next check
        // turns into an empty mutable map.
        Map<String, Long> mapOrderTime = new Gson().fromJson(json, new TypeToken<Map<String, Long>>() {}.getType());

        if (mapOrderTime == null) {
            return new HashMap();
        }

        return mapOrderTime;
    }

    public void updateOrderAcceptTimeInMilliseconds(Map<String, Long> map) {
        String mapString = new Gson().toJson(map);
        put(KEY_ORDER_ACCEPT_TIME_IN_MILLISECONDS, mapString);
    }

    /**
     * Read-modify-write of the whole map: the entry is dropped from a freshly parsed copy and the
     * full map is serialized again. An unknown id only rewrites the same contents.
     */
    public void removeOrderAcceptTimeInMilliseconds(String orderId) {
        Map<String, Long> map = getOrderAcceptTimeInMilliseconds();

        map.remove(orderId);
        updateOrderAcceptTimeInMilliseconds(map);
    }
}
