/*
 * A property delegate that reads and writes one SharedPreferences entry, stored under keyName or,
 * when keyName is empty, under the property's own name. The constructor opens the named
 * preferences file once. getValue picks the getter from the runtime type of the default, while
 * setValue picks the putter from the type of the value being stored. Only String, Integer, Float,
 * Boolean and Long are handled, and any other type throws IllegalArgumentException.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldetra.aiboxing.App;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PrefDelegate<T> {
    public final String keyName;
    public final T defaultValue;
    public final SharedPreferences preferences;

    /**
     * A mask of 2|4|8 = 14 takes only defaultValue from the caller, giving key "", file
     * "shared_pref" and the application context.
     */
    public PrefDelegate(Object defaultValue, String keyName, String spName, Context context, int mask) {
        // bits of mask select the defaults for keyName, spName and context
        if ((mask & 2) != 0) {
            // An empty key makes both accessors fall back to the property name.
            keyName = "";
        }

        if ((mask & 4) != 0) {
            spName = "shared_pref";
        }

        if ((mask & 8) != 0) {
            context = App.getAppContext();
        }

        Intrinsics.checkNotNullParameter(keyName, "keyName");
        Intrinsics.checkNotNullParameter(spName, "spName");
        Intrinsics.checkNotNullParameter(context, "context");

        // This cast is unchecked, so defaultValue must already be a T, because getValue casts the
        // stored value back to T.
        this.defaultValue = (T) defaultValue;
        this.keyName = keyName;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        String name = keyName.length() == 0 ? property.getName() : keyName;
        SharedPreferences sp = preferences;

        Object returnValue;
        // A null default, or a type such as Double, matches no branch and ends in the exception
        // below.
        if (defaultValue instanceof String) {
            returnValue = sp.getString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            returnValue = sp.getInt(name, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            returnValue = sp.getFloat(name, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            returnValue = sp.getBoolean(name, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            returnValue = sp.getLong(name, (Long) defaultValue);
        } else {
            throw new IllegalArgumentException("not support type");
        }

        return (T) returnValue;
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        String name = keyName.length() == 0 ? property.getName() : keyName;
        SharedPreferences.Editor editor = preferences.edit();

        // The branch is chosen by the runtime type of value, not of defaultValue, and a null value
        // throws.
        if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else {
            if (!(value instanceof Long)) {

                throw new IllegalArgumentException("not support type");
            }

            editor.putLong(name, (Long) value);
        }

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
