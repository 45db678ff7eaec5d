/*
 * Starts the program through SlinkyTest and checks what a user sees and does. At start the held
 * slinky shows 20 segments spaced 0.6 apart, with its axis, labels, panel messages and buttons.
 * Play, pause, step, reset, damp and the hold check box are then clicked as a user would, and each
 * test checks the model's t, y and vy against the view. One step adds 0.02 to t, which the
 * top-right message shows as "t = 2.0ms".
 */
package users.dav.wc.mech_newton_law.FallingSlinky_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class FallingSlinkyTest extends SlinkyTest {

  @Test
  void startShowsTheHeldSlinkyAndItsControls() throws Exception {
    FallingSlinkyView view = start()._view;
    JFrame frame = (JFrame) view.mainFrame;
    assertEquals("Falling Slinky", frame.getTitle());
    assertEquals(new Rectangle(3, 4, 332, 635), frame.getBounds());
    assertTrue(frame.isVisible());
    assertEquals(20, view.massShapeSet.elements.length);
    // Segment i starts at -0.6 * i, so segment 19, the bottom one, is at -11.4.
    for (int i = 0; i < 20; i++) assertEquals(-0.6 * i, view.massShapeSet.elements[i].y, 1e-12);
    assertEquals(19, view.connectingSprings.elements.length);
    // Nineteen springs join the 20 segments, and the last one spans -0.6, from -10.8 down to
    // -11.4.
    assertEquals(-0.6, view.connectingSprings.elements[18].sizeY, 1e-12);
    assertEquals(-6, view.AxisGroup.x);
    assertEquals(-50, view.yAxis.sizeY);
    for (int i = 0; i < 6; i++) {
      // Ticks sit at 0, -10, ... -50 and are labelled 0 to 50, which matches the yAxis length of
      // -50.
      assertEquals(-10 * i, view.yTicks.elements[i].y);
      assertEquals("" + 10 * i, ((ElementText) view.yLabels.elements[i]).text);
      assertEquals("cm", ((ElementText) view.cm.elements[i]).text);
    }
    assertEquals("t = 0.0ms", view.plottingPanel.trMessage);
    assertEquals("Drag the slinky segments.", view.plottingPanel.blMessage);
    assertArrayEquals(new Object[] {view.startStopButton, view.stepButton, view.resetButton, view.dampButton}, view.buttonPanel.getComponents());
    assertEquals("Damp", view.dampButton.getText());
    assertTrue(view.holdCheckBox.isSelected());
    PlottingPanel2D panel = view.plottingPanel;
    // The panel is painted into an off-screen image. The & 0xFFFFFF masks off the alpha byte that
    // getRGB returns.
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
    int x = (int) panel.xPix(0);
    // A point on the bottom segment at -11.4 must be drawn, while y = -20, below the slinky, stays
    // white background.
    assertNotEquals(0xFFFFFF, image.getRGB(x, (int) panel.yPix(-11.4)) & 0xFFFFFF);
    assertEquals(0xFFFFFF, image.getRGB(x, (int) panel.yPix(-20)) & 0xFFFFFF);
  }

  @Test
  void playStartsTheEvolutionAndPauseStopsIt() throws Exception {
    FallingSlinkyView view = start()._view;
    click(view.startStopButton);
    // waitFor polls until t has passed 0.2 and the button has switched to its pause icon.
    waitFor(() -> model.t > 0.2 && icon(view).endsWith("pause.gif"));
    assertTrue(model._simulation.isPlaying());
    click(view.startStopButton);
    assertFalse(model._simulation.isPlaying());
    assertTrue(icon(view).endsWith("play.gif"));
    // After the pause, t must not move during a 100 ms wait.
    double t = model.t;
    Thread.sleep(100);
    assertEquals(t, model.t);
    // The held top stays at 0 while the bottom has stretched below its start of -11.4.
    assertEquals(0, model.y[0]);
    assertTrue(model.y[19] < -11.4);
  }

  /**
   * The icon's description holds its file name, which tells play from pause.
   */
  private static String icon(FallingSlinkyView view) { return ((ImageIcon) view.startStopButton.getIcon()).getDescription(); }

  @Test
  void stepAdvancesOneStepOfDt() throws Exception {
    FallingSlinkyView view = start()._view;
    click(view.stepButton);
    assertEquals(0.02, model.t, 1e-12);
    assertEquals("t = 2.0ms", view.plottingPanel.trMessage);
    assertNull(view.plottingPanel.blMessage);
    assertEquals(0, model.y[0]);
    // After one step the top is still fixed, and every lower segment has dropped below its start
    // of -0.6 * i.
    for (int i = 1; i < 20; i++) assertTrue(model.y[i] < -0.6 * i);
    assertEquals(model.y[19], view.massShapeSet.elements[19].y);
  }

  @Test
  void resetRestoresTheStart() throws Exception {
    FallingSlinkyView view = start()._view;
    // Five steps and an unchecked hold leave the state changed, so reset must bring back both the
    // positions and hold.
    for (int i = 0; i < 5; i++) click(view.stepButton);
    click(view.holdCheckBox);
    click(view.resetButton);
    assertEquals(0, model.t);
    assertTrue(model.hold);
    assertTrue(view.holdCheckBox.isSelected());
    for (int i = 0; i < 20; i++) {
      assertEquals(-0.6 * i, model.y[i], 1e-12);
      assertEquals(0, model.vy[i]);
      assertEquals(-0.6 * i, view.massShapeSet.elements[i].y, 1e-12);
    }
    assertEquals("t = 0.0ms", view.plottingPanel.trMessage);
    assertEquals("Drag the slinky segments.", view.plottingPanel.blMessage);
  }

  @Test
  void dampStopsEverySegmentAndTheNextStepGoesOnFromThere() throws Exception {
    FallingSlinkyView view = start()._view;
    // Twenty steps, to t = 0.4, give the bottom segment a speed above 1, so damp has velocity to
    // remove.
    for (int i = 0; i < 20; i++) click(view.stepButton);
    assertTrue(Math.abs(model.vy[19]) > 1);
    click(view.dampButton);
    for (int i = 0; i < 20; i++) assertEquals(0, model.vy[i]);
    double[] y = model.y.clone();
    click(view.stepButton);
    // Starting from rest, the next step moves each segment by less than 0.01.
    for (int i = 0; i < 20; i++) assertEquals(y[i], model.y[i], 0.01);
  }

  @Test
  void letGoTheSlinkyFallsAndItsSegmentsCollide() throws Exception {
    FallingSlinkyView view = start()._view;
    // A hundred steps let the held slinky stretch before it is let go.
    for (int i = 0; i < 100; i++) click(view.stepButton);
    click(view.holdCheckBox);
    assertFalse(model.hold);
    double closest = Double.MAX_VALUE;
    for (int step = 0; step < 100; step++) {
      click(view.stepButton);
      for (int i = 1; i < 20; i++) {
        // The gap between neighbours never drops below d by more than 1e-5.
        assertTrue(model.y[i - 1] - model.y[i] >= model.d - 1e-5);
        closest = Math.min(closest, model.y[i - 1] - model.y[i]);
      }
    }
    assertTrue(model.y[0] < -1);
    // The smallest gap seen comes within 1e-4 of d, which shows that segments met.
    assertEquals(model.d, closest, 1e-4);
    // Checking hold again restarts at t = 0 with the start positions and zero velocities.
    click(view.holdCheckBox);
    assertEquals(0, model.t);
    for (int i = 0; i < 20; i++) {
      assertEquals(-0.6 * i, model.y[i], 1e-12);
      assertEquals(0, model.vy[i]);
    }
  }
}
