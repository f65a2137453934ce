/*
 * LRU cache that creates a missing component through ComponentFactory from its string key.
 */
package app.measurement;

import androidx.collection.LruCache;

import app.connection.Preconditions;

public final class LruCacheLoader extends LruCache {
    public final ComponentFactory owner;

    public LruCacheLoader(ComponentFactory owner, int i) {
        // Capacity is fixed at 20 entries, whatever the second argument is.
        super(20);
        this.owner = owner;
    }

    @Override
    public final Object create(Object obj) {
        // A null key fails the precondition check instead of reaching the factory.
        String str = (String) obj;
        Preconditions.checkNotNull(str);
        return ComponentFactory.createComponent(this.owner, str);
    }
}
