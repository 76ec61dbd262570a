/*
 * Stand-in for the simulation runtime's particle: a rectangle or an ellipse of size sizeX x sizeY
 * at (x, y), filled with color and edged with secondaryColor. It is not draggable here.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class InteractiveParticle implements DrawingPanel2D.Drawable {
  public double x, y, sizeX = 0.1, sizeY = 0.1;
  public boolean rectangle, southWest;
  public Color color = Color.BLUE, secondaryColor = Color.BLACK;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x0 = southWest ? x : x - sizeX / 2, y0 = southWest ? y : y - sizeY / 2;
    int left = panel.xToPix(x0), top = panel.yToPix(y0 + sizeY);
    int width = panel.xToPix(x0 + sizeX) - left, height = panel.yToPix(y0) - top;
    g.setColor(color);
    if (rectangle) g.fillRect(left, top, width, height); else g.fillOval(left, top, width, height);
    g.setColor(secondaryColor);
    if (rectangle) g.drawRect(left, top, width, height); else g.drawOval(left, top, width, height);
  }
}
