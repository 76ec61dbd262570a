/*
 * Stand-in for the simulation runtime's set of image elements: element i shows the image named
 * images[i] at its true pixel size, centred at (x[i], y[i]). When enabled, an element can be
 * dragged with the mouse.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import javax.swing.ImageIcon;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class ElementSet implements DrawingPanel2D.Drawable {
  public int number;
  public double[] x = new double[0], y = new double[0];
  public String[] images = new String[0];
  public boolean enabled;

  private int count() { return Math.min(number, Math.min(x.length, Math.min(y.length, images.length))); }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (int i = 0; i < count(); i++) {
      ImageIcon icon = ResourceLoader.getIcon(images[i]);
      if (icon != null) g.drawImage(icon.getImage(), panel.xToPix(x[i]) - icon.getIconWidth() / 2, panel.yToPix(y[i]) - icon.getIconHeight() / 2, null);
    }
  }

  @Override
  public int indexAt(DrawingPanel2D panel, int px, int py) {
    for (int i = count() - 1; enabled && i >= 0; i--) {
      ImageIcon icon = ResourceLoader.getIcon(images[i]);
      if (icon != null && Math.abs(px - panel.xToPix(x[i])) <= icon.getIconWidth() / 2
          && Math.abs(py - panel.yToPix(y[i])) <= icon.getIconHeight() / 2) return i;
    }
    return -1;
  }

  @Override
  public void dragTo(int index, double x, double y) {
    this.x[index] = x;
    this.y[index] = y;
  }
}
