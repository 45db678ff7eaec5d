// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.drawing2d;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Shapes that, with enabledPosition true, can be dragged: the press puts the picked index into the
 * elementSelected variable, the drag moves that element's bound x and y, then runs dragAction.
 */
public class ControlShapeSet2D extends ControlElement2D {
  private boolean enabled;
  private int selected = -1;

  protected Object create() { return new Set(ElementShape::new); }

  public ControlElement setProperty(String property, String value) {
    if ("parent".equals(property) && control.getElement(value).getObject() instanceof PlottingPanel2D panel) {
      MouseAdapter mouse = new MouseAdapter() {
        public void mousePressed(MouseEvent e) { press(panel.worldX(e.getX()), panel.worldY(e.getY())); }
        public void mouseDragged(MouseEvent e) { drag(panel.worldX(e.getX()), panel.worldY(e.getY())); }
        public void mouseReleased(MouseEvent e) { selected = -1; }
      };
      panel.addMouseListener(mouse);
      panel.addMouseMotionListener(mouse);
    }
    return super.setProperty(property, value);
  }

  private void press(double x, double y) {
    Element[] shapes = ((Set) object).elements;
    selected = -1;
    for (int i = shapes.length - 1; i >= 0 && enabled && selected < 0; i--) {
      if (Math.abs(x - shapes[i].x) <= shapes[i].sizeX / 2 && Math.abs(y - shapes[i].y) <= shapes[i].sizeY / 2) selected = i;
    }
    if (selected < 0) return;
    change("elementSelected", selected);
    // Only dragAction runs in this stub; the press runs act(null) and the release runs nothing,
    // while the library's interactive elements also run pressAction on a press and releaseAction
    // on a release.
    act(null);
  }

  private void drag(double x, double y) {
    if (selected < 0) return;
    move("x", x);
    move("y", y);
    act("dragAction");
  }

  private void move(String property, double to) {
    Object old = value(property);
    if (!(old instanceof double[])) change(property, to);
    else {
      double[] moved = ((double[]) old).clone();
      moved[selected] = to;
      change(property, moved);
    }
  }

  protected void set(String property, Object value) {
    if ("enabledPosition".equals(property)) enabled = toBoolean(value);
    else super.set(property, value);
  }

  protected void apply(Element element, String property, Object value) {
    if ("style".equals(property)) ((ElementShape) element).style = str(value);
    else super.apply(element, property, value);
  }
}
