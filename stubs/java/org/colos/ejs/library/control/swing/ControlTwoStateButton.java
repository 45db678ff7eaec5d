// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

/** Its boolean variable true shows imageOn and a click runs actionOn; false shows imageOff and runs actionOff. */
public class ControlTwoStateButton extends ControlButton {
  private boolean state;
  private Icon on, off;

  protected void click() {
    boolean was = state;
    change("variable", !was);
    act(was ? "actionOn" : "actionOff");
  }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "imageOn": on = icon(value); break;
      case "imageOff": off = icon(value); break;
      default: super.set(property, value);
    }
    ((JButton) object).setIcon(state ? on : off);
  }
}
