// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase

import android.app.ActivityThread
import android.app.Application
import com.google.firebase.database.PropertyName
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Date

/**
 * Stand-in for FirebaseApp (no Firebase library or server can be had here): holds the instance of
 * each Firebase stand-in for the running Application, so the stores live as long as the app does
 * and each start of the app (each Robolectric test) begins with empty ones.
 */
internal object FirebaseApp {

    private var application: Application? = null
    private val instances = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : Any> instance(type: Class<T>, create: (Application) -> T): T {
        val current = ActivityThread.currentApplication()
        if (current !== application) {
            application = current
            instances.clear()
        }
        return type.cast(instances.getOrPut(type) { create(current) })
    }
}

/**
 * Maps objects to and from the JSON trees the stand-ins store: a field is stored under its name
 * (or its [PropertyName]), a date as its milliseconds.
 */
internal val firebaseGson: Gson = GsonBuilder()
    .setFieldNamingStrategy { it.getAnnotation(PropertyName::class.java)?.value ?: it.name }
    .registerTypeAdapter(Date::class.java, object : TypeAdapter<Date>() {
        // Firestore stores a Date as a Timestamp, not as the plain millisecond number written
        // here.
        override fun write(out: JsonWriter, value: Date) {
            out.value(value.time)
        }

        override fun read(reader: JsonReader) = Date(reader.nextLong())
    }.nullSafe())
    .create()
