// Stand-in for a Firestore collection reference (part of the on-device Firestore stand-in).
package store;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public class CollectionRef {
    public final FirebaseFirestore firestore;
    public final String path;

    public CollectionRef(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Unlike Firestore, a null id is not rejected here.
     */
    public DocumentRef document(String documentId) {
        return new DocumentRef(this, documentId);
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(this, field, value);
    }
}
