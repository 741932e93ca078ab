// Stand-in for Google's android.support.v4.util.ArrayMap (support collections): a Map kept in
// the framework's android.util.ArrayMap, so iteration follows the keys' hash codes as the
// original does.
package android.support.v4.util;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Extends AbstractMap, so it lacks the library's SimpleArrayMap methods such as keyAt, valueAt and
 * indexOfKey.
 */
public class ArrayMap<K, V> extends AbstractMap<K, V> {
    private final android.util.ArrayMap<K, V> mMap = new android.util.ArrayMap<>();

    public ArrayMap() {
    }

    @Override
    public V put(K key, V value) {
        return mMap.put(key, value);
    }

    @Override
    public V get(Object key) {
        return mMap.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return mMap.containsKey(key);
    }

    @Override
    public V remove(Object key) {
        return mMap.remove(key);
    }

    @Override
    public int size() {
        return mMap.size();
    }

    @Override
    public void clear() {
        mMap.clear();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return mMap.entrySet();
    }
}
