/*
 * Replaces one of Typeface's static default typefaces with a font loaded from the app's assets,
 * using reflection to write the field.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontHelper {

    /**
     * Makes the asset font the typeface behind one of Typeface's static defaults, such as "SERIF",
     * so that views using that default show the asset font.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // Loaded before the field lookup, so a missing asset fails here before anything is
        // changed.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            // Needed because the reflected field is not meant to be written from outside Typeface.
            field.setAccessible(true);
            // The receiver is null because the field is static.
            field.set(null, regular);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A wrong field name is only logged; the default typeface stays as it was and no error
            // reaches the caller.
            e.printStackTrace();
        }
    }
}
