/*
 * Iterator over a StringValue that yields the decimal indices from 0 up to length minus one as
 * StringValues; for example, a three-character string gives "0", "1" and "2".
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringCharIterator
    implements Iterator
{

    public final boolean hasNext()
    {
        return index < StringValue.getString(value).length();
    }

    public final Object next()
    {
        // The length is read again on each call.
        if(index >= StringValue.getString(value).length())
            throw new NoSuchElementException();
        else
            return new StringValue(String.valueOf(index++));
    }

    public final StringValue value;
    public int index;

    public StringCharIterator(StringValue stringValue)
    {
        value = stringValue;
        index = 0;
    }
}
