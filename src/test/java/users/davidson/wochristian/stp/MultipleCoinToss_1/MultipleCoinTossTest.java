/*
 * Drives the coin-toss program end to end through its real Swing components on a display, checking
 * its windows, controls, heads trace, applet embedding and shutdown. Each test builds the program
 * through start, the applet host or main, then acts on components on the event thread through edt
 * and type, and reads model fields and view elements back. Sleeps let the simulation loop thread
 * advance in real time between checks. closeWindows runs after every test and disposes every
 * window, so no test sees another's frames. Tests that change the JVM-wide security manager,
 * look-and-feel or "screen" property restore them in finally blocks.
 */
package users.davidson.wochristian.stp.MultipleCoinToss_1;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

import host.AppletHost;

/** The jobs of the program, run through its own classes under a display (Xvfb in CI). */
public class MultipleCoinTossTest {
  /**
   * Set by start or by the applet test; closeWindows reads it to stop the run.
   */
  private MultipleCoinToss model;
  private MultipleCoinTossView view;

  /**
   * Unlike Runnable, lets test lambdas throw checked exceptions.
   */
  interface Task { void run() throws Exception; }

  /**
   * Must not be called from the event thread, because invokeAndWait refuses to run there.
   */
  private static void edt(Task task) throws Exception {
    Exception[] failure = new Exception[1];
    // Exceptions are kept in the array and rethrown on the caller. A failed assertion is an Error,
    // so it escapes the lambda and reaches the caller wrapped by invokeAndWait.
    SwingUtilities.invokeAndWait(() -> { try { task.run(); } catch (Exception e) { failure[0] = e; } });
    if (failure[0] != null) throw failure[0];
  }

  /** Starts the model as main does, after main's look-up path for the coin images. */
  private void start(String... args) {
    // The path is added before the constructor runs, so the images and pages it loads can be
    // found.
    ResourceLoader.addSearchPath("users/davidson/wochristian/stp/");
    model = new MultipleCoinToss(args);
    view = model._view;
  }

  private static void type(JTextField field, String text) throws Exception {
    // postActionEvent fires the field's action listeners as Enter would. Because edt waits, the
    // change is done when type returns.
    edt(() -> { field.setText(text); field.postActionEvent(); });
  }

  /**
   * Only ImageIcon is supported. Tests match just the end of its description, the image file name.
   */
  private static String iconOf(JButton button) { return ((ImageIcon) button.getIcon()).getDescription(); }

  /**
   * Tests compare this count with model.t or with 1 after a reset.
   */
  private int tracePoints() { return view.numHeads.points.size(); }

