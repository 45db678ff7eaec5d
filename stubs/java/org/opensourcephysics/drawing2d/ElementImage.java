// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

/** An image at its own pixel size, centred at (x, y), or with its east point there. */
public class ElementImage extends Element {
  public Image image;
  public boolean east;

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    if (image == null) return;
    int w = image.getWidth(null), h = image.getHeight(null);
    g.drawImage(image, (int) Math.round(panel.xPix(x) - (east ? w : w / 2.0)), (int) Math.round(panel.yPix(y) - h / 2.0), null);
  }
}
