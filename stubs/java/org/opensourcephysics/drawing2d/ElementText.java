// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** A text centred at (x, y). */
public class ElementText extends Element {
  public String text;

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    if (text == null) return;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawString(text, (float) (panel.xPix(x) - metrics.stringWidth(text) / 2.0), (float) (panel.yPix(y) + metrics.getAscent() / 2.0 - 1));
  }
}