  @After
  public void closeWindows() throws Exception {
    // After the window-closing tests model.x is already null, which is how a second _onExit is
    // skipped.
    if (model != null && model.x != null) model._onExit();
    // Also disposes description pages and the applet host frame.
    edt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  @Test
  public void startOpensBothWindowsWithTheFirstToss() throws Exception {
    start();
    edt(() -> {
      JFrame main = (JFrame) view.particleFrame, plot = (JFrame) view.plotFrame;
      assertTrue(main.isShowing() && plot.isShowing());
      assertEquals("Multiple Coin Toss", main.getTitle());
      assertEquals(new Dimension(400, 400), main.getSize());
      assertEquals(new Point(10, 4), main.getLocation());
      assertEquals("Cumulative Probability of Heads", plot.getTitle());
      assertEquals(new Dimension(400, 250), plot.getSize());
      assertEquals(new Point(10, 440), plot.getLocation());
      assertEquals(Color.PINK, view.box.color);
      assertEquals(-0.05, view.box.x, 1e-12);
      assertEquals(1.1, view.box.sizeX, 1e-12);
      assertEquals(50, view.imageSet.number);
      assertArrayEquals(model.x, view.imageSet.x, 0);
      assertArrayEquals(model.y, view.imageSet.y, 0);
      assertArrayEquals(model.images, view.imageSet.images);
      assertEquals("# heads = " + model.headsN, view.drawingPanel.blMessage);
      assertEquals("# tosses = 1", view.drawingPanel.brMessage);
      assertTrue(iconOf(view.startStopButton).endsWith("play.gif"));
      assertEquals("50", view.nField.getText());
      assertEquals("0.50", view.pField.getText());
      assertFalse(view.highspeedCheckBox.isSelected());
      assertEquals("Number of Tosses", view.plotPanel.titleX);
      assertEquals("Cumulative Probability of Heads", view.plotPanel.titleY);
      assertEquals(1, tracePoints());
      // The first point is (1, headsN / 50). For example, 27 heads gives (1, 0.54).
      assertArrayEquals(new double[] { 1, model.headsN / 50.0 }, view.numHeads.points.get(0), 1e-12);
    });
  }

  @Test
  public void playFlipsOnceASecondUntilPausedAgain() throws Exception {
    start();
    edt(() -> view.startStopButton.doClick());
    // Simulation.run steps once as soon as it starts and then sleeps 1000 / fps ms. At one frame a
    // second, t is expected near 4 after 2.5 s; the 3 to 5 range allows for timing jitter.
    Thread.sleep(2500);
    int[] t = new int[1];
    edt(() -> {
      assertTrue(model._simulation.isPlaying());
      assertTrue(iconOf(view.startStopButton).endsWith("pause.gif"));
      assertFalse(view.nField.isEditable() || view.pField.isEditable());
      assertTrue("t = " + model.t, model.t >= 3 && model.t <= 5);
      assertEquals("# tosses = " + model.t, view.drawingPanel.brMessage);
      assertEquals(model.t, tracePoints());
      // Pausing inside the same event-thread block means a frame already queued sees that its
      // thread was cleared and does nothing.
      view.startStopButton.doClick();
      assertTrue(model._isPaused());
      assertTrue(iconOf(view.startStopButton).endsWith("play.gif"));
      assertTrue(view.nField.isEditable());
      t[0] = model.t;
    });
    // Longer than one frame, so any frame after the pause would change t.
    Thread.sleep(1200);
    assertEquals(t[0], model.t);
  }

  @Test
  public void stepFlipsExactlyOnceThenPauses() throws Exception {
    start();
    edt(() -> {
      // Loop frames also run on the event thread, so none can come between these calls. Only
      // stepButton changes t here.
      view.startStopButton.doClick();
      int before = model.t;
      view.stepButton.doClick();
      assertEquals(before + 1, model.t);
      assertTrue(model._isPaused());
      assertEquals("# tosses = " + model.t, view.drawingPanel.brMessage);
    });
  }

  @Test
  public void resetTimeKeepsTheParametersAndRestartsTheTally() throws Exception {
    start();
    // Every coin is then expected to show heads, so after the reset the single toss gives sumHeads
    // 50, the default count.
    type(view.pField, "1");
    edt(() -> {
      view.stepButton.doClick();
      view.stepButton.doClick();
      view.resetTimeButton.doClick();
      assertEquals(1.0, model.p, 0);
      assertEquals(1, model.t);
      assertEquals(50, model.sumHeads);
      assertEquals(1, tracePoints());
      assertEquals("# tosses = 1", view.drawingPanel.brMessage);
      assertTrue(model._isPaused());
    });
  }

  @Test
  public void resetRestoresTheInitialValues() throws Exception {
    start();
    type(view.nField, "20");
    type(view.pField, "0.3");
    edt(() -> {
      // Turned on before the reset, so the reset must clear it.
      view.highspeedCheckBox.doClick();
      view.stepButton.doClick();
      view.resetButton.doClick();
      assertEquals(50, model.N);
      assertEquals(0.5, model.p, 0);
      assertFalse(model.highSpeed || view.highspeedCheckBox.isSelected());
      assertEquals("50", view.nField.getText());
      assertEquals("0.50", view.pField.getText());
      assertEquals(1, model.t);
      assertEquals(1, tracePoints());
    });
  }

  @Test
  public void nFieldSetsTheNumberOfCoinsWithinOneToAHundred() throws Exception {
    start();
    type(view.nField, "20");
    edt(() -> {
      assertEquals(20, model.N);
      assertEquals(20, model.x.length);
      assertEquals(20, view.imageSet.number);
      assertEquals(1, model.t);
      assertEquals(1, tracePoints());
    });
    // 500 is clamped to 100 and written back to the field, and 0 becomes 1. setVariable rejects
    // "abc" and "" because Double.valueOf throws, so N stays 1.
    type(view.nField, "500");
    assertEquals(100, model.N);
    assertEquals("100", view.nField.getText());
    type(view.nField, "0");
    assertEquals(1, model.N);
    type(view.nField, "abc");
    assertEquals(1, model.N);
    type(view.nField, "");
    assertEquals(1, model.N);
  }

  @Test
  public void pFieldIsClampedToZeroAndOne() throws Exception {
    start();
    // Clamped to 1.0 and shown with two decimals as "1.00".
    type(view.pField, "1.5");
    assertEquals(1.0, model.p, 0);
    assertEquals("1.00", view.pField.getText());
    edt(() -> view.stepButton.doClick());
    // At 1 every coin shows heads, and at 0 none does.
    assertEquals(model.N, model.headsN);
    type(view.pField, "-0.2");
    assertEquals(0.0, model.p, 0);
    edt(() -> view.stepButton.doClick());
    assertEquals(0, model.headsN);
  }

  @Test
  public void highSpeedRunsTenStepsTenTimesASecond() throws Exception {
    start();
    // Both clicks happen in one block, so the loop is already at high speed when it starts.
    edt(() -> { view.highspeedCheckBox.doClick(); view.startStopButton.doClick(); });
    assertTrue(model.highSpeed);
    Thread.sleep(1500);
    // Ten steps at ten frames a second would give about 150 in 1.5 s. The bound of 40 leaves room
    // for slow machines.
    assertTrue("t = " + model.t, model.t >= 40);
    edt(() -> view.highspeedCheckBox.doClick());
    int t = model.t;
    Thread.sleep(2100);
    assertFalse(model.highSpeed);
    // At one flip a second, 2.1 s gives two or three flips, plus possibly one fast frame that was
    // already queued.
    assertTrue("flips = " + (model.t - t), model.t - t <= 4);
  }

  @Test
  public void draggingACoinMovesItInTheModel() throws Exception {
    start();
    edt(() -> {
      DrawingPanel2D panel = view.drawingPanel;
      // Converts the coin's model position to pixels so the press lands on it.
      int i = model.N - 1, px = panel.xToPix(model.x[i]), py = panel.yToPix(model.y[i]);
      // dispatchEvent delivers the events right away, so the model has moved before the
      // assertions.
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, px + 30, py - 20, 1, false, MouseEvent.BUTTON1));
      assertEquals(panel.pixToX(px + 30), model.x[i], 1e-9);
      assertEquals(panel.pixToY(py - 20), model.y[i], 1e-9);
      assertEquals(model.x[i], view.imageSet.x[i], 0);
    });
  }

  @Test
  public void closingTheMainWindowEndsTheRunAndThePlotWindowOnlyHides() throws Exception {
    start();
    JFrame main = (JFrame) view.particleFrame, plot = (JFrame) view.plotFrame;
    // Closing the plot window only hides it; a non-null model.x shows the program is still
    // running.
    edt(() -> plot.dispatchEvent(new WindowEvent(plot, WindowEvent.WINDOW_CLOSING)));
    assertFalse(plot.isVisible());
    assertNotNull(model.x);
    int[] status = { -1 };
    // checkPermission allows everything. checkExit records the exit code and throws, so
    // System.exit cannot end the test JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override public void checkPermission(Permission permission) {}
      @Override public void checkExit(int code) { status[0] = code; throw new SecurityException("exit"); }
    });
    try {
      edt(() -> {
        // Playing first shows that closing the window also pauses the loop.
        view.startStopButton.doClick();
        // The SecurityException from checkExit comes out of the window's close handler here.
        try { main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)); } catch (SecurityException expected) {}
      });
    } finally {
      // Removed in finally so no later test runs under this manager.
      System.setSecurityManager(null);
    }
    assertEquals(0, status[0]);
    assertTrue(model._isPaused());
    assertNull(model.x);
    assertFalse(main.isDisplayable() || plot.isDisplayable());
  }

  @Test
  public void appletShowsTheModelInItsHostFrame() throws Exception {
    MultipleCoinTossApplet applet = new MultipleCoinTossApplet();
    // open calls init and start before the frame is shown.
    Frame host = AppletHost.open(applet, 400, 400);
    model = (MultipleCoinToss) applet._model;
    view = model._view;
    assertTrue(model._isApplet());
    edt(() -> {
      assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel, applet));
      // The main window's content is shown inside the applet, so its own frame stays hidden while
      // the plot still gets a window.
      assertFalse(view.particleFrame.isVisible());
      assertTrue(view.plotFrame.isShowing());
      view.stepButton.doClick();
      assertEquals(2, model.t);
    });
    type(view.nField, "20");
    // Called from the test thread; Simulation.reset waits for the event thread, so the values are
    // final on return.
    applet._reset();
    assertEquals(50, model.N);
    assertEquals(1, model.t);
    // The host's close handler runs stop, destroy and dispose, which must free the model and close
    // the plot.
    edt(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertNull(model.x);
    assertFalse(host.isDisplayable() || view.plotFrame.isDisplayable());
  }

  @Test
  public void rightClickMenuOpensEachDescriptionPage() throws Exception {
    start();
    edt(() -> {
      JPopupMenu menu = ((JComponent) ((JFrame) view.particleFrame).getContentPane()).getComponentPopupMenu();
      // The drawing panel inherits the content pane's menu, so both return the same object.
      assertSame(menu, view.drawingPanel.getComponentPopupMenu());
      // show rebuilds the entries from the description pages each time, so the count is only right
      // after showing.
      menu.show(view.drawingPanel, 10, 10);
      assertEquals(4, menu.getComponentCount());
      ((JMenuItem) menu.getComponent(0)).doClick();
    });
    // JEditorPane.setPage may load the page in the background; the wait gives it time.
    Thread.sleep(1000);
    edt(() -> {
      JFrame page = (JFrame) Arrays.stream(Window.getWindows())
          .filter(w -> w instanceof JFrame && "multiple_coin_toss".equals(((JFrame) w).getTitle())).findFirst().get();
      // The size given when the page was added with addDescriptionPage.
      assertEquals(new Dimension(749, 503), page.getSize());
      JEditorPane pane = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
      assertTrue(pane.getText().contains("tossed at once"));
    });
  }

  @Test
  public void everyListedResourceShips() {
    // Each path is looked up on the class path; a failure names the missing path.
    for (String path : MultipleCoinToss._getEjsResources()) assertNotNull(path, getClass().getClassLoader().getResource(path));
  }

  @Test
  public void commandLineSetsTheLookAndFeelAndTheVariables() throws Exception {
    LookAndFeel before = UIManager.getLookAndFeel();
    // EjsControl.setDefaultScreen ignores an index past the last device, which leaves the expected
    // window location unchanged.
    System.setProperty("screen", "7");
    try {
      // processArguments writes N and p into the variable table and initializes again. With p at
      // 1, all 20 coins are expected to show heads.
      MultipleCoinToss.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows", "-N", "20", "-p", "1" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      edt(() -> {
        JFrame main = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals("Multiple Coin Toss")).findFirst().get();
        assertEquals(new Point(10, 4), main.getLocation());
        // main returns no model, so the frame is found by its title and the panel by its layout
        // slot.
        DrawingPanel2D panel = (DrawingPanel2D) ((BorderLayout) main.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
        assertEquals("# heads = 20", panel.blMessage);
        assertEquals("# tosses = 1", panel.brMessage);
      });
      // An unknown look-and-feel name leaves Nimbus in place.
      MultipleCoinToss.main(new String[] { "-_lookAndFeel", "NoSuchLook" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    } finally {
      System.clearProperty("screen");
      // Restored so later tests run under the look-and-feel they started with.
      UIManager.setLookAndFeel(before);
    }
  }
}
