/*
 * Sends mouse events through the plotting panel to check segment dragging while the slinky is
 * held. A press at (0, -6) picks segment 10, and drags move it within limits. The test also calls
 * dragAction directly to check that segment 0 is pushed up when the slinky is not held.
 */
package users.dav.wc.mech_newton_law.FallingSlinky_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class DragTest extends SlinkyTest {

  /**
   * Turns world coordinates into pixels with the panel's xPix and yPix, then dispatches the event
   * on the event thread and waits for it to be handled.
   */
  private static void mouse(PlottingPanel2D panel, int id, double x, double y) throws Exception {
    MouseEvent event = new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.xPix(x)), (int) Math.round(panel.yPix(y)), 1, false, MouseEvent.BUTTON1);
    SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(event));
  }

  @Test
  void draggingAHeldSegmentMovesItWithinTheRules() throws Exception {
    PlottingPanel2D panel = start()._view.plottingPanel;
    // The panel is painted once before any mouse event, so the pixel conversions in mouse use the
    // panel's drawn scale.
    SwingUtilities.invokeAndWait(() -> panel.paintImmediately(panel.getVisibleRect()));
    mouse(panel, MouseEvent.MOUSE_PRESSED, 0, -6);
    // Segment 10 rests at -0.6 * 10 = -6, which is where the press lands.
    assertEquals(10, model.dragIndex);
    mouse(panel, MouseEvent.MOUSE_DRAGGED, 0.5, -3);
    assertEquals(-6, model.y[10], 1e-12);
    assertEquals(0, model.x);
    assertNull(model.msg);
    mouse(panel, MouseEvent.MOUSE_DRAGGED, 0, -20);
    assertEquals(-20, model.y[10], 0.1);
    // Segment 9 keeps its start position -0.6 * 9 = -5.4 while segment 10 is pulled down to -20.
    assertEquals(-5.4, model.y[9], 1e-12);
    for (int i = 11; i < 20; i++) assertTrue(model.y[i] <= model.y[i - 1] - model.massHeight + 1e-12);
    assertEquals(model.y[19], model._view.massShapeSet.elements[19].y);
    assertNull(panel.blMessage);
  }

  @Test
  void aSegmentDraggedAboveSegmentZeroPushesItUpWhenNotHeld() {
    start();
    model.hold = false;
    model.dragIndex = 1;
    model.y[1] = 1;
    model.dragAction();
    // Segment 1 is placed at y = 1, so segment 0 ends at 1 + 0.6 = 1.6.
    assertEquals(1.6, model.y[0], 1e-12);
  }
}
