import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;

public class DrawingRegion extends Canvas
{
// vector op codes
//
// int op = 0, 1, 2,..
//
  int op = Defs.add;

  public static final int grid_count = 60;

  public static final int CATCH_RADIUS = 100;

  public int gridUnit = 0; // pixels

  double gridUnitWorldValue = 0.2; // world units

  double gridScale; // world units per pixel

  double gridScaleInv; // = 1.0/gridScale

  public int size_xy; // side of the square that the canvas draws in, pixels

  public int N_vectors; // the number of (current) vectors

  public boolean add_defined = false;

  int vert_unit;

  public int x0, y0, old_x, old_y;

  public VectorLine[] V =
  {
    new VectorLine(),  // vector #0
    new VectorLine(),  // vector #1
    new VectorLine()   // result vector
  };

  public Color[] VectorColor =
  { Defs.v0Colour,     // vector #0
    Defs.v1Colour,     // vector #1
    Defs.v2Colour      // result vector

  };

  Font boldFont = new Font("Helvetica", Font.BOLD, 14);

  Font plainFont = new Font("Helvetica", Font.PLAIN, 14);

  Font numericFont = new Font("Courier", Font.PLAIN, 12);

  Font labelFont = new Font("Helvetica", Font.PLAIN, 12);

  LineSegment L[]={new LineSegment(), new LineSegment()};

  ComplexPanel z1, z2, z3;

  DrawingRegion(ComplexPanel p1, ComplexPanel p2, ComplexPanel p3)
  {
    System.out.println(getClass().getName());
    z1 = p1;
    z2 = p2;
    z3 = p3;

    // A new Canvas is 0 by 0, so these and gridUnit are 0 here, and gridScale becomes infinite by
    // double division. addNotify and every grid draw recompute them.
    x0 = size().width/2; // canvas centre x coord
    y0 = size().height/2; // canvas centre y coord

    old_x=0;
    old_y=0;

    gridUnit = Math.min(size().width, size().height)/grid_count;

    gridScale = gridUnitWorldValue/gridUnit; // world units per pixel

    gridScaleInv = 1.0/gridScale;

    for (int i = 0; i < 3; i++)
      V[i].setColor(VectorColor[i]);

    setBackground(Color.white);
  }

  public void addNotify()
  {
    super.addNotify();

    System.out.println("DrawingRegion peer exists");
    // the canvas now has a peer, so its size is known

    gridUnit = Math.min(size().width, size().height)/grid_count;

    gridScale = gridUnitWorldValue/gridUnit; // world units per pixel

    gridScaleInv = 1.0/gridScale;
  }

  public Graphics getGraphics()
  {
    Graphics g=super.getGraphics(); // clipped to the size_xy square

    g.clipRect(0, 0, size_xy, size_xy);

    return g;
  }

  private void draw_XY_grid(Graphics g)
  {
    // Recomputed on each paint so the grid follows resizes. This uses integer division: a
    // 600-pixel short side gives gridUnit 10, gridScale 0.02 and gridScaleInv 50.
    gridUnit = Math.min(size().width, size().height)/grid_count;

    gridScale = gridUnitWorldValue/gridUnit; // world units per pixel

    gridScaleInv = 1.0/gridScale;

    x0 = size().width/2; // canvas centre x coord
    y0 = size().height/2; // canvas centre y coord

    int ylimit = size().height;
    int xlimit = size().width;

    int xcentre = xlimit/2;
    int ycentre = ylimit/2;

    g.setColor(Defs.axesColour);

    g.drawLine(xcentre, 0, xcentre, ylimit);

    g.drawLine(0, ycentre, xlimit, ycentre);

    // This is pixels per world unit: 10/0.2 gives 50, the radius of the unit circle. With the same
    // numbers piLength is about 157.
    int length = (int)Math.round(gridUnit/gridUnitWorldValue);
    // 0.707 approximates 1/sqrt(2), so the label sits near the circle's lower-left 45-degree
    // point.
    int offset = (int)Math.round(gridUnit/gridUnitWorldValue*.707);

    int piLength = (int)Math.round(gridUnit/gridUnitWorldValue*Math.PI);
    int piOffset = (int)Math.round(gridUnit/gridUnitWorldValue*Math.PI*.707);

    g.setFont(labelFont);
    g.setColor(Color.gray);
    g.drawOval(xcentre-length, ycentre-length, 2*length-1, 2*length-1);
    g.setColor(Color.gray);
    g.drawString("unit circle",  xcentre-offset+5, ycentre+offset-5);

    g.setColor(Color.gray);
    g.drawOval(xcentre-piLength, ycentre-piLength, 2*piLength-1, 2*piLength-1);
    g.setColor(Color.gray);
    g.drawString("pi",  xcentre-piOffset+5, ycentre+piOffset-5);

    g.drawString("imaginary",  xcentre+2, 15);
    g.drawString("real",  xlimit-28, ycentre-5);
  }

