/* Stand-in for the simulation runtime's drawing panel element: a DrawingPanel2D holding drawables. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.xmin = d(value); break;
      case "maximumX": panel.xmax = d(value); break;
      case "minimumY": panel.ymin = d(value); break;
      case "maximumY": panel.ymax = d(value); break;
      case "square": panel.square = b(value); break;
      case "autoscaleX": panel.autoscaleX = b(value); break;
      case "autoscaleY": panel.autoscaleY = b(value); break;
      case "BLmessage": panel.blMessage = s(value); break;
      case "BRmessage": panel.brMessage = s(value); break;
      default: super.set(property, value); return;
    }
    panel.repaint();
  }

  @Override
  protected void add(ControlElement child) {
    panel.drawables.add((DrawingPanel2D.Drawable) child.getObject());
    panel.repaint();
  }

  @Override
  protected void refreshed() { panel.repaint(); }
}
