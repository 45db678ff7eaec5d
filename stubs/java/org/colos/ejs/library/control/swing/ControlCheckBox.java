// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import org.colos.ejs.library.control.ControlElement;

/** A check box on a boolean variable; actionon runs on checking only. */
public class ControlCheckBox extends ControlElement {
  protected Object create() {
    JCheckBox box = new JCheckBox();
    box.addActionListener(e -> {
      change("variable", box.isSelected());
      act(box.isSelected() ? "actionon" : null);
    });
    return box;
  }

  protected void set(String property, Object value) {
    JCheckBox box = (JCheckBox) object;
    if ("variable".equals(property)) box.setSelected(toBoolean(value));
    else if ("text".equals(property)) box.setText(str(value));
  }
}
