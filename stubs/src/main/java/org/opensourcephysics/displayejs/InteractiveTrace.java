/*
 * Stand-in for the simulation runtime's trace: a list of at most maxPoints points, drawn connected
 * (or as dots) with the given colour and stroke. With noRepeat, a point equal to the last one is
 * not added.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class InteractiveTrace implements DrawingPanel2D.Drawable {
  public final List<double[]> points = new ArrayList<double[]>();
  public int maxPoints = 1000;
  public boolean noRepeat, connected = true;
  public Color color = Color.BLACK;
  public float stroke = 1;

  public void addPoint(double x, double y) {
    if (!Double.isFinite(x) || !Double.isFinite(y)) return;
    if (noRepeat && !points.isEmpty() && points.get(points.size() - 1)[0] == x && points.get(points.size() - 1)[1] == y) return;
    points.add(new double[] { x, y });
    while (points.size() > maxPoints) points.remove(0);
  }

  public void clear() { points.clear(); }

  /** {xmin, xmax, ymin, ymax} of the points, or null when there are none. */
  public double[] getBounds() {
    if (points.isEmpty()) return null;
    double[] bounds = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] point : points) {
      bounds[0] = Math.min(bounds[0], point[0]);
      bounds[1] = Math.max(bounds[1], point[0]);
      bounds[2] = Math.min(bounds[2], point[1]);
      bounds[3] = Math.max(bounds[3], point[1]);
    }
    return bounds;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    for (int i = 0; i < points.size(); i++) {
      int px = panel.xToPix(points.get(i)[0]), py = panel.yToPix(points.get(i)[1]);
      if (connected && i > 0) g.drawLine(panel.xToPix(points.get(i - 1)[0]), panel.yToPix(points.get(i - 1)[1]), px, py);
      else g.fillOval(px - 2, py - 2, 5, 5);
    }
  }
}
