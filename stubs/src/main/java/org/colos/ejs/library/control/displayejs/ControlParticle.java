/* Stand-in for the simulation runtime's particle element: an InteractiveParticle. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  @Override
  public Object getObject() { return particle; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": particle.x = d(value); break;
      case "y": particle.y = d(value); break;
      case "sizex": particle.sizeX = d(value); break;
      case "sizey": particle.sizeY = d(value); break;
      case "style": particle.rectangle = s(value).equals("RECTANGLE"); break;
      case "elementposition": particle.southWest = s(value).equals("SOUTH_WEST"); break;
      case "color": particle.color = color(value); break;
      case "secondaryColor": particle.secondaryColor = color(value); break;
      case "enabled": break; // a particle is never draggable in this stand-in
      default: super.set(property, value);
    }
  }
}
