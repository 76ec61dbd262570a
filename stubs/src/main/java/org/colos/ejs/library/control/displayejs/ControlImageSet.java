/*
 * Stand-in for the simulation runtime's image set element: an ElementSet bound to the element
 * number, the x and y arrays and the image names. A drag writes the new place into x and y.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

public class ControlImageSet extends ControlElement {
  private final ElementSet set = new ElementSet() {
    @Override
    public void dragTo(int index, double x, double y) {
      super.dragTo(index, x, y);
      move("x", index, x);
      move("y", index, y);
      action(null);
    }
  };

  private void move(String property, int index, double value) {
    double[] array = ((double[]) valueOf(property)).clone();
    array[index] = value;
    write(property, array);
  }

  @Override
  public Object getObject() { return set; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "elementnumber": set.number = (int) d(value); break;
      case "x": set.x = value == null ? new double[0] : ((double[]) value).clone(); break;
      case "y": set.y = value == null ? new double[0] : ((double[]) value).clone(); break;
      case "image": set.images = value == null ? new String[0] : (String[]) value; break;
      case "enabled": set.enabled = b(value); break;
      case "trueSize": break; // images are always drawn at their true pixel size here
      default: super.set(property, value);
    }
  }
}
