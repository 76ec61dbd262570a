/* Stand-in for the simulation runtime's button element: a JButton that runs its action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.setMargin(new java.awt.Insets(2, 4, 2, 4));
    button.addActionListener(e -> action("action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("image")) button.setIcon(icon(value));
    else if (property.equals("text")) button.setText(s(value));
    else super.set(property, value);
  }
}
