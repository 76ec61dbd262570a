/* Stand-in for the simulation runtime's trace element: adds the point (x, y) at every update. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  @Override
  public Object getObject() { return trace; }

  public void clear() { trace.clear(); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": x = d(value); break;
      case "y": y = d(value); break;
      case "maxpoints": trace.maxPoints = (int) d(value); break;
      case "norepeat": trace.noRepeat = b(value); break;
      case "connected": trace.connected = b(value); break;
      case "color": trace.color = color(value); break;
      case "stroke": trace.stroke = (float) d(value); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void refreshed() { trace.addPoint(x, y); }
}
