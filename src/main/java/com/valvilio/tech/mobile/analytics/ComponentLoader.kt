/*
 * Loads pluggable EventFilterFactory implementations named in a classpath properties resource, and
 * registers broadcast receivers through LocalBroadcastManager when that class is present.
 * loadFactories reads the comma-separated class names through readFactoryNames and then builds
 * each one by reflection in createFactory. A name that fails to load, construct or match the type
 * is dropped, so one bad entry does not stop the rest. No state is kept between calls, so every
 * call reads the resource again.
 */
package com.valvilio.tech.mobile.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.RestrictTo
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.EventFilterFactory
import java.io.IOException
import java.io.InputStream
import java.util.HashSet
import java.util.Properties

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object ComponentLoader {

    private const val LOCAL_BROADCAST_MANAGER = "androidx.localbroadcastmanager.content.LocalBroadcastManager"

    /**
     * Probes the classpath by name with Class.forName, and turns a missing class into false
     * instead of an exception.
     */
    private fun isClassAvailable(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * Builds the named class with its no-arg constructor through the given loader. Returns null
     * when the class is missing, not accessible, fails to construct or is not an
     * EventFilterFactory.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun createFactory(loader: ClassLoader, factoryName: String): EventFilterFactory? {
        try {
            val handlerFactory = loader.loadClass(factoryName).newInstance()
            if (handlerFactory is EventFilterFactory) {
                return handlerFactory
            }
        } catch (e: ClassNotFoundException) {
            // Can't find this EventHandler.Factory, so move on to the next one.
        } catch (e: ClassCastException) {
            // EventHandler is a factory that doesn't extend EventHandler.Factory :(
        } catch (e: IllegalAccessException) {
            // Gah! Missing public no-arg EventHandler.Factory constructor?
        } catch (e: InstantiationException) {
            // EventHandler.Factory instantiation threw an exception on create
        }
        return null
    }

    @Suppress("SwallowedException")
    private fun readFactoryNames(loader: ClassLoader): List<String> {
        try {
            // A missing resource leaves props empty, so the result is an empty list rather than an
            // error.
            val resource: InputStream? = loader.getResourceAsStream("analytics.properties")
            val props = Properties()
            if (resource != null) {
                props.load(resource)
                resource.close()
            }
            val factories = props.getProperty("factories", "")
            return if (factories != null) {
                // The empty check comes before splitting, because splitting "" would give one
                // empty name. A value of "a.A,b.B" gives two names.
                if (factories.isNotEmpty()) factories.split(",") else emptyList()
            } else {
                emptyList()
            }
        } catch (e: IOException) {
            return emptyList()
        }
    }

    fun loadFactories(loader: ClassLoader): Collection<EventFilterFactory> {
        // Results go into a HashSet, so the order of the listed names is not kept.
        val factories = HashSet<EventFilterFactory>()
        val factoryNames = readFactoryNames(loader)
        for (factoryName in factoryNames) {
            val handlerFactory = createFactory(loader, factoryName)
            handlerFactory?.let { factories.add(it) }
        }
        return factories
    }

    fun getComponentClassName(intent: Intent): String {
        // Returns an empty string when the intent has no explicit component.
        return intent.component?.className ?: ""
    }

    /**
     * Registers the receiver with LocalBroadcastManager if that class is available.
     */
    @Suppress("ForbidReference")
    @Deprecated(
        "Support for LocalBroadcastManager will be removed. Apps should use {@link Event} instead."
    )
    fun registerLocalReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        when {
            // The class is checked before LocalBroadcastManager is touched. When it is absent, no
            // branch matches and the receiver is silently not registered.
            isClassAvailable(LOCAL_BROADCAST_MANAGER) ->
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)

            isClassAvailable(LOCAL_BROADCAST_MANAGER) ->
                LocalBroadcastManager.getInstance(context)
                    .registerReceiver(receiver, filter)

        }
    }
}
