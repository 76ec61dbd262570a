/*
 * Stand-in for the simulation runtime's number field: a JTextField that shows its variable with a
 * decimal format. Enter writes the typed number to the variable and runs the action; text that is
 * not a number is not applied.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
  private Object value;

  public ControlParsedNumberField() {
    field.addActionListener(e -> {
      if (write("variable", field.getText())) action("action");
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": this.value = value; break;
      case "format": format = new DecimalFormat(s(value), DecimalFormatSymbols.getInstance(Locale.US)); break;
      case "editable": field.setEditable(b(value)); return;
      default: super.set(property, value); return;
    }
    if (this.value != null) field.setText(format.format(this.value));
  }
}
