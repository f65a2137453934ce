/*
 * Maps a zero-based index to the value one higher among 1, 2 and 3, so fromCodeIndex(1) returns 2.
 * An index outside 0 to 2, such as 5, returns 1.
 */
package app.certificate;

public final class ValueMapper {
   public static int fromCodeIndex(int i) {
      int[] values = {1, 2, 3};
      int i2 = 0;
      while (i2 < 3) {
         int value = values[i2];
         int i3 = value - 1;
         if (value != 0) {
            if (i3 == i) {
               return value;
            }
            i2++;
         } else {
            throw null;
         }
      }
      return 1;
   }
}
