/*
 * Holds one segment as two integer endpoints plus a colour and draws it on an AWT Graphics.
 * Drawing never applies the colour itself, so callers call initColor first, then draw for a
 * one-pixel line or drawThick for a wider stroke.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class LineSegment
{
  protected int x1; // end points
  protected int y1;
  protected int x2;
  protected int y2;

  protected Color line_color; // line color

  LineSegment()
  {
    System.out.println(getClass().getName());
    x1=y1=x2=y2=0;
    line_color = Color.black;
  }

  LineSegment(int x1, int y1, int x2, int y2) // constructor
  {
    System.out.println(getClass().getName());
    this.x1=x1;
    this.y1=y1;
    this.x2=x2;
    this.y2=y2;
  }

  LineSegment(int x1, int y1, int x2, int y2, Color c) // constructor
  {
    System.out.println(getClass().getName());
    this.x1=x1;
    this.y1=y1;
    this.x2=x2;
    this.y2=y2;
    line_color = c;
  }

  public void set(int x1, int y1, int x2, int y2, Color c) // set endpoints
  {
    this.x1=x1;
    this.y1=y1;
    this.x2=x2;
    this.y2=y2;
    line_color = c;
  }

  public void set(int x1, int y1, int x2, int y2) // set endpoints
  {
    this.x1=x1;
    this.y1=y1;
    this.x2=x2;
    this.y2=y2;
  }

  /**
   * Returns a new Point on each call, so changing it does not move the segment.
   */
  public Point get1()
  {
    return new Point(x1, y1);
  }

  public Point get2()
  {
    return new Point(x2, y2);
  }

  public void setColor(Color c) // set line color
  {
    line_color = c;
  }

  public Color getColor()
  {
    return line_color;
  }

  public void initColor(Graphics g)
  {
    g.setColor(line_color);
  }

  public void draw(Graphics g)
  {
    g.drawLine(x1,y1,x2,y2);
  }

  public void drawThick(Graphics g)
  {
    // Nine copies shifted by -1, 0 and 1 in x and y give a stroke three pixels wide; for
    // (0,0)-(10,0) the copies cover y from -1 to 1.
    for(int i=-1; i<=1; i++)
      for(int j=-1; j<=1; j++)
	g.drawLine(x1+i,y1+j,x2+i,y2+j);
  }
}
