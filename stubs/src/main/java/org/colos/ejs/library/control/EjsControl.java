/*
 * Stand-in for the simulation runtime's view control (the runtime itself is not available).
 * It keeps a table of variables, the view's elements and the targets that actions and %expressions%
 * are run on (by reflection), and refreshes every bound property on update().
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.displayejs.ControlTrace;

public class EjsControl {
  /** The top left corner of the screen that windows open on. */
  public static Point screenOrigin = new Point();

  private final Simulation simulation;
  // Kept for hosts that are not part of this program.
  private final String name;
  private final Frame parentFrame;
  private URL userCodebase;
  private boolean updateSimulation = true;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
    this.name = name;
    this.parentFrame = frame;
  }

  /** Windows open on the given screen, where it exists. */
  public static void setDefaultScreen(int screen) {
    GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (screen >= 0 && screen < devices.length) screenOrigin = devices[screen].getDefaultConfiguration().getBounds().getLocation();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  // The variable table
  public void setValue(String name, Object value) { variables.put(name, value); }
  public Value getValue(String name) { return new Value(variables.get(name)); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }
  boolean isVariable(String name) { return variables.containsKey(name); }

  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  /**
   * Sets a variable from the view and runs its listeners. Text is read as a value of the variable's
   * type; returns false, and sets nothing, for an unknown variable or text that does not fit.
   */
  public boolean setVariable(String name, Object value) {
    Object old = variables.get(name);
    if (old == null) return false;
    if (value instanceof String && !(old instanceof String)) {
      if (old instanceof Boolean) value = Boolean.valueOf(((String) value).trim());
      else if (!(old instanceof Number)) return false;
      else try { value = Double.valueOf(((String) value).trim()); } catch (NumberFormatException exc) { return false; }
    }
    if (old instanceof Integer && value instanceof Number) value = (int) Math.round(((Number) value).doubleValue());
    variables.put(name, value);
    List<String> actions = listeners.get(name);
    if (actions != null) for (String action : actions) invoke(action);
    return true;
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(action);
  }

  /** Copies the model's values into the variable table; the view overrides it. */
  public void propagateValues() {}
  /** Copies a variable of the table into the model; the view overrides it. */
  public void read(String name) {}
  public void apply(String name) { read(name); }

  public void initialize() { propagateValues(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void updateAfterModelAction() { if (updateSimulation) update(); }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
    resetTraces();
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) if (element instanceof ControlTrace) ((ControlTrace) element).clear();
  }

  /** Gives the main window a right-click menu with an entry for each description page. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu() {
      @Override
      public void show(java.awt.Component invoker, int x, int y) {
        removeAll();
        for (String page : simulation.getDescriptionPages()) add(page).addActionListener(e -> simulation.showDescriptionPage(page));
        super.show(invoker, x, y);
      }
    };
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).setInheritsPopupMenu(true);
    }
    ((JComponent) ((JFrame) getElement(simulation.getMainWindow()).getObject()).getContentPane()).setComponentPopupMenu(menu);
  }

  /** The value of a variable name or of a call such as "_model.m()", with or without % around it. */
  public Object evaluate(String expression) {
    if (expression.startsWith("%")) expression = expression.substring(1, expression.length() - 1);
    return expression.endsWith(")") ? invoke(expression) : variables.get(expression);
  }

  /** Runs "target.method()" on a target, or this control's "method()" or "method("arg")". */
  public Object invoke(String action) {
    String call = action.trim();
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
    String method = call.substring(dot + 1, open), arg = call.substring(open + 1, call.lastIndexOf(')')).trim();
    try {
      if (arg.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, arg.replace("\"", ""));
    } catch (InvocationTargetException exc) {
      throw exc.getCause() instanceof RuntimeException ? (RuntimeException) exc.getCause() : new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot run " + action, exc);
    }
  }
}