  public void paint(Graphics g)
  {
    update(g);
  }

  public void update(Graphics g)
  {
    // The whole size_xy square is cleared before drawing, which is why paint can simply delegate
    // here.
    g.clipRect(0, 0, size_xy, size_xy);
    g.setPaintMode();
    g.setColor(Color.white);
    g.fillRect(0, 0, size().width, size().height);
    draw_XY_grid(g);

    // Only the first N_vectors are drawn, so the result vector V[2] appears only once N_vectors is
    // 3.
    for(int i=0; i <N_vectors; i++)
    {
      V[i].initColor(g);
      V[i].drawThick(g);
    }
  }

  public void clear_all()
  {
    Graphics g=getGraphics(); // get the canvas graphic
    add_defined=false;

    while(N_vectors >0)
      N_vectors--;

    paint(g);
    g.dispose();
  }

  public void clear_last()
  {
    Graphics g=getGraphics(); // get the canvas graphic

    if(N_vectors ==3)
      add_defined=false;

    if(N_vectors >0)
      N_vectors--;

    paint(g);
    g.dispose();
  }

  public void hide2ndVector()
  {
    V[1].visibility(false);
  }

  public void show2ndVector()
  {
    V[1].visibility(true);
  }

  private ALMA_Complex toWorld(VectorLine z) // convert vector to world coords
  {
    // Screen y grows downward, so it is negated to make imaginary point up. With gridScale 0.02,
    // an endpoint 50 pixels right of and 50 above the centre gives 1+1i.
    return new ALMA_Complex((z.x2 -x0)*gridScale, -(z.y2 -y0)*gridScale);
  }

  private void toScreen(ALMA_Complex z, VectorLine v) // convert world coords to vector
  {
    int x,y;

    // A NaN or infinite result collapses the vector to zero length at the origin instead of giving
    // an unusable screen point.
    if(z.isInfinite() ||z.isNaN()) // shouldn't happen, but be careful
      {
	x=x0;
	y=y0;
      }
    else
      {
	x=(int)Math.round(z.re()*gridScaleInv)+x0; // (x,y) Cartesian screen coords
	y=(int)Math.round(-z.im()*gridScaleInv)+y0;
      }

    v.set(x0, y0, x, y);
  }

  private void myOp(VectorLine z1, VectorLine z2, int op, VectorLine v)
  {
    ALMA_Complex z;
    ALMA_Complex c1 = toWorld(z1);
    ALMA_Complex c2 = toWorld(z2);

    // Cases are the Defs codes that setOp matches. Unary ops read only c1, and scale uses only
    // the real part of c2. Any other code, including Defs.none, gives i.
    switch(op)
      {
      case(Defs.abs):
	z = ALMA_Complex.cart(c1.abs(),0.0);
	break;
      case(Defs.acos):
	z = c1.acos();
	break;
      case(Defs.acosh):
	z = c1.acosh();
	break;
      case(Defs.add):
	z = c1.add(c2);
	break;
      case(Defs.arg):
	z = ALMA_Complex.cart(c1.arg(),0.0);
	break;
      case(Defs.asin):
	z = c1.asin();
	break;
      case(Defs.asinh):
	z = c1.asinh();
	break;
      case(Defs.atan):
	z = c1.atan();
	break;
      case(Defs.atanh):
	z = c1.atanh();
	break;
      case(Defs.conj):
	z = c1.conj();
	break;
      case(Defs.cos):
	z = c1.cos();
	break;
      case(Defs.cosec):
	z = c1.cosec();
	break;
      case(Defs.cosh):
	z = c1.cosh();
	break;
      case(Defs.cot):
	z = c1.cot();
	break;
      case(Defs.div):
	z = c1.div(c2);
	break;
      case(Defs.exp):
	z = c1.exp();
	break;
      case(Defs.im):
	z = ALMA_Complex.cart(0.0,c1.im());
	break;
      case(Defs.log):
	z = c1.log();
	break;
      case(Defs.mul):
	z = c1.mul(c2);
	break;
      case(Defs.neg):
	z = c1.neg();
	break;
      case(Defs.norm):
	z = ALMA_Complex.cart(c1.norm(),0.0);
	break;
      case(Defs.pow):
	z = ALMA_Complex.pow(c1,c2);
	break;
      case(Defs.re):
	z = ALMA_Complex.cart(c1.re(),0.0);
	break;
      case(Defs.scale):
	z = c1.scale(c2.re());
	break;
      case(Defs.sec):
	z = c1.sec();
	break;
      case(Defs.sin):
	z = c1.sin();
	break;
      case(Defs.sinh):
	z = c1.sinh();
	break;
      case(Defs.sqrt):
	z = c1.sqrt();
        break;
      case(Defs.sub):
	z = c1.sub(c2);
	break;
      case(Defs.tan):
	z = c1.tan();
	break;
      case(Defs.tanh):
	z = c1.tanh();
	break;
      default:
	z = ALMA_Complex.i;
      }

    // The panels always show the operands and result in world units, even for unary ops where c2
    // is unused.
    this.z1.set(c1);
    this.z2.set(c2);
    this.z3.set(z);

    toScreen(z, v);
  }

