/*
 * Static helpers that normalise text and read map values. They read values from string maps with
 * defaults, trim non-breaking spaces as well as ordinary whitespace, and treat the literal text
 * "null" as missing. Others turn a JSON object string into a HashMap with whole numbers as
 * Integer, format today's date and rebuild a color int. Except for the seven-argument reader, the
 * map readers fall back to the default when a key is absent or maps to null.
 */
package com.velvonia.notificationtechnology.utils;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Tools {

    public static final String BIRTHDAY_SEPARATOR = "-";

    public static String getCurrentDateYYYYMMDDWithOneBasedMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so March (2) prints as "03". The year is padded to four
        // digits, and the default locale decides which digit characters appear.
        return String.format(Locale.getDefault(), "%04d" /* Year */ + BIRTHDAY_SEPARATOR + "%02d" /* One-based month (01 - 12) */ + BIRTHDAY_SEPARATOR + "%02d" /* Day (01 - 31) */, calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static @Nullable
    String mapGetOrDefault(Map<String, String> map, String key, String defaultValue) {
        String value = map.containsKey(key) ? map.get(key) : null;
        return value == null ? defaultValue : value;
    }

    public static boolean mapGetOrDefault(Map<String, String> map, String key, boolean defaultValue) {
        String value = map.containsKey(key) ? map.get(key) : null;
        // parseBoolean gives true only for "true" in any letter case. Any other present text, such
        // as "1" or "yes", gives false rather than the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /**
     * Unlike the other readers, a key that is present with a null value does not fall back: it
     * yields "" when replaceHardcodedNullTextWithEmptyText is set, otherwise null. Example: " NULL
     * " with all flags true trims to "NULL", matches case-insensitively and returns "".
     */
    public static @Nullable
    String mapGetOrDefault(Map<String, String> map, String key, String defaultValue, boolean trim, boolean replaceHardcodedNullText, boolean replaceHardcodedNullTextWithEmptyText) {
        String value = map.get(key);
        if (value != null) {
            String finalValue = (trim ? superTrim(value) : value);
            if (replaceHardcodedNullText && finalValue.equalsIgnoreCase("null")) {
                return (replaceHardcodedNullTextWithEmptyText ? "" : null);
            }
            return finalValue;
        } else if (map.containsKey(key)) {
            return (replaceHardcodedNullTextWithEmptyText ? "" : value);
        }
        return defaultValue;
    }

    public static boolean mapGetOrDefault(Map<String, String> map, String key, boolean defaultValue, boolean trimValue) {
        String value = map.containsKey(key) ? map.get(key) : null;
        // Trimming matters here, because parseBoolean(" true") with a leading space gives false.
        return value == null ? defaultValue : Boolean.parseBoolean(trimValue ? superTrim(value) : value);
    }

    public static String superTrim(@NonNull String text) {
        // Non-breaking spaces (U+00A0) become plain spaces first, because String.trim strips only
        // characters up to U+0020. Inner ones stay as ordinary spaces.
        return text.replaceAll("\u00A0", " ").trim();
    }

    public static @Nullable
    String superTrimAndHandleNullHardcodedText(@Nullable String text, boolean nullReturnsEmptyString) {
        // A null input stays null unless nullReturnsEmptyString is set, in which case both null
        // and the text "null" become "".
        if (text == null) {
            return nullReturnsEmptyString ? "" : text;
        }
        String trimmed = superTrim(text);
        if (trimmed.equalsIgnoreCase("null")) {
            return nullReturnsEmptyString ? "" : null;
        }
        return trimmed;
    }

    public static HashMap<String, Object> convertJsonObjectStringToHashMap(String jsonObject) {
        if (TextUtils.isEmpty(jsonObject)) {
            return new HashMap<>();
        }
        try {
            Gson gson = new Gson();
            // Gson reads every number into an Object map as a Double, so whole numbers are
            // converted back: 3.0 becomes Integer 3, while 3.5 and values outside int range stay
            // Double, since intValue then differs. Nested objects are not visited, so their
            // numbers keep Gson's form.
            Map<String, Object> gsonHashMap = gson.fromJson(jsonObject, new TypeToken<Map<String, Object>>() {
            }.getType());
            Set<String> keys = gsonHashMap.keySet();
            for (String key : keys) {
                Object value = gsonHashMap.get(key);
                if (value instanceof Double) {
                    Double doubleValue = (Double) value;
                    if (!doubleValue.isInfinite() && doubleValue == doubleValue.intValue()) {
                        try {
                            gsonHashMap.put(key, doubleValue.intValue());
                        } catch (Exception exception) {
                            MyLogger.e("[convertJsonObjectStringToHashMap()] " + exception);
                        }
                    }
                }
            }
            // Copied into a plain HashMap, since Gson fills the Map interface with its own map
            // type.
            return new HashMap<>(gsonHashMap);
        } catch (Exception exception) {
            // Malformed JSON, or text that parses to null, is logged and gives an empty map, the
            // same result as empty input.
            MyLogger.e("[convertJsonObjectStringToHashMap()] " + exception);
        }
        return new HashMap<>();
    }

    public static int toARGBInt(@Nullable Integer colorToConvert, int defaultColor) {
        // The color is split into alpha, red, green and blue and reassembled, so a non-null input
        // returns the same int; only null gives defaultColor.
        return colorToConvert == null ? defaultColor : Color.argb(Color.alpha(colorToConvert), Color.red(colorToConvert), Color.green(colorToConvert), Color.blue(colorToConvert));
    }
}
