/*
 * Static helpers for null-tolerant equality of objects and bundles, array-based hashing, and
 * building a toString of the form Name{a=1, b=2}. ToStringHelper collects name=value strings and
 * joins them on demand.
 */
package app.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ObjectUtils {

    public static boolean areBundlesEqual(@NonNull Bundle firstBundle, @NonNull Bundle secondBundle) {
        // Two null bundles are equal; exactly one null makes them unequal.
        if (firstBundle == null || secondBundle == null) {
            return firstBundle == secondBundle;
        }
        
        if (firstBundle.size() != secondBundle.size()) {
            return false;
        }
        
        Set<String> firstKeys = firstBundle.keySet();
        // Equal sizes plus containment of the second key set mean the key sets are identical, so
        // the value loop below only needs the first bundle's keys.
        if (!firstKeys.containsAll(secondBundle.keySet())) {
            return false;
        }
        
        for (String key : firstKeys) {
            // Values are compared with equals, so arrays stored in a bundle match only when they
            // are the same instance.
            if (!areObjectsEqual(firstBundle.get(key), secondBundle.get(key))) {
                return false;
            }
        }
        
        return true;
    }

    public static boolean areObjectsEqual(@Nullable Object firstObject, @Nullable Object secondObject) {
        // Two nulls are equal; otherwise the first argument's equals decides.
        return (firstObject == secondObject) || (firstObject != null && firstObject.equals(secondObject));
    }

    public static int hashAll(@NonNull Object... objects) {
        // Uses Arrays.hashCode over the arguments, so their order matters and a null element
        // contributes 0.
        return Arrays.hashCode(objects);
    }

    @NonNull
    public static ToStringHelper toStringHelper(@NonNull Object requiredObject) {
        return new ToStringHelper(requiredObject);
    }

    public static final class ToStringHelper {
        public final Object target;
        public final List fields;

        public ToStringHelper(Object requiredObject) {
            Preconditions.checkNotNull(requiredObject);
            this.target = requiredObject;
            this.fields = new ArrayList();
        }

        @NonNull
        public ToStringHelper add(@NonNull String name, @Nullable Object value) {
            List fields = this.fields;
            Preconditions.checkNotNull(name);
            
            StringBuilder sb = new StringBuilder();
            sb.append(name);
            sb.append("=");
            sb.append(value);
            
            fields.add(sb.toString());
            return this;
        }

        @Override
        @NonNull
        public String toString() {
            // Uses the target's simple class name. For fields a=1 and b=null, the result is
            // Name{a=1, b=null}, with no trailing separator.
            StringBuilder stringBuilder = new StringBuilder(100).append(this.target.getClass().getSimpleName()).append('{');
            int numFields = this.fields.size();
            
            for (int i = 0; i < numFields; i++) {
                stringBuilder.append((String) this.fields.get(i));
                if (i < numFields - 1) {
                    stringBuilder.append(", ");
                }
            }
            
            return stringBuilder.append('}').toString();
        }
    }
}
