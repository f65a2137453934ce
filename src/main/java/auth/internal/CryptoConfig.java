/*
 * Registers key managers in KeyRegistry when the class loads, and exposes three deprecated
 * templates that all refer to the same default template. FIPS mode limits registration to the
 * managers added before the mode check.
 */
package auth.internal;

import java.security.GeneralSecurityException;

public final class CryptoConfig
{

    @Deprecated
    public static final KeyTemplate defaultTemplate;
    @Deprecated
    public static final KeyTemplate rawTemplate;
    @Deprecated
    public static final KeyTemplate legacyTemplate;

    static
    {
        new KeyManagerB();
        defaultTemplate = KeyTemplate.getDefaultTemplate();
        rawTemplate = defaultTemplate;
        legacyTemplate = rawTemplate;
        try
        {
            registerAll();
        }
        catch (GeneralSecurityException generalsecurityexception)
        {
            // Wrapping the failure makes class loading fail, so no code can reach the templates
            // with registration incomplete.
            throw new ExceptionInInitializerError(generalsecurityexception);
        }
    }

    public static void registerAll()
        throws GeneralSecurityException
    {
        KeyRegistry.addManager(new KeyManagerA());
        KeyRegistry.addManager(new KeyManagerB(), true);
        KeyManagerD.registerAll();
        // In FIPS mode, KeyManagerC and KeyManagerE are left unregistered.
        if (FipsMode.isEnabled())
        {
            return;
        } else
        {
            KeyRegistry.addManager(new KeyManagerC(), true);
            KeyManagerE.registerAll();
            return;
        }
    }

}
