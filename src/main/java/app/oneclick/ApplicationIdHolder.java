/*
 * Immutable holder for one application id string, which OneClickLauncher reads when building its
 * intent.
 */
package app.oneclick;

public final class ApplicationIdHolder {
   private final String applicationId;

   public ApplicationIdHolder(String applicationId) {
      this.applicationId = applicationId;
   }

   public final String getApplicationId() {
      return this.applicationId;
   }
}
