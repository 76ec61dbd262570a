/*
 * Stand-in for the simulation runtime's 2D drawing panel (the runtime itself is not available).
 * It maps world coordinates [xmin,xmax]x[ymin,ymax] onto the panel, draws its drawables and the
 * bottom-left and bottom-right messages, and lets the mouse drag what a drawable reports under it.
 */
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DrawingPanel2D extends JPanel {
  /** Something drawn on the panel; an interactive one reports which of its parts is at a pixel. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
    default int indexAt(DrawingPanel2D panel, int px, int py) { return -1; }
    default void dragTo(int index, double x, double y) {}
  }

  public final List<Drawable> drawables = new CopyOnWriteArrayList<Drawable>();
  public double xmin = 0, xmax = 1, ymin = 0, ymax = 1;
  public boolean square, autoscaleX, autoscaleY;
  public String blMessage, brMessage;
  /** Pixels left around the drawing area (for axes). */
  protected int left, right, top, bottom;
  /** The bounds in use at the last paint. */
  protected double[] bounds = { 0, 1, 0, 1 };
  private double scaleX = 1, scaleY = 1, originX, originY;
  private Drawable grabbed;
  private int grabbedIndex;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        grabbed = null;
        if (!SwingUtilities.isLeftMouseButton(e)) return;
        for (int i = drawables.size() - 1; i >= 0 && grabbed == null; i--) {
          grabbedIndex = drawables.get(i).indexAt(DrawingPanel2D.this, e.getX(), e.getY());
          if (grabbedIndex >= 0) grabbed = drawables.get(i);
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (grabbed == null) return;
        grabbed.dragTo(grabbedIndex, pixToX(e.getX()), pixToY(e.getY()));
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  /** The world bounds {xmin, xmax, ymin, ymax} to show. */
  protected double[] computeBounds() { return new double[] { xmin, xmax, ymin, ymax }; }

  /** Sets the world-to-pixel mapping for the current size and bounds. */
  public void recompute() {
    bounds = computeBounds();
    double width = Math.max(1, getWidth() - left - right), height = Math.max(1, getHeight() - top - bottom);
    scaleX = width / (bounds[1] - bounds[0]);
    scaleY = height / (bounds[3] - bounds[2]);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = left + (width - scaleX * (bounds[1] - bounds[0])) / 2 - scaleX * bounds[0];
    originY = top + height - (height - scaleY * (bounds[3] - bounds[2])) / 2 + scaleY * bounds[2];
  }

  public int xToPix(double x) { return (int) Math.round(originX + scaleX * x); }
  public int yToPix(double y) { return (int) Math.round(originY - scaleY * y); }
  public double pixToX(int px) { return (px - originX) / scaleX; }
  public double pixToY(int py) { return (originY - py) / scaleY; }

  /** Draws what lies under the drawables, such as axes. */
  protected void drawBackground(Graphics2D g) {}

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    recompute();
    drawBackground(g);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    drawMessage(g, blMessage, false);
    drawMessage(g, brMessage, true);
    g.dispose();
  }

  private void drawMessage(Graphics2D g, String message, boolean right) {
    if (message == null || message.isEmpty()) return;
    int width = g.getFontMetrics().stringWidth(message) + 8, height = g.getFontMetrics().getHeight() + 4;
    int x = right ? getWidth() - width - 2 : 2, y = getHeight() - height - 2;
    g.setColor(Color.YELLOW);
    g.fillRect(x, y, width, height);
    g.setColor(Color.BLACK);
    g.drawRect(x, y, width, height);
    g.drawString(message, x + 4, y + height - g.getFontMetrics().getDescent() - 2);
  }
}
