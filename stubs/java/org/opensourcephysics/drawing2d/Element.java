// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** A drawable at (x, y) spanning (sizeX, sizeY), in world units. */
public abstract class Element {
  public double x, y, sizeX, sizeY;
  public boolean visible = true;
  public float lineWidth = 1;

  public abstract void draw(Graphics2D g, PlottingPanel2D panel);

  /** Widens range {min, max} to this element's x extent, offset by its group's x. */
  void extent(double[] range, double offset) {
    range[0] = Math.min(range[0], offset + Math.min(x, x + sizeX));
    range[1] = Math.max(range[1], offset + Math.max(x, x + sizeX));
  }
}
