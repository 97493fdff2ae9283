/*
 * Holds shared drawing colours and a table of integer codes for complex-number operations, each
 * code indexing its lower-case name in string. Codes run from FIRST to LAST, 0 to 30 in
 * alphabetical order, so those two bound any loop over every operation.
 */
import java.awt.Color;

/**
 * axesColour is the same Color object as greyColour, not a separate colour.
 */
public class Defs{

   // macros
   public  static final Color v0Colour = new Color(  0,127,255) ,
                              v1Colour = new Color(  0,  0,192) ,
                              v2Colour = new Color(255,176, 88) ,
                              greyColour = new Color( 128, 128, 128),
                              gridColour = new Color( 0,210,210 ), // slightly darker cyan
                              axesColour = greyColour;

   // enumeration
   public  static final int
   FIRST = 0,
   abs = 0,
   acos = 1,
   acosh = 2,
   add = 3,
   arg = 4,
   asin = 5,
   asinh = 6,
   atan = 7,
   atanh = 8,
   conj = 9,
   cos = 10,
   cosec = 11,
   cosh = 12,
   cot = 13,
   div = 14,
   exp = 15,
   im = 16,
   log = 17,
   mul = 18,
   neg = 19,
   norm = 20,
   pow = 21,
   re = 22,
   scale = 23,
   sec = 24,
   sin = 25,
   sinh = 26,
   sqrt = 27,
   sub = 28,
   tan = 29,
   tanh = 30,
   LAST = 30,
   none = -1;

   /**
    * Sized LAST + 1, that is 31 slots, one per code. The sentinel none is -1, outside FIRST..LAST,
    * so it marks no operation and must never index this array.
    */
   public  static final String[]
   string = new String[LAST + 1];

   // static init
   static  { string[abs] = "abs";
             // Fills every slot in the array, so string[code] gives the operation's name for any
             // code from FIRST to LAST.
             string[acos] = "acos";
             string[acosh] = "acosh";
             string[add] = "add";
             string[arg] = "arg";
             string[asin] = "asin";
             string[asinh] = "asinh";
             string[atan] = "atan";
             string[atanh] = "atanh";
             string[conj] = "conj";
             string[cos] = "cos";
             string[cosec] = "cosec";
             string[cosh] = "cosh";
             string[cot] = "cot";
             string[div] = "div";
             string[exp] = "exp";
             string[im] = "im";
             string[log] = "log";
             string[mul] = "mul";
             string[neg] = "neg";
             string[norm] = "norm";
             string[pow] = "pow";
             string[re] = "re";
             string[scale] = "scale";
             string[sec] = "sec";
             string[sin] = "sin";
             string[sinh] = "sinh";
             string[sqrt] = "sqrt";
             string[sub] = "sub";
             string[tan] = "tan";
             string[tanh] = "tanh"; }

   // constructors
                             Defs() {
      super();

      // Prints the class name to standard output each time an instance is built.
      System.out.println(  getClass().getName() );

   }
}
