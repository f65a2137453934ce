/*
 * Pairs two Class objects. of builds a TypePairImpl from the two classes and the marker, and the
 * getters return the classes as given.
 */
package auth.internal;

public class TypePair
{

    public final Class firstType;
    public final Class secondType;

    public static TypePair of(ProtoMarker protomarker, Class class1, Class class2)
    {
        return new TypePairImpl(class1, class2, protomarker);
    }

    public final Class getFirstType()
    {
        return firstType;
    }

    public final Class getSecondType()
    {
        return secondType;
    }

    public TypePair(Class class1, Class class2, TypeMarker typemarker)
    {
        // Only the two classes are kept.
        firstType = class1;
        secondType = class2;
    }
}
