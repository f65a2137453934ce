/*
 * A Callable that returns the engine's app instance id for a conditional user property. It returns
 * null, with a warning, when analytics storage consent is off. Consent is read twice: from the
 * engine's stored consent for the property name, and from consent parsed from the property's
 * package name.
 */
package app.measurement;

import app.connection.Preconditions;

import java.util.concurrent.Callable;

final public class AppInstanceIdTask
    implements Callable
{

    public AppInstanceIdTask(MeasurementEngine appcontextholder, ConditionalUserProperty conditionaluserproperty)
    {
        service = appcontextholder;
        request = conditionaluserproperty;
    }

    @Override
    public final Object call()
    {
        ConsentSettings consentsettings;
        // The name must be non-null because it is the key for the stored consent lookup below.
        Preconditions.checkNotNull(request.name);
        consentsettings = service.getConsent(request.name);
        String s;

        // Both consent sources must allow analytics storage, so a denial from either one yields
        // null.
        if(!consentsettings.isEnabled(ConsentType.ANALYTICS_STORAGE) || !ConsentSettings.parse(request.packageName).isEnabled(ConsentType.ANALYTICS_STORAGE))
        {
            service.getLogger().getWarningLogger().log("Analytics storage consent denied. Returning null app instance id");
            s = null;
        } else
        {
            s = service.getAppInstanceIdFor(request);
        }
        return s;
    }

    public final MeasurementEngine service;
    public final ConditionalUserProperty request;
}
