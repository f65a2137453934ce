/*
 * Value object that pairs an identifier with an argument list copied at construction. It is
 * compared by content: equals and hashCode are both built from the identifier, which may be null,
 * and from the arguments. The scalar reads and evaluateFunction throw IllegalStateException, so
 * callers read it through getIdentifier and getArguments.
 */
package app.analytics.frontend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds an identifier and its arguments. It is already evaluated, so copy() returns itself and
 * every scalar cast throws.
 */
public final class ListValue
    implements EvaluableValue
{

    public final String asString()
    {
        throw new IllegalStateException("Statement cannot be cast as String");
    }

    public final Double asDouble()
    {
        throw new IllegalStateException("Statement cannot be cast as Double");
    }

    public final Boolean asBoolean()
    {
        throw new IllegalStateException("Statement cannot be cast as Boolean");
    }

    public final Iterator iterator()
    {
        return null;
    }

    public final EvaluableValue copy()
    {
        return this;
    }

    public final EvaluableValue evaluateFunction(String s, ValueScope scope, List list)
    {
        throw new IllegalStateException("Statement is not an evaluated entity");
    }

    public final String getIdentifier()
    {
        return identifier;
    }

    /**
     * Returns the internal list itself, so changes made through it alter this value's equals and
     * hashCode.
     */
    public final ArrayList getArguments()
    {
        return arguments;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof ListValue))
            return false;
        obj = (ListValue)obj;
        String s = identifier;
        // A null identifier matches only another null identifier; the arguments are then compared
        // with ArrayList.equals, element by element and in order.
        if(s != null ? !s.equals(((ListValue) (obj)).identifier) : ((ListValue) (obj)).identifier != null)
            return false;
        else
            return arguments.equals(((ListValue) (obj)).arguments);
    }

    public final int hashCode()
    {
        String s = identifier;
        int i;
        if(s != null)
            i = s.hashCode();
        else
            i = 0;
        // Example: a null identifier contributes 0, so the hash is just arguments.hashCode();
        // equal values always hash alike.
        return i * 31 + arguments.hashCode();
    }

    public final String identifier;
    public final ArrayList arguments;

    public ListValue(String s, List list)
    {
        identifier = s;
        // Copies the given list, so later changes to the caller's list do not affect this value; a
        // null list makes addAll throw.
        arguments = new ArrayList();
        arguments.addAll(list);
    }
}
