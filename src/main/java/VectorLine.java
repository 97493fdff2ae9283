import java.awt.Color;
import java.awt.Graphics;

/** VectorLine class
 *
 * An extension of the LineSegment class  
 *  Vector plotting is implemented here
 * 
 */
public class VectorLine extends LineSegment {
  protected boolean is_alive; /**< A boolean used to determine whether or not the
  			  vector is active */
  protected boolean is_visible; /**< A boolean used to determine whether or not
			    the vector is shown on the screen */
  protected Color dead_color; /**< The default color of the vector */
  protected Color live_color; /**< The color that the vector turns when made 
				active */
  protected VectorArrow arrowhead; /**< The arrowhead that is added to the end of
				    the vector */
  protected String name;
  protected double X,Y;  
  protected double Magnitude;
  protected double Theta;

  /** Constructor
   * Sets up the default look and state of the vector and its arrowhead
   */  
  VectorLine(){
    super();
    System.out.println(this.getClass().getName());
    /* Set up the look of this vector and it's arrowhead */
    live_color = Color.black;
    is_alive = false;
    is_visible = true;
    
    arrowhead = new VectorArrow();
    name = "";
    
    Theta = 0;
    
    Magnitude = 0;
    
    Y=0;
    X=0;
  }
  /**Constructor
   *
   * @param new_x1 The x-coordinate of the beginning point of the vector
   * @param new_y1 The y-coordinate of the beginning point of the vector
   * @param new_x2 The x-coordinate of the ending point of the vector
   * @param new_y2 The y-coordinate of the ending point of the vector
   * @param new_color The color of the vector
   *
   * Sort of like an override for the LineSegment constructor */
  VectorLine(int new_x1, int new_y1, int new_x2, int new_y2, Color new_color){
    this();
    // this() must run first so the arrowhead exists before it is set. super.set is called
    // directly, which skips the visibility check in this class's set.
    super.set(new_x1, new_y1, new_x2, new_y2,new_color);  
    System.out.println(this.getClass().getName());
    
    arrowhead.set(new_x1,new_y1,new_x2,new_y2);
  } 
  /** Constructor
   *
   * @param new_x1 The x-coordinate of the beginning point of the vector
   * @param new_y1 The y-coordinate of the beginning point of the vector
   * @param new_x2 The x-coordinate of the ending point of the vector
   * @param new_y2 The y-coordinate of the ending point of the vector
   *
   * Sort of like an override for the LineSegment constructor */
  VectorLine(int new_x1, int new_y1, int new_x2, int new_y2){ 
    this();
    super.set(new_x1, new_y1, new_x2, new_y2);  
    System.out.println(this.getClass().getName());
    
    arrowhead.set(new_x1,new_y1,new_x2,new_y2);
  }
  /** make_alive
   * Sets the boolean is_alive to true and sets the color of the vector to
   * live_color. dead_color retains the previous value of the vector's color.
   */
  public void make_alive(){
    dead_color = getColor();
    is_alive = true;
    setColor(live_color);
  }
  /** make_dead
   * Sets the boolean is_alive to false and sets the vector's color to
   * dead_color.
   */
  public void make_dead(){
    // dead_color stays null until make_alive runs, so this guard keeps a vector that was never
    // activated from being set to it.
    if(is_alive){
      setColor(dead_color);
      is_alive = false;
    }
  }
  /** isVisible
   * A get method for the is_visible member
   */ 
  public boolean isVisible(){
    return is_visible;
  }  
  /** visibility
   * A set method for the is_visible member
   */ 
  public void visibility(boolean is){
    is_visible = is;
  }
  
  /** set
   * @param new_x1 The x-coordinate of the beginning point of the vector
   * @param new_y1 The y-coordinate of the beginning point of the vector
   * @param new_x2 The x-coordinate of the ending point of the vector
   * @param new_y2 The y-coordinate of the ending point of the vector
   *
   * Override of LineSegment's set function, but it also checks to see if the
   * vector is visible beforehand.
   */
  public void set(int new_x1, int new_y1, int new_x2, int new_y2){
    // While hidden, new coordinates are dropped, so the vector reappears at its old position until
    // set is called again.
    if(is_visible){
      super.set(new_x1, new_y1, new_x2, new_y2);
      arrowhead.set(new_x1, new_y1, new_x2, new_y2);
    }
  }
  
  /* Computes the components, magnitude and angle (in degrees) of the vector,
     scaled down by the given factor; screen y grows downwards, so it is flipped */
  public void setMagnitudeTheta(int scale){
        
    // scale must be non-zero. With zero the results become infinite or NaN rather than throwing.
    X = ((double)(x2 - x1)/scale);
    Y = ((double)(y1 - y2)/scale);
    
    Magnitude = Math.sqrt( (X*X) + (Y*Y) );
    
    // Only the first-quadrant angle is taken here, and the branches below move it into the range
    // above -180 up to 180, as atan2 would in degrees. With scale 10, X -3 and Y -4 give Magnitude
    // 5, a base angle of 53.13 and Theta -126.87. X and Y both zero give a NaN Theta.
    Theta = Math.atan(Math.abs(Y/X))*180/Math.PI;
    
    if(Y < 0){
      if(X >= 0){Theta = -Theta;}
      else Theta = Theta - 180;
    }
    else{
      if(X < 0){Theta = 180 - Theta;}
    }
  }
  
  /**
   * Theta and Magnitude are only refreshed by setMagnitudeTheta, not by set.
   */
  public double getTheta(){
    return Theta;
  }
  
  public double getMagnitude(){
    return Magnitude;
  }
  
  public void setName(String new_name){
    name = new_name;
  }
	/** drawThick
   * \param g The Graphics used to draw the vector
   *
   * A possibly inferior attempt to draw the vector with thickness
   * It draws the line nine times, shifted by up to one pixel in each
   * direction, and then draws a filled arrowhead.
   */
  public void drawThick(Graphics g){
    if(is_visible){
      for(int i = -1; i <= 1; i++)
	for(int j = -1; j <= 1; j++)
	  g.drawLine(x1 + i, y1 + j, x2 + i, 
		     y2 + j);
      arrowhead.drawThick(g);
    }
  }
	/** draw
   * \param g The Graphics used to draw the vector
   *
   * Draws the line once and then draws an arrowhead
   */
  public void draw(Graphics g){
    if(is_visible){
      g.drawLine(x1, y1, x2, y2);
      arrowhead.draw(g);
    }
  }
}
