/*
 * Stores and fetches user records in the Firestore "Users" collection, keyed by user id; each
 * method returns the pending Firestore Task.
 */
package remote;

import com.solveno.dvex.clientes.model.User;
import com.google.firebase.firestore.FirebaseFirestore;

import app.tasks.Task;

import store.CollectionRef;
import store.ProfileSnapshot;

public class UserRepository {
    public String userIdKey;
    public AuthService authService;
    public CollectionRef usersCollection;

    public UserRepository() {
        this.userIdKey = new String(new byte[]{(byte) 0x69, (byte) 0x64});
        this.authService = new AuthService();
        this.usersCollection = FirebaseFirestore.getInstance().collection("Users");
    }

    public Task<Void> saveUser(User user) {
        // The document id comes from user.getId(), and set replaces any existing document at that
        // id.
        return usersCollection.document(user.getId()).set(user);
    }

    public Task<ProfileSnapshot> getUser(String userId) {
        return usersCollection.document(userId)
                .get();
    }


}
