/*
 * Reads private fields and calls private methods by name, and returns null on any reflective
 * failure.
 */
package com.vs.android.vs_common.utils

object ReflectUtils {
    /** The value of [name], declared in [clazz], on [target]; null when there is no such field. */
    @JvmStatic
    fun getField(clazz: Class<*>, target: Any?, name: String): Any? = try {
        // Only fields declared in clazz itself are found, not inherited ones.
        clazz.getDeclaredField(name).apply { isAccessible = true }.get(target)
    } catch (e: ReflectiveOperationException) {
        null
    }

    /** Calls [name], declared in [clazz], on [target] with [args] (their classes pick the method). */
    @JvmStatic
    fun invokeMethod(clazz: Class<*>, name: String, args: Array<Any>?, target: Any?): Any? = try {
        val values = args ?: emptyArray()
        // The runtime classes of the arguments must match the parameters exactly, so a method
        // taking int is not found when given a boxed Int.
        clazz.getDeclaredMethod(name, *values.map { it.javaClass }.toTypedArray())
            .apply { isAccessible = true }.invoke(target, *values)
    } catch (e: ReflectiveOperationException) {
        null
    }
}
