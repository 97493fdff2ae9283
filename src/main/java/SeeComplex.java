/*
 * Applet that reads size and colour parameters, builds three ComplexPanel displays and a
 * DrawingRegion, and lays them out with the panels, an operation Choice and an "=" label along the
 * top and the region in the centre. Picking an operation reaches action, which passes the item's
 * text to the region's setOp, then recomputes and redraws the result vector. init must run before
 * any event, since it creates ops and region.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class SeeComplex extends Applet
{
  private final String VERSION="SeeComplex, 0.040 BETA kpr, Sat 28-Jun-97 6:40 am";

  Choice ops;

  Label result;

  private ComplexPanel z1, z2, z3;

  private int size_xy;

  private Color myBackground;
  private Color ButtonColor;

  private DrawingRegion region;

  public SeeComplex() // constructor
  {
    System.out.println(getClass().getName());
  }

  public void init()
  {
    myBackground = import_color(getParameter("backgr"), Color.black);
    ButtonColor = import_color(getParameter("buttoncolor"), Color.green);

    size_xy = import_integer_parameter(getParameter("size_xy"),
              Math.min(size().width, size().height));

    // For example 250 becomes 240, while any value under 40 becomes 0.
    if(size_xy % 40 !=0) // round down to a multiple of 40
        size_xy =  size_xy - (size_xy % 40);

    // Each panel gets the same colour constant as the region's matching vector, so operands and
    // result line up with their arrows.
    z1 = new ComplexPanel(new ALMA_Complex(), true, Defs.v0Colour);

    z2 = new ComplexPanel(new ALMA_Complex(), true, Defs.v1Colour);

    z3 = new ComplexPanel(new ALMA_Complex(), false, Defs.v2Colour);

    region = new DrawingRegion(z1, z2, z3);

    setLayout(new BorderLayout());

    ops=new Choice();

    result = new Label("=");

    result.setFont(ComplexPanel.LABEL_FONT);

    result.setAlignment(Label.CENTER);

    Panel p = new Panel();
    Panel q = new Panel();

    p.setLayout(new FlowLayout(FlowLayout.RIGHT));

// put things together
    for(int i=Defs.FIRST; i<=Defs.LAST; i++)
    ops.addItem(Defs.string[i]);

    // The list holds Defs.string FIRST to LAST, the codes myOp handles. add is selected, matching
    // op's initial value in DrawingRegion.
    ops.select(Defs.add);

    ops.setBackground(Defs.v2Colour);

    p.add(z1);

    p.add(ops);

    p.add(z2);

    p.add(result);

    p.add(z3);

    q.add(p);

    add("Center", region);

    add("North", q);

    // Assigned after construction; the region's getGraphics and update clip to a size_xy square,
    // so while it is still 0 nothing drawn through them shows.
    region.size_xy = size_xy; // the region clips its drawing to size_xy
  }

  public boolean handleEvent(Event evt) 
  {
    // Mouse entry only shows VERSION in the status bar; every other event goes to default
    // handling, which calls action.
    if (evt.id == Event.MOUSE_ENTER) 
        {
          showStatus(VERSION);
          return true;
        }

    return super.handleEvent(evt);
  }

  public boolean action(Event evt, Object what)
  {
    System.out.println("SeeComplex.action " + evt);

    if (evt.target == ops)
      {
	System.out.println("    ops event");
	// setOp picks the operation code and shows or hides the second operand; add_vectors then
	// recomputes the result vector and draws it, and repaint redraws the whole region.
	region.setOp((String)what);
	region.add_vectors();

	region.repaint();
	Graphics g = getGraphics();
	update(g);
	g.dispose();
      }
    else if (evt.target instanceof ComplexPanel)
      {
	System.out.println("    ComplexPanel event!");
	System.out.println("    " + what);
      }
    else if (evt.target == result)
      {
	System.out.println("    result event");
      }
    return true;
  }

  /**
   * Paints at once on the calling thread through getGraphics instead of queueing an update.
   */
  public void repaint()
  {
    Graphics g = getGraphics();
    paint(g);
    g.dispose();
  }
  public void start() {}
  public void stop() {}
  public void destroy() {}
  
  public int import_integer_parameter(String parameter, int integerDefault)
        {
            // read integers in base 10
            int base = 10;
            int field_xy = integerDefault;
            
            try
                {
                    // A missing (null) parameter or non-decimal text throws NumberFormatException,
                    // so the default is returned.
                    field_xy = Integer.valueOf(parameter, base).intValue();
                }
            catch(NumberFormatException e)
                {
                    field_xy = integerDefault;
                }
            
            return field_xy;
        }
  
  
  
  public Color import_color (String parameter, Color colorDefault)
        {
            Color color;
            Integer hexvalue;
            
            int base = 16;  // hexadecimal input

            // Note: supports only plain hex digits (ff00ff  00ff00),
            // no "0x" prefix and not the color names in java.awt.Color
                        
            try
                {
                    // Color(int) takes red, green and blue from bits 16-23, 8-15 and 0-7, so
                    // "ff00ff" gives red 255, green 0, blue 255; missing or bad text falls back to
                    // the default.
                    hexvalue = Integer.valueOf(parameter, base);
                    color = new Color(hexvalue.intValue());
                }
            catch(NumberFormatException e)
                {
                    color = colorDefault;
                }
            
            return color;
        }
  
  
  
  
}
