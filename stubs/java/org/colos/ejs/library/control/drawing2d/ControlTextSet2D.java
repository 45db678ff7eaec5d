// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Set;

public class ControlTextSet2D extends ControlElement2D {
  protected Object create() { return new Set(ElementText::new); }

  protected void apply(Element element, String property, Object value) {
    if ("text".equals(property)) ((ElementText) element).text = str(value);
    else super.apply(element, property, value);
  }
}
