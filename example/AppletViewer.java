// Stands in for the applet host (a browser or an applet viewer), which no package served here
// runs on this JDK. It does the host's part and no more: name=value arguments are the applet's
// <param> values, width and height size it, showStatus writes to the line under it.
//
//   java -cp target/classes example/AppletViewer.java size_xy=600 width=600 height=660 backgr=ffffff

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

@SuppressWarnings({"removal", "deprecation", "unchecked"})
public class AppletViewer extends Frame implements AppletStub, AppletContext
{
  Hashtable params = new Hashtable();

  Applet applet = new SeeComplex();

  Label status = new Label();

  public static void main(String args[])
  {
    new AppletViewer(args);
  }

  AppletViewer(String args[])
  {
    super("SeeComplex");

    for(int i=0; i<args.length; i++)
      {
	int eq = args[i].indexOf('=');
	if(eq > 0)
	  params.put(args[i].substring(0, eq).toLowerCase(), args[i].substring(eq+1));
      }

    int width = Integer.parseInt(getParameter("width") == null ? "640" : getParameter("width"));
    int height = Integer.parseInt(getParameter("height") == null ? "680" : getParameter("height"));

    applet.setStub(this);

    add("Center", applet);
    add("South", status);

    pack(); // the peer gives the insets
    Insets in = insets();
    resize(in.left + width + in.right,
	   in.top + height + status.preferredSize().height + in.bottom);
    show();

    applet.init();
    applet.start();
    validate();
  }

  public boolean handleEvent(Event evt)
  {
    if(evt.id == Event.WINDOW_DESTROY)
      {
	applet.stop();
	applet.destroy();
	System.exit(0);
      }
    return super.handleEvent(evt);
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return null; }
  public URL getCodeBase() { return null; }
  public String getParameter(String name) { return (String)params.get(name.toLowerCase()); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) {}

  // AppletContext
  public void showStatus(String text) { status.setText(text); }
  public AudioClip getAudioClip(URL url) { return null; }
  public Image getImage(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration getApplets() { return null; }
  public void showDocument(URL url) {}
  public void showDocument(URL url, String target) {}
  public void setStream(String key, InputStream stream) {}
  public InputStream getStream(String key) { return null; }
  public Iterator getStreamKeys() { return null; }
}
