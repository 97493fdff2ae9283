/*
 * Shows a complex number as two AWT text fields, real part then imaginary part, followed by an "i"
 * label, and turns the fields' text back into a complex value. set writes both parts into the
 * fields and remembers them in oldRe and oldIm. get parses the fields and falls back to those
 * remembered parts when the text does not parse. When Enter in a field raises an action, action
 * makes the panel the event's source and the parsed value its argument.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

public class ComplexPanel extends Panel {

   // macros
   public  static final String OPEN_STR = "(";
   public  static final String SEPA_STR = "+";
   public  static final String CLOSE_STR = "i";
   public  static final Font LABEL_FONT = new Font("Courier", Font.PLAIN, 10);
   public  static final Font NUMBER_FONT = new Font("Courier", Font.PLAIN, 11);
   public  static final Font NUMBER_BOLD_FONT = new Font("Courier", Font.BOLD, 11);
   public  static final String FIELD_FORM_STR = "%+05.2f";

   // fields
   protected   boolean       isEditable = true;
   /**
    * Renders each part as text for its field using the pattern in FIELD_FORM_STR.
    */
   protected   Format        fieldFormat = new Format(FIELD_FORM_STR);

   protected   Label         open, sepa, close;
   protected   TextField     reF, imF;
   /**
    * Last parts accepted by set, which get uses to restore the fields after unparsable input; both
    * are 0.0 until set accepts a value.
    */
   protected   double        oldRe, oldIm;



   //constructors

   //ComplexPanel
                           ComplexPanel() {
      this ( new ALMA_Complex() );
   }


   //ComplexPanel
                           ComplexPanel(ALMA_Complex aComplex) {
	   this(aComplex, true);
  }

   //ComplexPanel
                           ComplexPanel(ALMA_Complex aComplex, boolean isEditable, Color  aColour) {
      this( aComplex,  isEditable);
         // Both branches apply the caller's foreground colour. A read-only panel also gets a grey
         // background, which replaces the white background because this runs after the
         // two-argument constructor.
         if( isEditable) {
            reF.setForeground(aColour);
            imF.setForeground(aColour);
         }
         else {
            reF.setForeground(aColour);
            imF.setForeground(aColour);
            reF.setBackground(Defs.greyColour);
            imF.setBackground(Defs.greyColour);
         }
   }

   //ComplexPanel
                           ComplexPanel(ALMA_Complex aComplex, boolean isEditable) {
      super();

      System.out.println(  getClass().getName() );

      // Centred with zero gaps, so the fields and label sit flush as one number.
      setLayout( new FlowLayout(FlowLayout.CENTER, 0, 0) );

      open = new Label(OPEN_STR);
      close = new Label(CLOSE_STR);

      open.setFont(LABEL_FONT);
      close.setFont(LABEL_FONT);

      open.setAlignment( Label.CENTER );
      close.setAlignment( Label.CENTER );

      // The fields must exist before set below writes text into them, or set would fail on a null
      // field.
      reF = new TextField();
      imF = new TextField();

      this.isEditable = isEditable;
      set(aComplex);

      if( isEditable) {
         reF.setFont( NUMBER_FONT );
         imF.setFont( NUMBER_FONT );
      }
      else { // read only
         reF.setEditable(false);
         imF.setEditable(false);
         reF.setFont( NUMBER_BOLD_FONT );
         imF.setFont( NUMBER_BOLD_FONT );
      }

      reF.setBackground(Color.white);
      imF.setBackground(Color.white);

      add(reF);
      add(imF);
      add(close);
   }

   // accessing
   public void             set(ALMA_Complex arg) {
      // An infinite or NaN value is ignored, so the fields and remembered parts keep their
      // previous contents; during construction the fields then stay empty.
      if( arg.isInfinite() || arg.isNaN() )
         return;
      oldRe = arg.re();
      oldIm = arg.im();
      reF.setText( fieldFormat.form( arg.re() ) );
      imF.setText( fieldFormat.form( arg.im() ) );
   }

   /**Returns the complex number shown in the text fields.
    * If either field does not hold a valid double, the text fields are reset
    * to the last set value and that value is returned instead.*/
   public ALMA_Complex get() {
      double reD, imD;

      try{
        reD = (new Double(reF.getText())).doubleValue();
        imD = (new Double(imF.getText())).doubleValue();
      }catch(NumberFormatException nfe){
        // if one of the fields does not have a valid number then return
        // the last set value of the complex number.
        set( new ALMA_Complex(oldRe, oldIm) );
        // Example: with fields "1.5" and "abc", the first parses and the second throws, so both
        // fields are rewritten from oldRe and oldIm and those parts are returned; empty text
        // throws the same way.
        reD = oldRe;
        imD = oldIm;
      }
      return new ALMA_Complex( reD, imD);
   }

   // processing
   public boolean          action(Event event, Object arg) {
      if( event.target instanceof TextField) {
         // The nested handleEvent dispatches back into action, but the target is now the panel,
         // not a TextField, so that call returns false instead of recursing.
         event.target = this;
         event.arg    = get();
         return super.handleEvent(event); // i.e. deliver the event
      }

      return false;
   }

   // misc
   public String toString() {
      // Appends the TextField objects themselves, so their own toString output appears, not only
      // their text.
      return new StringBuffer("ComplexLabel[")
        .append(reF).append(" ")
        .append(imF)
        .append( CLOSE_STR)
        .append("]")
        .toString();
   }

   public static void main(String args[]) {

   }
}
