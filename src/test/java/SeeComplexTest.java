/*
 * Runs a SeeComplex applet in a Frame, answers its stub and context calls through a dynamic proxy,
 * and checks the operation list, the three number panels and the drawing plane. start wires the
 * applet and pulls its parts out by component position; the helpers then turn world coordinates
 * into pixels around the region's origin, synthesize mouse, item and action events, and read the
 * panels' text fields. Most tests begin with start, and close disposes the frame after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Drives SeeComplex through its 1.0 handlers, with the test doing the applet host's part. */
public class SeeComplexTest
{
  Frame frame = new Frame();
  SeeComplex applet;
  DrawingRegion region;
  ComplexPanel z1, z2, z3;
  Choice ops;
  /**
   * The last text the applet passed to showStatus, recorded by the proxy.
   */
  String status;

  void start(String... params)
  {
    // Each parameter must contain '='; it is split at the first one, and keys are kept exactly as
    // given.
    Hashtable<String, String> values = new Hashtable<>();
    for (String p : params)
      values.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
    applet = new SeeComplex();
    // getParameter looks the name up and gives null when it is absent, getAppletContext returns
    // the proxy itself so that showStatus calls come back here, and any other call gets null.
    applet.setStub((AppletStub)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, m, a) ->
          m.getName().equals("getParameter") ? values.get(a[0])
          : m.getName().equals("getAppletContext") ? proxy
          : m.getName().equals("showStatus") ? (status = (String)a[0]) : null));
    frame.add(applet);
    frame.setSize(640, 680);
    frame.show();
    applet.init();
    applet.start();
    frame.validate();
    // Parts are found by position: child 0 of the applet is the plane, and the first child of
    // child 1 holds z1, the operation Choice, z2 and, at index 4, z3.
    region = (DrawingRegion)applet.getComponent(0);
    Container p = (Container)((Container)applet.getComponent(1)).getComponent(0);
    z1 = (ComplexPanel)p.getComponent(0);
    ops = (Choice)p.getComponent(1);
    z2 = (ComplexPanel)p.getComponent(2);
    z3 = (ComplexPanel)p.getComponent(4);
    region.update(region.getGraphics()); // the first paint, as the window is shown
  }

  @After
  public void close()
  {
    frame.dispose();
  }

  // pixels of a world length: 0.2 world units per grid unit of the smaller side / 60 px
  int pixels(double world)
  {
    // min/60 is integer division before the multiplication: with a smaller side of 600, 10 px per
    // grid unit, so one world unit is 1/0.2*10 = 50 px.
    return (int)Math.round(world / 0.2 * (Math.min(region.size().width, region.size().height) / 60));
  }

  int x(double re)
  {
    return region.x0 + pixels(re);
  }

  int y(double im)
  {
    // Screen y grows downward, so positive imaginary parts go up from y0.
    return region.y0 - pixels(im);
  }

  void mouse(int id, int button, int x, int y)
  {
    region.dispatchEvent(new MouseEvent(region, id, 0, InputEvent.getMaskForButton(button), x, y, 1, false, button));
  }

  void place(double re, double im)
  {
    // The press lands one grid unit up and right of the origin and the drag passes the midpoint;
    // the tests expect the release point to become the vector's tip.
    mouse(MouseEvent.MOUSE_PRESSED, 1, x(0.2), y(0.2));
    mouse(MouseEvent.MOUSE_DRAGGED, 1, x(re / 2), y(im / 2));
    mouse(MouseEvent.MOUSE_RELEASED, 1, x(re), y(im));
  }

  void pick(String operation)
  {
    ops.select(operation);
    // Choice.select does not fire an item event by itself, so one is dispatched for the applet's
    // handler to run.
    ops.dispatchEvent(new ItemEvent(ops, ItemEvent.ITEM_STATE_CHANGED, operation, ItemEvent.SELECTED));
  }

  void enter(TextField field, String text)
  {
    field.setText(text);
    // setText does not fire an action, so one is dispatched as if Enter had been pressed.
    field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
  }

  static void assertShows(String number, ComplexPanel z)
  {
    assertEquals(number, z.reF.getText() + " " + z.imF.getText());
  }

  Object field(String name) throws Exception
  {
    // Reads fields that SeeComplex keeps to itself, by reflection.
    Field f = SeeComplex.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(applet);
  }

  @Test
  public void startShowsPanelsTheListAndThePlane() throws Exception
  {
    start();
    // The Choice must hold LAST+1 items, with item i equal to Defs.string[i].
    assertEquals(Defs.LAST + 1, ops.countItems());
    for (int i = Defs.FIRST; i <= Defs.LAST; i++)
      assertEquals(Defs.string[i], ops.getItem(i));
    assertEquals("add", ops.getSelectedItem());
    assertShows("+0.00 +0.00", z3);
    assertTrue(z1.reF.isEditable() && z2.imF.isEditable() && z2.isVisible());
    assertFalse(z3.reF.isEditable() || z3.imF.isEditable());
    assertEquals(Defs.greyColour, z3.reF.getBackground());
    int side = Math.min(applet.size().width, applet.size().height);
    // With no size_xy parameter the expected size is the smaller side rounded down to a multiple
    // of 40, so 630 would give 600.
    assertEquals(side - side % 40, field("size_xy"));
    assertEquals(Color.black, field("myBackground"));
    assertEquals(Color.green, field("ButtonColor"));
  }

  @Test
  public void parametersAreReadOrFallBack() throws Exception
  {
    start("size_xy=630", "backgr=ff00ff", "buttoncolor=#00ff00");
    // 630 is expected back as 600; ff00ff is read as hex red 255, green 0, blue 255.
    assertEquals(600, field("size_xy"));
    assertEquals(new Color(255, 0, 255), field("myBackground"));
    assertEquals(Color.green, field("ButtonColor"));
    // A null or non-decimal value ("ff") gives the fallback 7.
    assertEquals(7, applet.import_integer_parameter(null, 7));
    assertEquals(7, applet.import_integer_parameter("ff", 7));
    assertEquals(640, applet.import_integer_parameter("640", 7));
    assertEquals(Color.black, applet.import_color(null, Color.black));
  }

  @Test
  public void placingTwoVectorsShowsTheirSum()
  {
    start();
    place(1, 0.5);
    assertEquals(1, region.N_vectors);
    place(0.5, -1);
    // Two operands and their result make three vectors.
    assertEquals(3, region.N_vectors);
    assertShows("+1.00 +0.50", z1);
    assertShows("+0.50 -1.00", z2);
    // (1+0.5i) + (0.5-i) = 1.5-0.5i.
    assertShows("+1.50 -0.50", z3);
    assertEquals(x(1.5), region.V[2].x2);
    assertEquals(y(-0.5), region.V[2].y2);
  }

  @Test
  public void choosingAnOperationRecomputesAtOnce()
  {
    start();
    place(1, 0.5);
    place(0.5, -1);
    pick("mul");
    // (1+0.5i)(0.5-i) = 0.5 - i + 0.25i + 0.5 = 1-0.75i.
    assertShows("+1.00 -0.75", z3);
    assertTrue(z2.isVisible() && region.V[1].isVisible());
    pick("conj");
    // conj takes only z1, giving 1-0.5i, and hides the second operand and its vector.
    assertShows("+1.00 -0.50", z3);
    assertFalse(z2.isVisible() || region.V[1].isVisible());
  }

  @Test
  public void setOpShowsTheSecondOperandForTwoOperandOperationsOnly()
  {
    ComplexPanel a = new ComplexPanel(), b = new ComplexPanel(), c = new ComplexPanel();
    DrawingRegion r = new DrawingRegion(a, b, c);
    // Going from LAST down makes each setOp follow a different previous operation; op must equal
    // the name's index in Defs.string.
    List<String> two = Arrays.asList("add", "sub", "mul", "div", "pow", "scale");
    for (int i = Defs.LAST; i >= Defs.FIRST; i--)
      {
	r.setOp(Defs.string[i]);
	assertEquals(Defs.string[i], i, r.op);
	assertEquals(Defs.string[i], two.contains(Defs.string[i]), b.isVisible());
	assertEquals(Defs.string[i], two.contains(Defs.string[i]), r.V[1].isVisible());
      }
    // An unknown name is expected to give Defs.none and hide the first and result panels.
    r.setOp("nothing");
    assertEquals(Defs.none, r.op);
    assertFalse(a.isVisible() || c.isVisible());
  }

  @Test
  public void draggingATipMovesTheResult()
  {
    start();
    place(1, 0.5);
    place(0.5, -1);
    // 3 px right and 3 up from V[0]'s tip is about 4.2 px away, so V[0] is caught; dragging it to
    // 2+0i makes the sum 2.5-1i.
    mouse(MouseEvent.MOUSE_PRESSED, 1, x(1) + 3, y(0.5) - 3);
    mouse(MouseEvent.MOUSE_DRAGGED, 1, x(2), y(0));
    assertTrue(region.V[0].is_alive);
    assertShows("+2.00 +0.00", z1);
    assertShows("+2.50 -1.00", z3);
    mouse(MouseEvent.MOUSE_RELEASED, 1, x(2), y(0));
    // Releasing ends the drag and restores V[0]'s colour, leaving z2 as it was.
    assertFalse(region.V[0].is_alive || region.V[2].is_alive);
    assertEquals(Defs.v0Colour, region.V[0].getColor());
    assertShows("+0.50 -1.00", z2);
  }

  @Test
  public void aPressCatchesATipCloserThanTenPixels()
  {
    start();
    place(1, 0.5);
    place(0.5, -1);
    // 6 and 8 px off is exactly 10 px, which must not catch; 6 and 7 px is about 9.2 px, which
    // catches V[1] only.
    mouse(MouseEvent.MOUSE_PRESSED, 1, x(0.5) + 6, y(-1) + 8); // 10 px away
    assertFalse(region.V[0].is_alive || region.V[1].is_alive);
    mouse(MouseEvent.MOUSE_PRESSED, 1, x(0.5) + 6, y(-1) + 7);
    assertFalse(region.V[0].is_alive);
    assertTrue(region.V[1].is_alive);
  }

  @Test
  public void otherMouseButtonsAreIgnored()
  {
    start();
    for (int button = 2; button <= 3; button++)
      {
	// Middle and right buttons must create no vector, and a right press on V[0]'s tip must not
	// catch it.
	mouse(MouseEvent.MOUSE_PRESSED, button, x(1), y(1));
	mouse(MouseEvent.MOUSE_DRAGGED, button, x(1), y(0));
	mouse(MouseEvent.MOUSE_RELEASED, button, x(1), y(0));
      }
    assertEquals(0, region.N_vectors);
    place(1, 0.5);
    place(0.5, -1);
    mouse(MouseEvent.MOUSE_PRESSED, 3, x(1), y(0.5));
    assertFalse(region.V[0].is_alive);
  }

  @Test
  public void enteringANumberDeliversItAndABadOneRollsBack()
  {
    start();
    place(1, 0.5);
    place(0.5, -1);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush makes each println reach the buffer at once; the panel is expected to print the
    // number it delivers, indented four spaces.
    System.setOut(new PrintStream(printed, true));
    try
      {
	enter(z1.imF, "2.5");
	assertTrue(printed.toString(), printed.toString().contains("    1.0+2.5i"));
	// "abc" does not parse; the panel must roll back to 1.00 and 0.50 and print the old number.
	enter(z1.reF, "abc");
      }
    finally
      {
	// Restoring in finally keeps a failed assertion from leaving System.out redirected for later
	// tests.
	System.setOut(out);
      }
    assertShows("+1.00 +0.50", z1);
    assertTrue(printed.toString(), printed.toString().contains("    1.0+0.5i"));
  }

  @Test
  public void enteringTheAppletShowsTheVersion()
  {
    start();
    // Cleared so that only the entered event can set it.
    status = null;
    region.dispatchEvent(new MouseEvent(region, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
    assertEquals("SeeComplex, 0.040 BETA kpr, Sat 28-Jun-97 6:40 am", status);
  }

  @Test
  public void aResultThatIsNotANumberKeepsThePanelAndGoesToTheOrigin()
  {
    start();
    place(1, 0.5);
    // A press and release at the origin with no drag gives a zero second operand, so the sum
    // equals z1 and div then divides by zero.
    mouse(MouseEvent.MOUSE_PRESSED, 1, x(0), y(0));
    mouse(MouseEvent.MOUSE_RELEASED, 1, x(0), y(0));
    assertShows("+1.00 +0.50", z3);
    pick("div");
    assertShows("+1.00 +0.50", z3);
    assertEquals(region.x0, region.V[2].x2);
    assertEquals(region.y0, region.V[2].y2);
  }
}
