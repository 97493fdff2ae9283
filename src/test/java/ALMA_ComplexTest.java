/*
 * Checks ALMA_Complex against values worked out by hand: arithmetic, exp, log, sqrt and pow, the
 * trigonometric and hyperbolic functions, and the inverse functions with their principal values.
 * Each case builds its operands with c and compares the real and imaginary parts separately with
 * assertComplex, so a result that is right in modulus but wrong in angle still fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ALMA_ComplexTest
{
  /**
   * An absolute tolerance on each part; the expected values here stay between about -3 and 9,
   * where 1e-12 is far above double rounding error.
   */
  static final double EPS = 1e-12;

  static void assertComplex(double re, double im, ALMA_Complex z)
  {
    assertEquals("re of " + z, re, z.re(), EPS);
    assertEquals("im of " + z, im, z.im(), EPS);
  }

  static ALMA_Complex c(double re, double im)
  {
    return ALMA_Complex.cart(re, im);
  }

  @Test
  public void arithmetic()
  {
    ALMA_Complex a = c(1, 2), b = c(3, -1);
    assertComplex(4, 1, a.add(b));
    assertComplex(-2, 3, a.sub(b));
    // (1+2i)(3-i) = 3 - i + 6i - 2i^2 = 5+5i.
    assertComplex(5, 5, a.mul(b));
    // div uses norm(3-i) = 10: re = (1*3 + 2*(-1))/10 = 0.1 and im = (2*3 - 1*(-1))/10 = 0.7.
    assertComplex(0.1, 0.7, a.div(b));
    assertComplex(2.5, 5, a.scale(2.5));
    assertComplex(-1, -2, a.neg());
    assertComplex(1, -2, a.conj());
    assertComplex(-1, 0, ALMA_Complex.i.mul(ALMA_Complex.i));
    assertEquals(5, c(3, 4).abs(), EPS);
    assertEquals(25, c(3, 4).norm(), EPS);
    // atan2(-2, 0) is -pi/2, and a point on the negative real axis gets +pi, the top of the
    // principal range.
    assertEquals(-Math.PI / 2, c(0, -2).arg(), EPS);
    assertEquals(Math.PI, c(-1, 0).arg(), EPS);
    // dividing by zero gives a NaN that the panels and the plane leave out
    assertTrue(a.div(new ALMA_Complex()).isNaN());
    // abs() is 0, so Math.log gives negative infinity in the real part.
    assertTrue(c(0, 0).log().isInfinite());
    // The sign is printed on its own and the imaginary part as its absolute value, giving "-2.0"
    // rather than "+-2.0".
    assertEquals("1.0-2.0i", a.conj().toString());
  }

  @Test
  public void expLogSqrtPow()
  {
    assertComplex(-1, 0, c(0, Math.PI).exp());
    assertComplex(Math.E, 0, c(1, 0).exp());
    assertComplex(0, Math.PI, c(-1, 0).log());
    assertComplex(Math.log(2), Math.PI / 2, c(0, 2).log());
    // abs 4 gives r = 2 and arg pi gives t = pi/2; cos(pi/2) is about 6e-17, well inside EPS.
    assertComplex(0, 2, c(-4, 0).sqrt());
    assertComplex(1, 1, c(0, 2).sqrt());
    // the principal root lies in the right half plane
    assertComplex(1, -1, c(0, -2).sqrt());
    // i^i = exp(i * log i) = exp(i * i pi/2) = exp(-pi/2), a real number.
    assertComplex(Math.exp(-Math.PI / 2), 0, ALMA_Complex.pow(ALMA_Complex.i, ALMA_Complex.i));
    assertComplex(8, 0, ALMA_Complex.pow(c(2, 0), c(3, 0)));
  }

  @Test
  public void trigonometricAndHyperbolic()
  {
    double ch = Math.cosh(1), sh = Math.sinh(1);
    assertComplex(0, sh, c(0, 1).sin());
    assertComplex(ch, 0, c(0, 1).cos());
    assertComplex(Math.sin(1) * ch, Math.cos(1) * sh, c(1, 1).sin());
    assertComplex(Math.cos(1) * ch, -Math.sin(1) * sh, c(1, 1).cos());
    assertComplex(0, Math.tanh(1), c(0, 1).tan());
    assertComplex(1, 0, c(Math.PI / 4, 0).tan());
    assertComplex(1 / ch, 0, c(0, 1).sec());
    assertComplex(0, -1 / sh, c(0, 1).cosec());
    // cot i = cosh 1 / (i sinh 1) = -i cosh 1 / sinh 1.
    assertComplex(0, -ch / sh, c(0, 1).cot());
    assertComplex(0, Math.sin(1), c(0, 1).sinh());
    assertComplex(Math.cos(1), 0, c(0, 1).cosh());
    assertComplex(0, Math.tan(1), c(0, 1).tanh());
    assertComplex(sh * Math.cos(1), ch * Math.sin(1), c(1, 1).sinh());
    assertComplex(ch * Math.cos(1), sh * Math.sin(1), c(1, 1).cosh());
  }

  @Test
  public void inverse()
  {
    assertComplex(Math.PI / 2, 0, c(1, 0).asin());
    assertComplex(Math.PI, 0, c(-1, 0).acos());
    assertComplex(Math.PI / 2, 0, c(0, 0).acos());
    assertComplex(Math.PI / 4, 0, c(1, 0).atan());
    assertComplex(0, Math.PI / 2, c(0, 1).asinh());
    // acosh 0 = log(0 + sqrt(1) sqrt(-1)) = log i = i pi/2.
    assertComplex(0, Math.PI / 2, c(0, 0).acosh());
    assertComplex(0, Math.PI / 4, c(0, 1).atanh());
    // principal values: each undoes its function off the branch cuts, inside the principal strip
    ALMA_Complex z = c(0.5, -0.75);
    assertComplex(0.5, -0.75, z.sin().asin());
    assertComplex(0.5, -0.75, z.cos().acos());
    assertComplex(0.5, -0.75, z.tan().atan());
    assertComplex(0.5, -0.75, z.sinh().asinh());
    assertComplex(0.5, -0.75, z.cosh().acosh());
    assertComplex(0.5, -0.75, z.tanh().atanh());
    // acos(-2) lies on the cut: its real part is pi, not 0
    assertComplex(Math.PI, -Math.log(2 + Math.sqrt(3)), c(-2, 0).acos());
  }
}
