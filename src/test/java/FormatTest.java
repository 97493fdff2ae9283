/*
 * Checks that a Format built from ComplexPanel.FIELD_FORM_STR prints an explicit sign, two
 * decimals and a '.' even when the default locale uses a decimal comma.
 */
import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class FormatTest
{
  @Test
  public void formsAsComplexPanelShowsNumbers()
  {
    Locale before = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY); // a decimal comma would break ComplexPanel.get
    try
      {
	Format f = new Format(ComplexPanel.FIELD_FORM_STR);
	assertEquals("+1.50", f.form(1.5));
	assertEquals("-0.25", f.form(-0.25));
	assertEquals("+12.35", f.form(12.345));
	assertEquals("+0.00", f.form(0));
      }
    finally
      {
	Locale.setDefault(before);
      }
  }
}
