// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementImage;

public class ControlImage2D extends ControlElement2D {
  protected Object create() { return new ElementImage(); }

  protected void apply(Element element, String property, Object value) {
    ElementImage image = (ElementImage) element;
    // Only EAST moves the anchor here; the library also anchors at other compass points.
    if ("imageFile".equals(property)) {
      ImageIcon icon = icon(value);
      image.image = icon == null ? null : icon.getImage();
    } else if ("elementposition".equals(property)) image.east = "EAST".equals(value);
    else super.apply(element, property, value);
  }
}
