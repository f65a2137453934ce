/*
 * Checked exception that carries only an integer error code and no message.
 */
package app.certificate;

public final class ResultCodeException extends Exception {

   public final int errorCode;

   public ResultCodeException(int i) {
      this.errorCode = i;
   }
}
