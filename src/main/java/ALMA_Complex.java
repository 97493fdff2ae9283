/**
 * An immutable complex number, re + i im. The multivalued functions return principal values.
 */
public class ALMA_Complex {

   // macros
   public  static final ALMA_Complex i = new ALMA_Complex(0.0, 1.0);
   private static final ALMA_Complex ONE = new ALMA_Complex(1.0, 0.0);

   // fields
   protected   final double  re, im;

   //constructors

   //ALMA_Complex
                           ALMA_Complex() {
      this(0.0, 0.0);
   }

   //ALMA_Complex
                           ALMA_Complex(double re, double im) {
      this.re = re;
      this.im = im;
   }

   public static ALMA_Complex cart(double re, double im) {
      return new ALMA_Complex(re, im);
   }

   // accessing
   public double           re() {
      return re;
   }

   public double           im() {
      return im;
   }

   public boolean          isNaN() {
      return Double.isNaN(re) || Double.isNaN(im);
   }

   public boolean          isInfinite() {
      return Double.isInfinite(re) || Double.isInfinite(im);
   }

   public double           abs() {
      return Math.hypot(re, im);
   }

   public double           arg() {
      return Math.atan2(im, re);
   }

   // the squared modulus
   public double           norm() {
      return re*re + im*im;
   }

   // arithmetic
   public ALMA_Complex     add(ALMA_Complex z) {
      return new ALMA_Complex(re + z.re, im + z.im);
   }

   public ALMA_Complex     sub(ALMA_Complex z) {
      return new ALMA_Complex(re - z.re, im - z.im);
   }

   public ALMA_Complex     mul(ALMA_Complex z) {
      return new ALMA_Complex(re*z.re - im*z.im, re*z.im + im*z.re);
   }

   // Dividing by zero gives NaN or infinite parts, which the callers check for.
   public ALMA_Complex     div(ALMA_Complex z) {
      double d = z.norm();
      return new ALMA_Complex((re*z.re + im*z.im)/d, (im*z.re - re*z.im)/d);
   }

   public ALMA_Complex     scale(double s) {
      return new ALMA_Complex(s*re, s*im);
   }

   public ALMA_Complex     neg() {
      return new ALMA_Complex(-re, -im);
   }

   public ALMA_Complex     conj() {
      return new ALMA_Complex(re, -im);
   }

   // exp, log, sqrt, pow
   public ALMA_Complex     exp() {
      double r = Math.exp(re);
      return new ALMA_Complex(r*Math.cos(im), r*Math.sin(im));
   }

   public ALMA_Complex     log() {
      return new ALMA_Complex(Math.log(abs()), arg());
   }

   public ALMA_Complex     sqrt() {
      double r = Math.sqrt(abs());
      double t = arg()/2;
      return new ALMA_Complex(r*Math.cos(t), r*Math.sin(t));
   }

   // a to the power b
   public static ALMA_Complex pow(ALMA_Complex a, ALMA_Complex b) {
      return b.mul(a.log()).exp();
   }

   // trig
   public ALMA_Complex     sin() {
      return new ALMA_Complex(Math.sin(re)*Math.cosh(im), Math.cos(re)*Math.sinh(im));
   }

   public ALMA_Complex     cos() {
      return new ALMA_Complex(Math.cos(re)*Math.cosh(im), -Math.sin(re)*Math.sinh(im));
   }

   public ALMA_Complex     tan() {
      return sin().div(cos());
   }

   public ALMA_Complex     sec() {
      return ONE.div(cos());
   }

   public ALMA_Complex     cosec() {
      return ONE.div(sin());
   }

   public ALMA_Complex     cot() {
      return cos().div(sin());
   }

   // hyperbolic trig
   public ALMA_Complex     sinh() {
      return new ALMA_Complex(Math.sinh(re)*Math.cos(im), Math.cosh(re)*Math.sin(im));
   }

   public ALMA_Complex     cosh() {
      return new ALMA_Complex(Math.cosh(re)*Math.cos(im), Math.sinh(re)*Math.sin(im));
   }

   public ALMA_Complex     tanh() {
      return sinh().div(cosh());
   }

   // inverse trig
   // asin z = -i log(iz + sqrt(1 - z^2))
   public ALMA_Complex     asin() {
      return i.mul(this).add(ONE.sub(mul(this)).sqrt()).log().mul(i).neg();
   }

   // acos z = -i log(z + i sqrt(1 - z^2))
   public ALMA_Complex     acos() {
      return add(i.mul(ONE.sub(mul(this)).sqrt())).log().mul(i).neg();
   }

   // atan z = i/2 (log(1 - iz) - log(1 + iz))
   public ALMA_Complex     atan() {
      ALMA_Complex iz = i.mul(this);
      return ONE.sub(iz).log().sub(ONE.add(iz).log()).mul(i).scale(0.5);
   }

   // inverse hyperbolic trig
   // asinh z = log(z + sqrt(z^2 + 1))
   public ALMA_Complex     asinh() {
      return add(mul(this).add(ONE).sqrt()).log();
   }

   // acosh z = log(z + sqrt(z + 1) sqrt(z - 1))
   public ALMA_Complex     acosh() {
      return add(add(ONE).sqrt().mul(sub(ONE).sqrt())).log();
   }

   // atanh z = (log(1 + z) - log(1 - z))/2
   public ALMA_Complex     atanh() {
      return ONE.add(this).log().sub(ONE.sub(this).log()).scale(0.5);
   }

   // misc
   public String toString() {
      return re + (im < 0 ? "-" : "+") + Math.abs(im) + "i";
   }
}
