/*
 * Backs a property with one key in the adBasePreference shared preferences file, using the default
 * value's runtime type to pick the typed getter and setter. The preferences are opened on first
 * access, so AdManager's application must be set by then or the !! throws. Only Long, String, Int,
 * Boolean and Float are supported; other types throw IllegalArgumentException.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.melsavan.adwrapper.AdManager
import kotlin.reflect.KProperty

//委托

class PreferenceDelegate<T : Any>(private val key: String, private val defaultValue: T) {

    private val fileName = "adBasePreference"

    private val preferences: SharedPreferences by lazy {
        AdManager.instance.application!!.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val value: Any = when (defaultValue) {
            is Long -> {
                preferences.getLong(key, defaultValue)
            }
            is String -> {
                preferences.getString(key, defaultValue) ?: ""
            }
            is Int -> {
                preferences.getInt(key, defaultValue)
            }
            is Boolean -> {
                preferences.getBoolean(key, defaultValue)
            }
            is Float -> {
                preferences.getFloat(key, defaultValue)
            }
            else -> throw IllegalArgumentException("The data can not be saved")
        }
        return value as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply writes asynchronously, so the new value is readable at once here but reaches disk
        // later.
        with(preferences.edit()) {
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("The data can not be saved")
            }.apply()
        }
    }
}
