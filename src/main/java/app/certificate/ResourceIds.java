/*
 * Holds one integer resource id, assigned once in a static initializer.
 */
package app.certificate;

public final class ResourceIds {

   public static final int messageResId;

   static {
      messageResId = 2131820659;
   }
}
