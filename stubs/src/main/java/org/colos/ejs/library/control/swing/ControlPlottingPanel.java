/* Stand-in for the simulation runtime's plotting panel element: a PlottingPanel2D. */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  @Override
  protected void set(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (property) {
      case "xMarginPercentage": plot.xMarginPercentage = d(value); break;
      case "yMarginPercentage": plot.yMarginPercentage = d(value); break;
      case "titleX": plot.titleX = s(value); break;
      case "titleY": plot.titleY = s(value); break;
      default: super.set(property, value); return;
    }
    plot.repaint();
  }
}
