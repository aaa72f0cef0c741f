/*
 * Provides Kotlin property delegates that read and write single values in a SharedPreferences
 * store. Each typed factory passes a matching getter and putter to create, which builds the
 * delegate. On read, the getter gets the resolved key and the default; on write, the putter runs
 * and the edit is applied. Enums are stored by name and other objects as Gson JSON, both as string
 * entries.
 */
package ua.raldara.delivery.tools.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesDelegates(val pref: SharedPreferences) {

    /**
     * The editor is fetched once, when the delegate is built, and every later assignment reuses
     * that same editor.
     */
    fun string(
        default: String = "",
        key: String? = null
    ): ReadWriteProperty<Any, String> =
        create(
            default = default,
            key = key,
            getter = { k: String, v: String -> pref.getString(k, v) as String },
            setter = pref.edit()::putString
        )

    fun stringNullable(
        default: String? = null,
        key: String? = null
    ): ReadWriteProperty<Any, String?> =
        create(
            default = default,
            key = key,
            getter = pref::getString,
            setter = pref.edit()::putString
        )

    /**
     * Nullable because the result of getStringSet is not null-checked here.
     */
    fun stringSet(
        default: Set<String> = setOf(),
        key: String? = null
    ): ReadWriteProperty<Any, Set<String>?> =
        create(
            default = default,
            key = key,
            getter = pref::getStringSet,
            setter = pref.edit()::putStringSet
        )

    fun boolean(
        default: Boolean = false,
        key: String? = null
    ): ReadWriteProperty<Any, Boolean> =
        create(
            default = default,
            key = key,
            getter = pref::getBoolean,
            setter = pref.edit()::putBoolean
        )

    fun integer(
        default: Int = 0,
        key: String? = null
    ): ReadWriteProperty<Any, Int> =
        create(
            default = default,
            key = key,
            getter = pref::getInt,
            setter = pref.edit()::putInt
        )

    fun long(
        default: Long = 0,
        key: String? = null
    ): ReadWriteProperty<Any, Long> =
        create(
            default = default,
            key = key,
            getter = pref::getLong,
            setter = pref.edit()::putLong
        )

    fun float(
        default: Float = 0f,
        key: String? = null
    ): ReadWriteProperty<Any, Float> =
        create(
            default = default,
            key = key,
            getter = pref::getFloat,
            setter = pref.edit()::putFloat
        )

    /**
     * Stores the constant's name; the reified T lets enumValues list the constants so a name can
     * be matched.
     */
    inline fun <reified T : Enum<T>> enumNullable(
        e: T? = null,
        key: String? = null
    ): ReadWriteProperty<Any, T?> =
        create(
            e,
            key,
            { key, default ->
                when (val enumName: String? = pref.getString(key, null)) {
                    // A missing entry yields the default, but a stored name that matches no
                    // constant of T throws instead of falling back.
                    null -> default
                    else -> enumValues<T>().firstOrNull { it.name == enumName }
                        ?: throw IllegalArgumentException("no value for key $enumName")
                }
            },
            { key, e -> pref.edit().putString(key, e?.name) }
        )

    /**
     * The reified T gives Gson the class to parse into; an absent entry gives fromJson a null
     * string, which returns null, so the default is used.
     */
    inline fun <reified T> objectNull(
        default: T? = null,
        key: String? = null,
        noinline setterAction: (T?) -> Unit = {}
    ): ReadWriteProperty<Any, T?> =
        create(
            default,
            key,
            { key, default ->
                Gson().fromJson(pref.getString(key, null), T::class.java)
                    ?: default
            },
            { key, e ->
                setterAction(e)
                // setterAction sees the new value before it is saved; a null value is saved as the
                // JSON text null, which reads back as the default.
                pref.edit().putString(key, Gson().toJson(e))
            }
        )

    /**
     * The getter and setter get the resolved key from here; the lambdas in enumNullable and
     * objectNull shadow the factory's own key.
     */
    fun <T> create(
        default: T,
        key: String? = null,
        getter: (key: String, default: T) -> T,
        setter: (key: String, T) -> SharedPreferences.Editor
    ): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        // Without an explicit key the property name is used
        private fun key(property: KProperty<*>): String = key ?: property.name

        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            getter(key(property), default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // apply starts the write without waiting for it and reports no failure.
            setter(key(property), value).apply()
        }
    }
}
