// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.swing;

import java.awt.Insets;
import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected Object create() {
    JButton button = new JButton();
    button.setMargin(new Insets(0, 2, 0, 2));
    button.addActionListener(e -> click());
    return button;
  }

  protected void click() { act("action"); }

  protected void set(String property, Object value) {
    JButton button = (JButton) object;
    switch (property) {
      // Only text, image and tooltip apply; the library's button also takes enabled.
      case "text": button.setText(str(value)); break;
      case "image": button.setIcon(icon(value)); break;
      case "tooltip": button.setToolTipText(str(value)); break;
    }
  }
}
