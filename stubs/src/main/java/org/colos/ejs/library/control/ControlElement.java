/*
 * Stand-in for the simulation runtime's view element (the runtime itself is not available).
 * A property value in quotes is a constant; %expression% is evaluated at every update; a bare
 * variable name binds the property to that variable both ways; anything else is a constant.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private String position;

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    if (property.startsWith("action") || property.equals("onExit") || property.equals("_ejs_SecondAction_")) {
      actions.put(property, value);
    } else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      bindings.remove(property);
      set(property, value.substring(1, value.length() - 1));
    } else if ((value.length() > 1 && value.startsWith("%") && value.endsWith("%")) || control.isVariable(value)) {
      bindings.put(property, value);
      set(property, control.evaluate(value));
    } else {
      bindings.remove(property);
      set(property, value);
    }
    return this;
  }

  /** Applies a property: a String for constants, the current value for bound properties. */
  protected void set(String property, Object value) {
    switch (property) {
      case "tooltip": ((JComponent) getObject()).setToolTipText(s(value)); break;
      case "size": ((JComponent) getObject()).setPreferredSize(dimension(value)); break;
      case "position": position = s(value); break;
      case "parent": control.getElement(s(value)).add(this); break;
      default: break;
    }
  }

  /** Adds a child element's object to this element's container. */
  protected void add(ControlElement child) {
    Container container = (Container) getObject();
    if (container instanceof RootPaneContainer) container = ((RootPaneContainer) container).getContentPane();
    String where = child.position == null ? "center" : child.position;
    where = where.substring(0, 1).toUpperCase() + where.substring(1).toLowerCase();
    container.add((Component) child.getObject(), container.getLayout() instanceof BorderLayout ? where : null);
    container.validate();
  }

  /** Refreshes every bound property from the variables and the model. */
  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) set(binding.getKey(), control.evaluate(binding.getValue()));
    refreshed();
  }

  /** Called after an update has refreshed every bound property. */
  protected void refreshed() {}

  /** Called when the view is reset. */
  protected void reset() {}

  /** The current value of a bound property. */
  protected Object valueOf(String property) { return control.evaluate(bindings.get(property)); }

  /** Writes a value from the view into the variable that a property is bound to. */
  protected boolean write(String property, Object value) {
    String variable = bindings.get(property);
    return variable != null && control.setVariable(variable, value);
  }

  /** Runs the given action of this element, if it has one, then its second action. */
  protected void action(String property) {
    if (actions.containsKey(property)) control.invoke(actions.get(property));
    if (actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  protected static String s(Object value) { return String.valueOf(value); }
  protected static double d(Object value) { return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(s(value).trim()); }
  protected static boolean b(Object value) { return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(s(value).trim()); }

  protected static int[] ints(Object value) {
    String[] parts = s(value).split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  protected static Dimension dimension(Object value) {
    int[] size = ints(value);
    return new Dimension(size[0], size[1]);
  }

  /** A colour by name, such as "pink" or "RED". */
  protected static Color color(Object value) {
    try { return (Color) Color.class.getField(s(value).trim().toUpperCase()).get(null); }
    catch (ReflectiveOperationException exc) { return Color.BLACK; }
  }

  protected static Icon icon(Object value) { return ResourceLoader.getIcon(s(value)); }

  /** A layout such as "border", "BORDER:h,v", "GRID:rows,columns,h,v" or "FLOW:align,h,v". */
  protected static LayoutManager layout(Object value) {
    String[] parts = s(value).split(":", 2);
    String kind = parts[0].trim().toLowerCase();
    if (parts.length == 1) return new BorderLayout();
    String[] args = parts[1].split(",", 2);
    if (kind.equals("flow")) {
      int align = args[0].equalsIgnoreCase("left") ? FlowLayout.LEFT : args[0].equalsIgnoreCase("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
      int[] gaps = ints(args[1]);
      return new FlowLayout(align, gaps[0], gaps[1]);
    }
    int[] numbers = ints(parts[1]);
    if (kind.equals("grid")) return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
    return new BorderLayout(numbers[0], numbers[1]);
  }
}
