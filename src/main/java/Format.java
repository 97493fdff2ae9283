import java.util.Locale;

/**
 * Formats a number as the printf conversion in its string says, for example "%+05.2f".
 */
public class Format {

   // fields
   protected   String        formatStr;

   //constructors

   //Format
                           Format(String aFormat) {
      formatStr = aFormat;
   }

   // processing
   public String           form(double x) {
      // Locale.ROOT keeps the decimal point a '.', which ComplexPanel.get reads back with Double.
      return String.format(Locale.ROOT, formatStr, x);
   }
}
