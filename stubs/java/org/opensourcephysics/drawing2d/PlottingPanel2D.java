// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

/** y runs from minimumY to maximumY, x is scaled to the elements; square keeps one scale on both axes. */
public class PlottingPanel2D extends JPanel {
  private static final int MARGIN = 20;
  public final List<Element> elements = new ArrayList<>();
  public double minimumY = -1, maximumY = 1;
  public boolean square;
  public String trMessage, blMessage;
  private double scaleX = 1, scaleY = 1, originX, originY;

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  public double xPix(double x) { return originX + scaleX * x; }
  public double yPix(double y) { return originY - scaleY * y; }
  public double worldX(double px) { return (px - originX) / scaleX; }
  public double worldY(double py) { return (originY - py) / scaleY; }

  private void fit() {
    double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE};
    for (Element element : elements) if (element.visible) element.extent(range, 0);
    if (range[0] >= range[1]) range = new double[] {-1, 1};
    scaleX = (getWidth() - 2 * MARGIN) / (range[1] - range[0]);
    scaleY = getHeight() / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = getWidth() / 2.0 - scaleX * (range[0] + range[1]) / 2;
    originY = getHeight() / 2.0 + scaleY * (maximumY + minimumY) / 2;
  }

  /**
   * No axes, ticks or gutters are drawn in this stub, unlike the library's plotting panel, which
   * frames its elements with labelled axes.
   */
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    fit();
    for (Element element : elements) {
      g.setColor(Color.BLACK);
      if (element.visible) element.draw(g, this);
    }
    g.setColor(Color.BLACK);
    FontMetrics metrics = g.getFontMetrics();
    if (trMessage != null) g.drawString(trMessage, getWidth() - metrics.stringWidth(trMessage) - 5, metrics.getAscent() + 3);
    if (blMessage != null) g.drawString(blMessage, 5, getHeight() - metrics.getDescent() - 3);
    g.dispose();
  }
}
