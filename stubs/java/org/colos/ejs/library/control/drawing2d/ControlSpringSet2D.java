// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementSpring;
import org.opensourcephysics.drawing2d.Set;

public class ControlSpringSet2D extends ControlElement2D {
  protected Object create() { return new Set(ElementSpring::new); }

  protected void apply(Element element, String property, Object value) {
    if ("radius".equals(property)) ((ElementSpring) element).radius = toDouble(value);
    else super.apply(element, property, value);
  }
}
