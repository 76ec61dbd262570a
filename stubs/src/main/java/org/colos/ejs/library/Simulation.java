/*
 * Stand-in for the simulation runtime's Simulation class (the runtime itself is not available).
 * It runs the animation loop: stepsPerDisplay steps of the model, then a view update, FPS times a
 * second. Model and view are only touched on the Swing event thread.
 */
package org.colos.ejs.library;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation implements Runnable {
  // Kept for the authoring editor and page scripts, which are not part of this program.
  private static String pathToLibrary;
  private boolean underEjs, emersion;
  private URL codebase;

  private AbstractModel model;
  private View view;
  private volatile int fps = 1, stepsPerDisplay = 1;
  private volatile boolean loopEnabled = true, autoplay;
  private volatile Thread thread;
  private final Map<String, Object[]> pages = new LinkedHashMap<String, Object[]>();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void initEmersion() { emersion = true; }

  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public void setView(View view) { this.view = view; setViewLocale(); }
  public View getView() { return view; }
  protected void setViewLocale() {}
  /** No translations ship with this program, so the default is returned. */
  public String translateString(String key, String defaultValue) { return defaultValue; }
  public ArrayList getWindowsList() { return new ArrayList(); }
  public String getMainWindow() { return null; }

  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void disableLoop() { loopEnabled = false; }
  public void enableLoop() { loopEnabled = true; }
  public boolean isPlaying() { return thread != null; }
  public boolean isPaused() { return thread == null; }

  public void play() {
    if (thread != null) return;
    thread = new Thread(this, "simulation loop");
    thread.setDaemon(true);
    thread.start();
  }

  public void pause() { thread = null; }

  public void step() { onEventThread(() -> { model.step(); view.update(); }); }

  public void initialize() { onEventThread(() -> { model.initialize(); view.update(); }); }

  public void reset() {
    onEventThread(() -> {
      model.reset();
      view.reset();
      model.initialize();
      view.update();
      if (autoplay) play();
    });
  }

  public void run() {
    Thread me = Thread.currentThread();
    while (thread == me) {
      long start = System.currentTimeMillis();
      onEventThread(() -> {
        if (thread != me || !loopEnabled) return;
        for (int i = 0; i < stepsPerDisplay; i++) model.step();
        view.update();
      });
      try { Thread.sleep(Math.max(1, 1000 / fps - (System.currentTimeMillis() - start))); }
      catch (InterruptedException exc) { return; }
    }
  }

  /** Applies "-name value" pairs that name a view variable, then initializes the run again. */
  public void processArguments(String[] args) {
    if (args == null) return;
    boolean applied = false;
    for (int i = 0; i + 1 < args.length; i++) {
      if (args[i].startsWith("-") && ((EjsControl) view).setVariable(args[i].substring(1), args[i + 1])) {
        applied = true;
        i++;
      }
    }
    if (applied) initialize();
  }

  public void addDescriptionPage(String name, String path, int width, int height) {
    pages.put(name, new Object[] { path, width, height });
  }

  public Set<String> getDescriptionPages() { return pages.keySet(); }

  /** Opens a description page in a window of its own, at the size it was added with. */
  public JFrame showDescriptionPage(String name) {
    Object[] page = pages.get(name);
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    try { pane.setPage(ResourceLoader.getResource((String) page[0])); }
    catch (Exception exc) { pane.setText("Page not found: " + page[0]); }
    JFrame frame = new JFrame(name);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.add(new JScrollPane(pane));
    frame.setSize((Integer) page[1], (Integer) page[2]);
    frame.setVisible(true);
    return frame;
  }

  private static void onEventThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) { task.run(); return; }
    try { SwingUtilities.invokeAndWait(task); }
    catch (InterruptedException exc) { Thread.currentThread().interrupt(); }
    catch (InvocationTargetException exc) { throw new RuntimeException(exc.getCause()); }
  }
}
