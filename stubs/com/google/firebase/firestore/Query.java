// Stand-in for a Firestore query: the documents of a collection whose field equals a value.
package com.google.firebase.firestore;

import store.CollectionRef;

public class Query {
    public final CollectionRef collection;
    public final String field;
    public final Object value;

    public Query(CollectionRef collection, String field, Object value) {
        this.collection = collection;
        this.field = field;
        this.value = value;
    }
}
