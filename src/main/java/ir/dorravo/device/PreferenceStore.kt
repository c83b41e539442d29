/*
 * Wraps a SharedPreferences instance with typed preference delegates and persisted lists whose
 * writes are buffered in memory and flushed together. Boolean, String, Int and object preferences
 * put writes into pendingValues through saveValue. List changes mark their PersistedListImpl
 * dirty. Both kinds of change then emit on saveSignal. Reads check removedKeys and pendingValues
 * before falling back to prefs, so an unflushed write is visible at once. The debounced subscriber
 * in init builds one editor, lets each registered list write itself, copies pending values,
 * applies removals, then clears both buffers.
 */
package ir.dorravo.device

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.jakewharton.rxrelay3.PublishRelay
import ir.dorravo.core.MoshiHolder
import ir.dorravo.core.cpuThread
import ir.dorravo.core.subscribeLogged
import ir.dorravo.device.log.Logging
import kotlin.reflect.KProperty
import java.util.concurrent.TimeUnit

internal class PreferenceStore(
    val moshi: MoshiHolder,
    val prefs: SharedPreferences
) {
    /**
     * Lists registered by key through persistedList; each flush asks every one of them to write
     * itself, but only dirty lists touch the editor.
     */
    private val entries = mutableMapOf<String, EditorWriter>()
    /**
     * Emits once per change; the Boolean payload is ignored, and only the timing of emissions
     * drives the debounced flush.
     */
    private val saveSignal = PublishRelay.create<Boolean>()
    private val persistedListAdapters by lazy {
        moshi.moshi.adapter<Map<String, Long>>(Types.newParameterizedType(Map::class.java, String::class.java, Long::class.javaObjectType))
    }
    /**
     * Values written but not yet flushed, keyed by preference key; cleared after each apply().
     */
    private val pendingValues = mutableMapOf<String, Any?>()
    /**
     * Keys to remove on the next flush; while a key is here, the Boolean, String and Int reads
     * return their default instead of the stored value.
     */
    private val removedKeys = mutableSetOf<String>()

    init {
        // Pending changes are batched and written in a single apply() once saves settle down
        saveSignal.debounce(500, TimeUnit.MILLISECONDS, cpuThread()).observeOn(cpuThread()).subscribeLogged {
            val edit = prefs.edit()
            entries.values.forEach {
                it.writeTo(edit)
            }
            // Only Int, String, Boolean, Long and Float values are put; values of any other type
            // match no branch and are skipped.
            pendingValues.forEach { (key, value) ->
                when (value) {
                    is Int -> edit.putInt(key, value)
                    is String -> edit.putString(key, value)
                    is Boolean -> edit.putBoolean(key, value)
                    is Long -> edit.putLong(key, value)
                    is Float -> edit.putFloat(key, value)
                }
            }
            removedKeys.forEach {
                edit.remove(it)
            }
            // apply() updates the in-memory SharedPreferences before writing to disk in the
            // background, so clearing the buffers right after does not make reads see stale
            // values.
            edit.apply()
            pendingValues.clear()
            removedKeys.clear()
        }
    }

    /**
     * getOrPut returns the same instance for a repeated key, so all callers share one backing
     * list; the cast is unchecked, so the valueClass of the first call decides how the list is
     * parsed.
     */
    fun <T> persistedList(key: String, valueClass: Class<T>): SessionComponents<T> =
        entries.getOrPut(key) { PersistedListImpl(key, valueClass) } as SessionComponents<T>


    fun booleanPref(key: String, default: Boolean = false): Preference<Boolean> =
        BooleanPreference(key, default)

    fun stringPref(key: String, default: String = ""): Preference<String> =
        StringPreference(key, default)

    fun intPref(key: String, default: Int = 0): Preference<Int> =
        IntPreference(key, default)

    /**
     * Only valueClass is passed, so the object preference resolves its adapter from the holder on
     * every read and write.
     */
    fun <T> objectPref(key: String, default: T, valueClass: Class<T>): Preference<T> =
        ObjectPreference(key, default, valueClass = valueClass)

    /**
     * Delegates to readBoolean and saveValue, so it follows the same removed, pending, stored
     * lookup order as the other typed preferences.
     */
    inner class BooleanPreference(private val key: String, private val default: Boolean) :
        Preference<Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return read()
        }

        override fun read(): Boolean {
            return readBoolean(key, default)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            write(value)
        }

        override fun write(value: Boolean) {
            saveValue(key, value)
        }
    }

    inner class StringPreference(private val key: String, private val default: String) :
        Preference<String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return read()
        }

        override fun read(): String {
            return if (removedKeys.contains(key)) {
                default
            } else {
                // getString is nullable from Kotlin's view, so the final elvis keeps the result
                // non-null.
                pendingValues[key] as? String ?: prefs.getString(key, default) ?: default
            }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            write(value)
        }

        override fun write(value: String) {
            saveValue(key, value)
        }

    }

    inner class IntPreference(private val key: String, private val default: Int) :
        Preference<Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return read()
        }

        override fun read(): Int {
            return if (removedKeys.contains(key)) {
                default
            } else {
                // A pending value of another type fails the as? Int cast, and the stored prefs
                // value is read instead.
                pendingValues[key] as? Int ?: prefs.getInt(key, default)
            }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            write(value)
        }

        override fun write(value: Int) {
            saveValue(key, value)
        }

    }

    /**
     * Stores values as JSON text under key; an explicit adapter is used before one looked up for
     * valueClass.
     */
    inner class ObjectPreference<T>(
        private val key: String,
        private val default: T,
        private val adapter: JsonAdapter<T>? = null,
        private val valueClass: Class<T>? = null,
    ) :
        Preference<T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return read()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            write(value)
        }

        override fun write(value: T) {
            try {
                // With neither an adapter nor a valueClass the write returns without saving;
                // serialization errors are logged and the value is not saved.
                val adapterResult = adapter ?: valueClass?.let(moshi::getAdapter) ?: return
                adapterResult.toJson(value).let {
                    saveValue(key, it)
                }
            } catch (e: Exception) {
                Logging.log("Utils", e)
            }
        }

        override fun read(): T {
            return try {
                // Pending JSON from write is used before the stored string; when neither exists,
                // default is returned without needing an adapter.
                val prefString = pendingValues[key] as? String ?: prefs.getString(key, null)
                if (prefString == null) {
                    default
                } else {
                    val adapterResult =
                        adapter ?: valueClass?.let(moshi::getAdapter)?.lenient() ?: return default
                    adapterResult.fromJson(prefString) ?: default
                }
            } catch (e: Exception) {
                Logging.log("Utils", e)
                default
            }
        }

    }

    /**
     * A MutableList backed by one JSON string in prefs; each mutating call goes through prepare,
     * so the next flush rewrites the whole list.
     */
    inner class PersistedListImpl<T>(
        val key: String,
        val valueClass: Class<T>
    ) : SessionComponents<T>, EditorWriter {
        // Set when the list changed and has not been written to the editor yet
        private var dirty = false

        /**
         * Adapter for a List of valueClass, created on first use.
         */
        private val adapter by lazy {
            val adapter =
                moshi.moshi.adapter<List<T>>(
                    Types.newParameterizedType(MutableList::class.java, valueClass)
                )
            adapter
        }

        /**
         * Read from prefs on first access only; unparsable JSON is logged and replaced by an empty
         * list, and a JSON null also yields an empty list.
         */
        private val list: MutableList<T> by lazy {
            prefs.getString(key, null)?.let {
                try {
                    adapter.fromJson(it)?.toMutableList()
                } catch (e: Exception) {
                    Logging.log("Utils", e)
                    mutableListOf<T>()
                }
            } ?: mutableListOf()
        }

        /**
         * Runs during the flush and serializes a snapshot copy, then clears dirty so an unchanged
         * list adds nothing. Example: two add calls within 500 ms set dirty twice but produce one
         * putString that holds both elements.
         */
        override fun writeTo(editor: SharedPreferences.Editor) {
            if (dirty) {
                editor.putString(key, adapter.toJson(list.toList()))
                dirty = false
            }
        }

        override fun prepare() {
            dirty = true
            saveSignal.accept(true)
        }

        /**
         * Same as prepare; iterator, listIterator and subList views change the list without
         * calling prepare, so save() is what marks those changes for writing.
         */
        override fun save() = prepare()

        override fun add(element: T): Boolean {
            return list.add(element).also { prepare() }
        }

        override fun addAll(index: Int, elements: Collection<T>): Boolean {
            return list.addAll(index, elements).also { prepare() }
        }

        override fun clear() {
            list.clear()
            prepare()
        }

        override fun contains(element: T): Boolean {
            return list.contains(element)
        }

        override fun containsAll(elements: Collection<T>): Boolean {
            return list.containsAll(elements)
        }

        override fun get(index: Int): T {
            return list[index]
        }

        override fun indexOf(element: T): Int {
            return list.indexOf(element)
        }

        override fun isEmpty(): Boolean {
            return list.isEmpty()
        }

        override fun iterator(): MutableIterator<T> {
            return list.iterator()
        }

        override fun lastIndexOf(element: T): Int {
            return list.lastIndexOf(element)
        }

        override fun listIterator(): MutableListIterator<T> {
            return list.listIterator()
        }

        override fun remove(element: T): Boolean {
            // prepare runs even when remove returns false, so the flush rewrites the list even
            // when nothing changed.
            return list.remove(element).also { prepare() }
        }

        override fun removeAll(elements: Collection<T>): Boolean {
            return list.removeAll(elements).also { prepare() }
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            return list.retainAll(elements).also { prepare() }
        }

        override fun set(index: Int, element: T): T {
            return list.set(index, element).also { prepare() }
        }

        override val size: Int
            get() = list.size

        override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
            return list.subList(fromIndex, toIndex)
        }

        override fun toString(): String {
            return list.toString()
        }

        override fun listIterator(index: Int): MutableListIterator<T> {
            return list.listIterator(index)
        }

        override fun add(index: Int, element: T) {
            list.add(index, element)
            prepare()
        }

        override fun addAll(elements: Collection<T>): Boolean {
            return list.addAll(elements).also { prepare() }
        }

        override fun removeAt(index: Int): T {
            return list.removeAt(index).also { prepare() }
        }
    }

    /**
     * Implemented by entries in the store that write their own state into the shared editor during
     * a flush.
     */
    interface EditorWriter {
        fun writeTo(editor: SharedPreferences.Editor)
    }

    /**
     * Removing the key from removedKeys keeps later reads from returning the default over this
     * value; the signal is sent last, so the flush sees the buffered value.
     */
    private fun saveValue(key: String, value: Any) {
        pendingValues[key] = value
        removedKeys.remove(key)
        saveSignal.accept(true)
    }

    /**
     * Lookup order: a removed key gives default, then an unflushed Boolean, then the stored value.
     */
    fun readBoolean(key: String, default: Boolean): Boolean {
        return if (removedKeys.contains(key)) {
            default
        } else {
            pendingValues[key] as? Boolean ?: prefs.getBoolean(key, default)
        }
    }
}
