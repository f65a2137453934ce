/*
 * Checked exception that keeps an Intent alongside its message in a public final field for the
 * catcher to read.
 */
package app.certificate;

import android.content.Intent;

import androidx.annotation.NonNull;

public class ResolutionException extends Exception {

   public final Intent intent;

   public ResolutionException(@NonNull String str, @NonNull Intent intent) {
      super(str);
      this.intent = intent;
   }
}
