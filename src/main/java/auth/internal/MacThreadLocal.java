/*
 * Gives each thread its own Mac, since a Mac instance is not safe for concurrent use. The Mac is
 * created on the thread's first get, for the algorithm named by the shared key holder, and
 * initialized with that key.
 */
package auth.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal
{

    @Override
    public final Mac initialValue()
    {
        try
        {
            Mac mac = (Mac)MacFactory.INSTANCE.createMac(MacKeyHolder.getAlgorithm(macKey));
            mac.init(MacKeyHolder.getKey(macKey));
            return mac;
        }
        catch (GeneralSecurityException generalsecurityexception)
        {
            // The checked failure surfaces as an unchecked exception from the first get on that
            // thread.
            throw new IllegalStateException(generalsecurityexception);
        }
    }

    public MacThreadLocal(MacKeyHolder mackeyholder)
    {
        super();
        macKey = mackeyholder;
    }

    public final MacKeyHolder macKey;
}