  public void setOp(String operation)
  {  
    // Each op code equals the Defs.string index it is matched against. Two-operand ops show the
    // second panel and vector; the rest hide them.
    if(operation.equals(Defs.string[Defs.pow]))
      {
	op = Defs.pow;
	z2.show();
	show2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.re]))
      {
	op = Defs.re;
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.im]))
      {
	op = Defs.im;
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.norm]))
      {
	op = Defs.norm;
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.abs]))
      {
	op = Defs.abs;
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.arg]))
      {
	op = Defs.arg;
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.neg]))
      {
	op = Defs.neg;
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.conj]))
      {
	op = Defs.conj;
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.scale]))
        {
	op = Defs.scale;
	z2.show();
	show2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.add]))
        {
	op = Defs.add;
	z2.show();
	show2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.sub]))
        {
	op = Defs.sub;
	z2.show();
	show2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.mul]))
        {
	op = Defs.mul;
	z2.show();
	show2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.div]))
        {
	op = Defs.div;
	z2.show();
	show2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.sqrt]))
        {
	op = Defs.sqrt;
	z2.hide();
	hide2ndVector();
      }
// exp, log
    else if(operation.equals(Defs.string[Defs.exp]))
        {
	op = Defs.exp; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.log]))
        {
	op = Defs.log; 
	z2.hide();
	hide2ndVector();
      }

// trig
    else if(operation.equals(Defs.string[Defs.sin]))
        {
	op = Defs.sin; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.cos]))
        {
	op = Defs.cos; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.tan]))
        {
	op = Defs.tan; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.cosec]))
        {
	op = Defs.cosec; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.sec]))
        {
	op = Defs.sec; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.cot]))
        {
	op = Defs.cot; 
	z2.hide();
	hide2ndVector();
      }

// hyperbolic trig //
    else if(operation.equals(Defs.string[Defs.sinh]))
      {
	op = Defs.sinh; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.cosh]))
      {
	op = Defs.cosh;
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.tanh]))
      {
	op = Defs.tanh;
	z2.hide();
	hide2ndVector();
      }

// inverse trig
    else if(operation.equals(Defs.string[Defs.asin]))
      {
	op = Defs.asin; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.acos]))
      {
	op = Defs.acos; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.atan]))
      {
	op = Defs.atan; 
	z2.hide();
	hide2ndVector();
      }

// inverse hyperbolic trig //
    else if(operation.equals(Defs.string[Defs.asinh]))
      {
	op = Defs.asinh; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.acosh]))
      {
	op = Defs.acosh; 
	z2.hide();
	hide2ndVector();
      }
    else if(operation.equals(Defs.string[Defs.atanh]))
      {
	op = Defs.atanh; 
	z2.hide();
	hide2ndVector();
      }

    else
      {
	// myOp maps Defs.none to its default, so the result becomes i while all three panels are
	// hidden.
	op = Defs.none; // disable all operations
	z1.hide();
	z2.hide();
	z3.hide();
      }
  }

  public void set_sum_vector() // sets result vector end points
  {
    VectorLine v = V[2]; // result vector
   
    myOp(V[0], V[1], op, v);

    v.setName("Hello World!");
    
    // This must follow myOp, which sets v's endpoint. Each segment runs from an operand tip to the
    // result tip.
    L[0].set(V[0].x2, V[0].y2, v.x2, v.y2, Color.black);
    L[1].set(V[1].x2, V[1].y2, v.x2, v.y2, Color.black);
  }

  public void draw_add(Graphics g)
  {
    VectorLine v = V[2]; // result vector
   
    v.initColor(g);

    v.drawThick(g);
  }

  public void add_vectors() // draws result vector
  {
    Graphics g=getGraphics(); // get the canvas graphic

    set_sum_vector();
    draw_add(g); // draw the result vector
    g.dispose();
  }

  public String MyConversion(double v)
  {
    // Rounds to one decimal, with halves going upward: 1.26 gives 1.3, and -1.25 gives -1.2.
    return Double.toString(Math.round(10*v)/10.0);
  }

