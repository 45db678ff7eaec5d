// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

/** A shape centred at (x, y), sizeX by sizeY: a rectangle, rounded for ROUND_RECTANGLE. */
public class ElementShape extends Element {
  public String style;

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    double w = Math.abs(panel.xPix(sizeX) - panel.xPix(0)), h = Math.abs(panel.yPix(sizeY) - panel.yPix(0));
    double arc = "ROUND_RECTANGLE".equals(style) ? Math.min(w, h) / 2 : 0;
    g.setColor(new Color(70, 110, 200));
    g.fill(new RoundRectangle2D.Double(panel.xPix(x) - w / 2, panel.yPix(y) - h / 2, w, h, arc, arc));
  }

  void extent(double[] range, double offset) {
    range[0] = Math.min(range[0], offset + x - Math.abs(sizeX) / 2);
    range[1] = Math.max(range[1], offset + x + Math.abs(sizeX) / 2);
  }
}
