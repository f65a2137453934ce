/*
 * Supplier singleton whose get() returns CampaignFlags.lastDeepLinkReferrerCampaign(), after
 * reading FlagRegistry.allFlags so that FlagRegistry is initialized first.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.CampaignFlags;

public final class LastDeepLinkReferrerCampaignSupplier implements Supplier {
   public static final LastDeepLinkReferrerCampaignSupplier INSTANCE = new LastDeepLinkReferrerCampaignSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return CampaignFlags.lastDeepLinkReferrerCampaign();
   }
}