// Returns the mouse button number corresponding to the event.
// The return value is 1, 2, or 3.
  public int whichMouseButton(Event evt)
  {
    int button = 1;
    // Non-primary buttons arrive as modifier bits. META is checked first, so an event carrying
    // both bits counts as 2.
    if ((evt.modifiers & Event.META_MASK) != 0)
      button = 2;
    else if ((evt.modifiers & Event.ALT_MASK) != 0)
      button = 3;
    return button;
  }

  /**
   * The range is inclusive, so upperLimit itself, one past the last pixel, is allowed.
   */
  private int clipCoord(int x, int upperLimit) // clip the coordinate to 0..upperLimit
  {
    if (x < 0)
        return 0;
    else if (x > upperLimit)
        return upperLimit;
    else
        return x;
  }

  public boolean mouseDown(Event evt, int x, int y)
  {    
    System.out.println("DrawingRegion.mouseDown " + evt
	       + " x= " + x
	       + " y= " + y
	       );

// define catch region
    int d0 = 1000, d1 = 1000;
    int clickX = x, clickY = y;

    Graphics g; // the graphics

    if (whichMouseButton(evt) != 1)
        return true;
 
    clickX = clipCoord(clickX, size().width); // clip x to range 0 to upperLimit
    clickY = clipCoord(clickY, size().height); // clip y to range 0 to upperLimit

    // N_vectors 0 or 1 means the next operand is being placed. 2 means both operands exist, and 3
    // means the result is shown as well.
    if(N_vectors < 2) // `` select vector'' is in effect
      {
	g=getGraphics(); // get the canvas graphic

	//// update things ////
	V[N_vectors].set(x0, y0, clickX, clickY); // update current vector	
	g.setColor(Color.black);
	V[N_vectors].draw(g); // draw the current vectors
	g.dispose();
      }
    else if(N_vectors ==2 || N_vectors ==3) // `` reposition vector'' is in effect
      {
	// determine which vector is being moved
	// currently this `catch' is `circular' in nature
	// (squared distance to the endpoint against CATCH_RADIUS)

	// `` detect and `catch' vector endpoints''

	d0 = (evt.x - V[0].x2)*(evt.x - V[0].x2) + (evt.y - V[0].y2)*(evt.y - V[0].y2);
	d1 = (evt.x - V[1].x2)*(evt.x - V[1].x2) + (evt.y - V[1].y2)*(evt.y - V[1].y2);
	//// update things ////

	g=getGraphics(); // get the canvas graphic

	// CATCH_RADIUS is compared with a squared distance, so a press catches an endpoint within 10
	// pixels; on a tie V[0] wins. The raw evt coordinates are used here, not the clipped ones.
	if((d0<=d1 && d0<CATCH_RADIUS)) // which vector to move?
	  {
	    V[0].make_alive();
	    
	    // Erasing in white with the thick stroke removes the placed vector, which is then redrawn
	    // thin while caught. The grid is redrawn afterwards because the white erase cuts through
	    // the axes and circles.
	    g.setColor(Color.white);
	    
	    V[0].drawThick(g); // erase current vector

	    V[0].initColor(g);

	    V[0].draw(g);

	    if(N_vectors==3)
	    {
 	      V[2].make_alive();
	    
	      g.setColor(Color.white);
	    
	      V[2].drawThick(g); // erase current result vector

	      V[2].initColor(g);

	      V[2].draw(g);
	    }
	    
	    old_x = V[0].x2;
	    old_y = V[0].y2;

	    draw_XY_grid(g); // when erasing
	  }
	else if(d1<CATCH_RADIUS)
	  {
	    V[1].make_alive();

	    g.setColor(Color.white);
	    
	    V[1].drawThick(g); // erase current vector

	    V[1].initColor(g);

	    V[1].draw(g);

	    if(N_vectors==3)
	    {
 	      V[2].make_alive();
	    
	      g.setColor(Color.white);
	    
	      V[2].drawThick(g); // erase current result vector

	      V[2].initColor(g);

	      V[2].draw(g);
	    }
	    
	    old_x = V[1].x2;
	    old_y = V[1].y2;

	    draw_XY_grid(g); // when erasing
	  }

	g.dispose();
      }

    return true;
  }

  public boolean mouseUp(Event evt, int x, int y)
  {
    Graphics g; // the graphics

    System.out.println("DrawingRegion.mouseUp " + evt
		       + " x= " + x
		       + " y= " + y
		       );

    //// get the mouse button number ////

    if (whichMouseButton(evt) != 1)
        return true;

    int clickX = x, clickY = y;

    clickX = clipCoord(clickX, size().width); // clip x to range 0 to upperLimit
    clickY = clipCoord(clickY, size().height); // clip y to range 0 to upperLimit

    if(N_vectors < 2) // `` select vector'' is in effect
      {
	//// update things ////

	g=getGraphics(); // get the canvas graphic

	V[N_vectors].set(x0, y0, clickX, clickY); // update current vector
	V[N_vectors].setColor(VectorColor[N_vectors]);
	V[N_vectors].initColor(g);

	V[N_vectors].drawThick(g); // draw the current vectors
	g.dispose();
	// Incrementing before the checks below lets one release both place the second vector and
	// compute the result, taking N_vectors from 1 to 2 to 3 in a single call.
	N_vectors++;
      }

    if(N_vectors ==2 || N_vectors ==3) // `` reposition vector'' is in effect
      {
	// release any caught vector
	for(int i=0; i< 2; i++)
	  {
	    // Releasing a caught vector ends the drag and repaints fully, which redraws every vector
	    // thick in its own colour.
	    if(V[i].is_alive == true)
	      {
		V[i].make_dead();
		if(N_vectors==3)
		  V[2].make_dead();

		repaint();
	      }
	  }
      }

    if(N_vectors ==2)
      {
	add_vectors(); // computes and draws result vector at end points of V[2]
	N_vectors++;
	add_defined = true;
      }

    return true;
  }

  public boolean mouseDrag(Event evt, int x, int y)
  {
    Graphics g; // the graphics

    int clickX = x, clickY = y; // screen coordinates of click

    //// get the mouse button number ////

    if (whichMouseButton(evt) != 1)
      return true;

    clickX = clipCoord(clickX, size().width); // clip x to range 0 to upperLimit
    clickY = clipCoord(clickY, size().height); // clip y to range 0 to upperLimit

    if(N_vectors <2)
      {
	//// update things ////

	g=getGraphics(); // get the canvas graphic
	g.setColor(Color.black);
        g.setXORMode(Color.white);

	// Drawing the same line again in XOR mode restores the pixels under it, so this erases the
	// previous position without a full repaint. The second XOR draw below shows the new position.
	V[N_vectors].draw(g); // erase current vector

    	g.setPaintMode();
	g.setColor(Color.white);

	V[N_vectors].set(x0, y0, clickX, clickY); // update current vector

        V[N_vectors].initColor(g);

	g.setColor(Color.black);
        g.setXORMode(Color.white);

	V[N_vectors].draw(g); // draw the current vectors
	g.dispose();
      }
    else if(N_vectors ==2 || N_vectors ==3) // `` reposition vector'' is in effect
      {
	  for(int i=0; i< 2; i++)
	  {
	    if(V[i].is_alive == true)
	      {
		g=getGraphics(); // get the canvas graphic
		g.setColor(Color.black);
		g.setXORMode(Color.white);
		V[i].draw(g); // erase current vectors
		if(N_vectors==3)
		  V[2].draw(g); // erase current result vector
    		g.setPaintMode();
		g.setColor(Color.white);

		V[i].set(x0, y0, clickX, clickY); // update current vector
		if(N_vectors==3)
		  {
		    // While a result is shown, it is recomputed on every drag step, and the panels update
		    // with it.
		    myOp(V[0], V[1], op, V[2]);

		    L[0].set(V[0].x2, V[0].y2, V[2].x2, V[2].y2, Color.black);
		    L[1].set(V[1].x2, V[1].y2, V[2].x2, V[2].y2, Color.black);
		  }

		V[i].initColor(g);

		g.setColor(Color.black);
		g.setXORMode(Color.white);

		V[i].draw(g); // draw the current vectors
		if(N_vectors==3)
		  V[2].draw(g); // draw the result vector
		g.dispose();
	      }
	  } 
      }
    return true;
  }
}
