/*
 * Stand-in for an applet viewer (none ships with Java 17), a short host example: it gives an
 * applet its code base (the program's classes), puts it in a frame, calls init() and start(), and
 * stop() and destroy() when that frame closes.
 * Start: java -cp target/classes host.AppletHost [applet class] [width] [height]
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    String name = args.length > 0 ? args[0] : "users.davidson.wochristian.stp.MultipleCoinToss_1.MultipleCoinTossApplet";
    Applet applet = (Applet) Class.forName(name).getDeclaredConstructor().newInstance();
    open(applet, args.length > 2 ? Integer.parseInt(args[1]) : 400, args.length > 2 ? Integer.parseInt(args[2]) : 400);
  }

  /** Runs the applet in a frame of the given size and returns that frame. */
  public static Frame open(Applet applet, int width, int height) throws Exception {
    URL codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String parameter) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int w, int h) {}
    });
    Frame frame = new Frame(applet.getClass().getSimpleName());
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    applet.init();
    applet.start();
    frame.setSize(width, height);
    frame.setVisible(true);
    return frame;
  }
}
