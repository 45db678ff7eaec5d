// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement2D {
  protected Object create() { return new Group(); }

  protected void add(ControlElement child) { ((Group) object).elements.add((Element) child.getObject()); }
}
