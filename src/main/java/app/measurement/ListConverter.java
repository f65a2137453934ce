package app.measurement;

import java.util.ArrayList;
import java.util.List;

/** Copies a service answer into a list the caller may keep. */
public final class ListConverter {
    private ListConverter() {}

    public static ArrayList toArrayList(List list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
