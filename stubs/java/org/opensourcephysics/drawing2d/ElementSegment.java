// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementSegment extends Element {
  public void draw(Graphics2D g, PlottingPanel2D panel) {
    // No colour is set in this stub, so the segment takes the graphics' current colour, which can
    // be one an earlier shape in the same Set or Group set, while the library draws it in its
    // style's line colour.
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(new Line2D.Double(panel.xPix(x), panel.yPix(y), panel.xPix(x + sizeX), panel.yPix(y + sizeY)));
  }
}
