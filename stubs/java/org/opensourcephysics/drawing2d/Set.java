// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.function.Supplier;

/** A set of elements of one kind. */
public class Set extends Element {
  public Element[] elements = new Element[0];
  private final Supplier<Element> kind;

  public Set(Supplier<Element> kind) { this.kind = kind; }

  public void resize(int size) {
    elements = new Element[size];
    for (int i = 0; i < size; i++) elements[i] = kind.get();
  }

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    for (Element element : elements) if (element.visible) element.draw(g, panel);
  }

  void extent(double[] range, double offset) { for (Element element : elements) element.extent(range, offset); }
}
