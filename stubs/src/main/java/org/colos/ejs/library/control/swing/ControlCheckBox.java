/* Stand-in for the simulation runtime's check box: a JCheckBox bound to a boolean variable. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      write("variable", box.isSelected());
      action("action");
    });
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("variable")) box.setSelected(b(value));
    else if (property.equals("text")) box.setText(s(value));
    else super.set(property, value);
  }
}
