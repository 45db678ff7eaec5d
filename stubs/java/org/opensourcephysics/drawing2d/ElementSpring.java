// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** A zig-zag of the given radius from (x, y) over (sizeX, sizeY). */
public class ElementSpring extends Element {
  private static final int TURNS = 24;
  public double radius;

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    double length = Math.hypot(sizeX, sizeY);
    if (length == 0) return;
    double nx = -sizeY / length * radius, ny = sizeX / length * radius;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xPix(x), panel.yPix(y));
    for (int i = 1; i < TURNS; i++) {
      double f = (double) i / TURNS, side = i % 2 == 0 ? -1 : 1;
      path.lineTo(panel.xPix(x + f * sizeX + side * nx), panel.yPix(y + f * sizeY + side * ny));
    }
    path.lineTo(panel.xPix(x + sizeX), panel.yPix(y + sizeY));
    // The colour is fixed grey here, where the library draws with the element's style line colour.
    g.setColor(Color.GRAY);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(path);
  }
}
