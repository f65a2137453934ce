/*
 * Keeps three maps filled together by register: namespace to key, key back to namespace, and
 * namespace to an int ID.
 */
package app.cast.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class NamespaceRegistry {
	public final Map forwardNames = new HashMap(); // key->value
	public final Map reverseNames = new HashMap(); // value->key
	public final Map namespaceIds = new HashMap();    // key->ID

	public final int getNamespaceId(String namespace) {
		Integer id = (Integer) this.namespaceIds.get(namespace);
		// An unregistered namespace yields 0.
		return (id != null) ? id.intValue() : 0;
	}

	/**
	 * Registers a namespace: key -> value, reverse value -> key, and key -> ID.
	 */
	public final NamespaceRegistry register(String namespace, String namespaceKey, int namespaceId) {
		this.forwardNames.put(namespace, namespaceKey);
		// Registering a second namespace with the same key repoints this reverse entry to the
		// newer namespace.
		this.reverseNames.put(namespaceKey, namespace);
		this.namespaceIds.put(namespace, Integer.valueOf(namespaceId));
		// Returns itself so register calls can be chained.
		return this;
	}

	@Nullable
	public final String getValue(String namespace) {
		return (String) this.forwardNames.get(namespace);
	}

	@Nullable
	public final String getKey(String namespaceKey) {
		return (String) this.reverseNames.get(namespaceKey);
	}
}
