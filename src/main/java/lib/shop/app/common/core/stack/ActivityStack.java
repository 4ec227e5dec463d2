package lib.shop.app.common.core.stack;

import java.util.HashMap;
import java.util.Map;

/**
 * Data held for open screens, one entry per activity class, kept until that screen is destroyed.
 */
public class ActivityStack {

    /**
     * Created eagerly with the class, so every caller shares one map.
     */
    private static final ActivityStack instance = new ActivityStack();

    /**
     * Keyed by activity class, so two open instances of the same screen share one entry.
     */
    private final Map<Class<?>, Map<String, Object>> entries = new HashMap<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * Null when the screen has no value under that key.
     */
    public synchronized Object getData(Class<?> activityClass, String key) {
        Map<String, Object> data = entries.get(activityClass);
        return data == null ? null : data.get(key);
    }

    /**
     * Drops every value that screen held at once.
     */
    public synchronized void remove(Class<?> activityClass) {
        entries.remove(activityClass);
    }
}
