import java.awt.Graphics;

public class VectorArrow {
	
	int [] arrowX;  /**< The x-coordinate for each of the three arrowhead points */ 
	int [] arrowY;  /**< The y-coordinate for each of the three arrowhead points */
  
  /** Constructor
   * It builds the array for the vector arrowhead
   */
  VectorArrow(){
    super();
    System.out.println(this.getClass().getName());
    arrowX = new int[3];
    arrowY = new int[3];
    for(int i = 0; i < 3; i++){
      arrowX[i] = 0;
      arrowY[i] = 0;
    }
  }
	
  /** Set the vertices for the arrow
   * \param x1 The x-coordinate of the tail of the vector
   * \param y1 The y-coordinate of the tail of the vector
   * \param x2 The x-coordinate of the head of the vector
   * \param y2 The y-coordinate of the head of the vector
   *
   * It uses trigonometry to calculate the endpoints for each barb of the vector.
   *  Each barb is 12 pixels long and makes an angle of PI/10 with the shaft.
   */
  public void set(int x1, int y1, int x2, int y2){
    /* This calculates the direction  in which the vector is pointing */
    double dir = (Math.atan2((y1-y2),(x2-x1) ));
    
    final double barbLength = 12;
    final double barbAngle = (Math.PI/10);
    
    // Index 1 is the tip at the vector's head, and both draw and the filled triangle depend on
    // that order.
    arrowX[1] = x2;
    arrowY[1] = y2;
    
    // Screen y grows downward, hence the plus on y. For a vector pointing right (dir 0),
    // 12*cos(PI/10)=11.41 rounds to 11 and 12*sin(PI/10)=3.71 rounds to 4, so the barbs land at
    // (x2-11, y2+4) and (x2-11, y2-4).
    arrowX[0] = arrowX[1] - (int) Math.round(barbLength * Math.cos(dir + barbAngle));
    arrowY[0] = arrowY[1] + (int) Math.round(barbLength * Math.sin(dir + barbAngle));
 
    arrowX[2] = arrowX[1] - (int) Math.round(barbLength * Math.cos(dir - barbAngle));
    arrowY[2] = arrowY[1] + (int) Math.round(barbLength * Math.sin(dir - barbAngle));
  }

	public void drawThick(Graphics g){		
      g.fillPolygon(arrowX, arrowY, 3);
	}

	public void draw(Graphics g){		
    g.drawLine(arrowX[1],arrowY[1],arrowX[0],arrowY[0]);
    g.drawLine(arrowX[1],arrowY[1],arrowX[2],arrowY[2]);	
  }
};
