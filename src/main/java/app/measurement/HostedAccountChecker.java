/*
 * Answers whether the device has a Google account with the service_HOSTED or service_uca feature,
 * caching the answer for one day, and captures the device's UTC offset and locale tag.
 * canInitialize fills the offset and tag fields, which the two getters return.
 * isHostedAccountPresent, clearCache and getLastCheckTime share hostedAccountCached and
 * lastCheckTime and are marked for worker threads, since the account query blocks.
 */
package app.measurement;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.pm.PackageManager;

import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

// Checks for Google accounts with the hosted (dasher) or unicorn feature,
// and records the device timezone offset and locale tag
public final class HostedAccountChecker extends InitializableComponent2 {

    /**
     * Created on the first account check that gets past the permission test.
     */
    public AccountManager accountManager;

    /** Cached result of the last account check, or null when a new check is due. */
    public Boolean hostedAccountCached;

    /**
     * Clock reading from app.getSettings() when hostedAccountCached was last set; 0 means no check
     * yet, so the day limit has always passed.
     */
    public long lastCheckTime;

    /** The device local timezone offset in minutes from UTC. */
    public long timezoneOffsetMinutes;

    /** Lower-case language and country joined by "-". */
    public String localeTag;

    public HostedAccountChecker(AppConfig app) {
        super(app);
    }

    @Override
    public boolean canInitialize() {
        Calendar calendar = Calendar.getInstance();

        // Sums raw and daylight offsets in milliseconds, truncated to minutes: UTC+5:30 gives
        // 19,800,000 ms, so 330.
        timezoneOffsetMinutes = TimeUnit.MINUTES.convert(
                calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET),
                TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();
        // Locale.ENGLISH keeps lower-casing free of the default locale's case rules; en_US gives
        // "en-us", and no country gives "en-".
        localeTag = locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" +
                locale.getCountry().toLowerCase(Locale.ENGLISH);
        return false;
    }

    @WorkerThread
    public long getLastCheckTime() {
        checkWorkerThread();
        return lastCheckTime;
    }

    /**
     * Device local timezone offset in minutes from UTC.
     */
    public long getTimezoneOffsetMinutes() {
        checkInitialized();
        return timezoneOffsetMinutes;
    }

    @WorkerThread
    public void clearCache() {
        checkWorkerThread();

        hostedAccountCached = null;
        lastCheckTime = 0;
    }

    /**
     * Lower-case language and country joined by "-".
     */
    public String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }

    @WorkerThread
    public boolean isHostedAccountPresent() {
        checkWorkerThread();

        // The cached result is kept for at most one day
        long now = app.getSettings().currentTimeMillis();
        // 86,400,000 ms is 24 hours; dropping a stale value makes the code below query again.
        if (now - lastCheckTime > 86400000L) {
            hostedAccountCached = null;
        }

        if (hostedAccountCached != null) {
            return hostedAccountCached;
        }

        // Without GET_ACCOUNTS no query can run, so false is cached and stamped until the day
        // passes or clearCache runs.
        if (ContextCompat.checkSelfPermission(app.getContext(), Manifest.permission.GET_ACCOUNTS)
                != PackageManager.PERMISSION_GRANTED) {
            app.getLogger().getWarningLogger().log("Permission error checking for dasher/unicorn accounts");
            hostedAccountCached = false;
            lastCheckTime = now;

            return false;
        }

        if (accountManager == null) {
            accountManager = AccountManager.get(app.getContext());
        }

        try {
            // getResult() blocks until AccountManager answers; a null array counts as no accounts.
            Account[] accounts = accountManager
                    .getAccountsByTypeAndFeatures("com.google", new String[]{"service_HOSTED"},
                            null, null)
                    .getResult();

            if (accounts != null && accounts.length > 0) {
                hostedAccountCached = true;
                lastCheckTime = now;

                return true;
            }

            accounts = accountManager
                    .getAccountsByTypeAndFeatures("com.google", new String[]{"service_uca"},
                            null, null)
                    .getResult();

            if (accounts != null && accounts.length > 0) {
                hostedAccountCached = true;
                lastCheckTime = now;

                return true;
            }
        } catch (AuthenticatorException | IOException | OperationCanceledException e) {
            // Errors fall through, so a failure is cached as false for a day like a plain negative
            // result.
            app.getLogger().getErrorLogger()
                    .log("Exception checking account types", e);
        }

        hostedAccountCached = false;
        lastCheckTime = now;
        return false;
    }
}
