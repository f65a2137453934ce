/*
 * ArrayList for repeated fields that records whether it may grow. Lists built from a collection
 * are modifiable, while the shared EMPTY is not, so add on it throws.
 * GeneratedMessageBase.copyFieldsFrom reads isModifiable to decide which lists to duplicate.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A repeated field of a message; the shared empty one refuses changes.
 */
public class ProtoListField extends ArrayList<Object> {
    public static final ProtoListField EMPTY = new ProtoListField(false);

    private final boolean modifiable;

    /**
     * The elements are copied in, so later changes to the source collection do not reach this
     * list.
     */
    public ProtoListField(Collection<?> values) {
        super(values);
        this.modifiable = true;
    }

    ProtoListField(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public final boolean isModifiable() {
        return this.modifiable;
    }

    @Override
    public boolean add(Object value) {
        if (!this.modifiable) {
            throw new UnsupportedOperationException();
        }
        return super.add(value);
    }
}
