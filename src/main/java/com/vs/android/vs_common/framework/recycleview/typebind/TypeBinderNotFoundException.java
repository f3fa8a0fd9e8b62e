/*
 * Thrown by the adapter when an item's class has no registered binding; the message names that
 * class.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

class TypeBinderNotFoundException extends RuntimeException {
    TypeBinderNotFoundException(Class<?> dataClass) {
        super("Have you bind type {className}.class to the viewholder in the adapter/pool?".replace("{className}", dataClass.getSimpleName()));
    }
}
