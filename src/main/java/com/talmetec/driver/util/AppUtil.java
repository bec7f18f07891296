/*
 * Holds helpers shared by the screens: a JSON:API converter builder, visibility and keyboard
 * helpers, bitmap encoding, a one-button alert and a map launcher. getResourceConverter configures
 * one Jackson mapper, then walks relationship fields recursively so that the converter registers
 * every resource type it can meet through relationships. The other methods stand alone. The dialog
 * and map helpers return without doing anything when the activity is null.
 */
package com.talmetec.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.talmetec.driver.model.MapMixInForIgnore;
import com.talmetec.libraries.keyboard.KeyboardUtil;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtil {

    /**
     * A JSON:API converter for the type and every type it reaches through relationships. Fields
     * are read directly, as Gson does, server keys the models lack are skipped and the local
     * Map fields are left out.
     */
    public static ResourceConverter getResourceConverter(Class<?> clazz) {
        // A new mapper and converter are built on every call; nothing is cached between calls.
        ObjectMapper mapper = new ObjectMapper();
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.addMixIn(Map.class, MapMixInForIgnore.class);

        List<Class<?>> types = new ArrayList<>();
        addWithRelatedTypes(clazz, types);
        return new ResourceConverter(mapper, types.toArray(new Class<?>[0]));
    }

    /**
     * Depth-first walk over relationship fields, including fields inherited from superclasses. The
     * contains check on entry stops cycles. For example, if A relates to B and B relates back to
     * A, the list becomes [A, B] and the walk ends.
     */
    private static void addWithRelatedTypes(Class<?> clazz, List<Class<?>> types) {
        if (types.contains(clazz)) return;
        types.add(clazz);
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Relationship.class)) continue;
                // A to-many relationship names its resource type as the list's element type.
                if (field.getGenericType() instanceof ParameterizedType) {
                    // Takes the first type argument as the related type, so a List<B> field
                    // registers B.
                    addWithRelatedTypes((Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0], types);
                } else {
                    addWithRelatedTypes(field.getType(), types);
                }
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
     */
    public static int toVisibility(boolean isVisible) {
        return isVisible ? View.VISIBLE : View.GONE;
    }

    public static void showKeyboard(View view) {
        // Focus is requested first, so the input method has a focused view to open for.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtil.INSTANCE.hideKeyboard(activity);
    }

    /**
     * JPEG at full quality, Base64 on one line.
     */
    public static String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG, and Base64 adds about a third, four characters for
        // every three bytes. NO_WRAP leaves out line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    public static void showSimpleAlertDialog(Activity activity, String message) {
        // A null activity shows nothing.
        if (activity == null) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Opens the map app at the place, labelled with its address, so the driver can start
     * navigation from there.
     */
    public static void openMapWithNavigation(double latitude, double longitude, String address, Activity activity) {
        if (activity == null) return;
        // Locale.US keeps the decimal point. For example, 1.5 and 103.8 become
        // "1.500000,103.800000" in every locale. A null address gives an empty label "()".
        String query = String.format(Locale.US, "%f,%f(%s)", latitude, longitude, address == null ? "" : address);
        // The query is encoded because the address can hold spaces, commas or parentheses that
        // would otherwise break the geo URI.
        Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%s", latitude, longitude, Uri.encode(query)));
        // startActivity throws ActivityNotFoundException when no installed app handles geo: URIs.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
