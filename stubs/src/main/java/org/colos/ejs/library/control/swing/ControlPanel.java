/* Stand-in for the simulation runtime's panel element: a JPanel with a layout and a border. */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();
  private Border margin, line;

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(layout(value)); return;
      case "border":
        int[] insets = ints(value);
        margin = BorderFactory.createEmptyBorder(insets[0], insets[1], insets[2], insets[3]);
        break;
      case "borderType":
        line = BorderFactory.createEtchedBorder(s(value).startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED);
        break;
      default: super.set(property, value); return;
    }
    panel.setBorder(line == null ? margin : margin == null ? line : BorderFactory.createCompoundBorder(line, margin));
  }
}
