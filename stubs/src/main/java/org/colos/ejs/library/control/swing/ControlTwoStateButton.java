/*
 * Stand-in for the simulation runtime's two-state button. While its variable is true it shows
 * imageOn and a click runs actionOn; otherwise it shows imageOff and a click runs actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on = true;
  private Icon iconOn, iconOff;

  public ControlTwoStateButton() {
    button.setMargin(new java.awt.Insets(2, 4, 2, 4));
    button.addActionListener(e -> {
      boolean wasOn = on;
      on = !on;
      write("variable", on);
      button.setIcon(on ? iconOn : iconOff);
      action(wasOn ? "actionOn" : "actionOff");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": on = b(value); break;
      case "imageOn": iconOn = icon(value); break;
      case "imageOff": iconOff = icon(value); break;
      default: super.set(property, value); return;
    }
    button.setIcon(on ? iconOn : iconOff);
  }
}
