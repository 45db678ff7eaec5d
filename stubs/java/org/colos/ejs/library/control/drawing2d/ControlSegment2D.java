// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement2D {
  protected Object create() { return new ElementSegment(); }
}
