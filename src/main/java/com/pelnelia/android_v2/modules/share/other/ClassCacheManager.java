/*
 * Lazily created, process-wide singleton that holds a map from a Class key to a Map value.
 * removeEntriesFor drops the entry whose key equals the given class.
 */
package com.pelnelia.android_v2.modules.share.other;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ClassCacheManager {
    public static ClassCacheManager instance;
    public HashMap<Class, Map> cache;

    public ClassCacheManager() {
        cache = new HashMap<>();
    }

    public static ClassCacheManager getInstance() {
        if (instance == null) {
            synchronized (ClassCacheManager.class) {
                if (instance == null) {
                    instance = new ClassCacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * Walks every entry and removes matches through the iterator, which avoids
     * ConcurrentModificationException. HashMap keys are unique, so at most one entry can match.
     */
    public void removeEntriesFor(Class clazz) {
        Iterator<Map.Entry<Class, Map>> it = cache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Class, Map> next = it.next();
            if (next.getKey().equals(clazz)) {
                it.remove();
            }
        }
    }
}
