// Stand-in for WMRouter (com.sankuai.waimai.router), not served by the registry: the members this app calls.
package com.sankuai.waimai.router.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Services by interface and key: put registers an implementation class, load(interface).get(key)
 * gives an instance of it (the same one each time for a singleton), or null when none is registered.
 */
public final class ServiceLoader<I> {
    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();

    private final Map<String, Class<? extends I>> classes = new HashMap<>();
    private final Map<String, Boolean> singletons = new HashMap<>();
    private final Map<String, I> instances = new HashMap<>();

    private ServiceLoader() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        ServiceLoader<?> loader = LOADERS.get(interfaceClass);
        if (loader == null) {
            loader = new ServiceLoader<T>();
            LOADERS.put(interfaceClass, loader);
        }
        return (ServiceLoader<T>) loader;
    }

    public static synchronized <T> void put(Class<T> interfaceClass, String key, Class<? extends T> implementClass, boolean singleton) {
        ServiceLoader<T> loader = load(interfaceClass);
        loader.classes.put(key, implementClass);
        loader.singletons.put(key, singleton);
        loader.instances.remove(key);
    }

    public synchronized I get(String key) {
        Class<? extends I> type = classes.get(key);
        if (type == null) return null;
        I instance = instances.get(key);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            // This stub caches a singleton per interface and key. WMRouter keeps singletons in its
            // SingletonPool, one instance per implementation class, shared by every key that names
            // that class.
            if (Boolean.TRUE.equals(singletons.get(key))) instances.put(key, instance);
        }
        return instance;
    }
}
