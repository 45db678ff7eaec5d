// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/** Its elements are drawn offset by the group's x and y. */
public class Group extends Element {
  public final List<Element> elements = new ArrayList<>();

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    double dx = panel.xPix(x) - panel.xPix(0), dy = panel.yPix(y) - panel.yPix(0);
    g.translate(dx, dy);
    for (Element element : elements) if (element.visible) element.draw(g, panel);
    g.translate(-dx, -dy);
  }

  void extent(double[] range, double offset) { for (Element element : elements) element.extent(range, offset + x); }
}
