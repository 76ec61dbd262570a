/*
 * Stand-in for the simulation runtime's plotting panel: a drawing panel with axes, tick labels and
 * axis titles, which autoscales over its initial range and the data of its traces.
 */
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends DrawingPanel2D {
  public double xMarginPercentage, yMarginPercentage;
  public String titleX = "", titleY = "";
  private final DecimalFormat tickFormat = new DecimalFormat("0.###");

  public PlottingPanel2D() {
    left = 60;
    right = 25;
    top = 15;
    bottom = 45;
  }

  @Override
  protected double[] computeBounds() {
    double[] bounds = super.computeBounds();
    for (Drawable drawable : drawables) {
      double[] data = drawable instanceof InteractiveTrace ? ((InteractiveTrace) drawable).getBounds() : null;
      if (data == null) continue;
      if (autoscaleX) widen(bounds, 0, data[0], data[1], xMarginPercentage);
      if (autoscaleY) widen(bounds, 2, data[2], data[3], yMarginPercentage);
    }
    return bounds;
  }

  /** Widens bounds[i..i+1] to hold lo..hi, with a margin on each side that the data pushed out. */
  private static void widen(double[] bounds, int i, double lo, double hi, double marginPercentage) {
    double margin = (Math.max(bounds[i + 1], hi) - Math.min(bounds[i], lo)) * marginPercentage / 100;
    if (lo < bounds[i]) bounds[i] = lo - margin;
    if (hi > bounds[i + 1]) bounds[i + 1] = hi + margin;
  }

  @Override
  protected void drawBackground(Graphics2D g) {
    int x0 = xToPix(bounds[0]), x1 = xToPix(bounds[1]), y0 = yToPix(bounds[2]), y1 = yToPix(bounds[3]);
    g.setColor(Color.BLACK);
    g.drawRect(x0, y1, x1 - x0, y0 - y1);
    int ascent = g.getFontMetrics().getAscent();
    for (int i = 0; i <= 4; i++) {
      double x = bounds[0] + i * (bounds[1] - bounds[0]) / 4, y = bounds[2] + i * (bounds[3] - bounds[2]) / 4;
      String xLabel = tickFormat.format(x), yLabel = tickFormat.format(y);
      g.drawLine(xToPix(x), y0, xToPix(x), y0 - 4);
      g.drawString(xLabel, xToPix(x) - g.getFontMetrics().stringWidth(xLabel) / 2, y0 + ascent + 2);
      g.drawLine(x0, yToPix(y), x0 + 4, yToPix(y));
      g.drawString(yLabel, x0 - g.getFontMetrics().stringWidth(yLabel) - 3, yToPix(y) + ascent / 2);
    }
    g.drawString(titleX, (x0 + x1 - g.getFontMetrics().stringWidth(titleX)) / 2, getHeight() - 6);
    AffineTransform transform = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(y0 + y1 + g.getFontMetrics().stringWidth(titleY)) / 2, ascent + 2);
    g.setTransform(transform);
  }
}
