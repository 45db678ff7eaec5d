// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  protected Object create() { return new PlottingPanel2D(); }

  protected void add(ControlElement child) { ((PlottingPanel2D) object).elements.add((Element) child.getObject()); }

  protected void set(String property, Object value) {
    PlottingPanel2D panel = (PlottingPanel2D) object;
    // minimumX, maximumX and axis titles are ignored here, unlike in the library's plotting panel.
    switch (property) {
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      case "TRmessage": panel.trMessage = str(value); break;
      case "BLmessage": panel.blMessage = str(value); break;
    }
  }
}
