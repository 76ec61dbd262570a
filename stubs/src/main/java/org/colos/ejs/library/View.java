/* Stand-in for the simulation runtime's view type: what the simulation calls on its view. */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  void reset();
  void update();
}
