/*
 * Checks model calls made by name or at launch. These cover turning model pages off and on, HTML
 * page info per locale and the listed resources, and the model pane hosted in another program's
 * frame. They also cover launch arguments with window closing, and the dialog a solver error
 * raises. The helpers answer and dialog find the showing JDialog and reply to it the way its
 * buttons would.
 */
package users.dav.wc.mech_newton_law.FallingSlinky_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class ModelCallsTest extends SlinkyTest {

  @Test
  void aDisabledPageStopsItsWork() throws Exception {
    FallingSlinkyView view = start()._view;
    // With the evolution page off, a step leaves t at 0.
    model._setPageEnabled("ODE evolution", false);
    click(view.stepButton);
    assertEquals(0, model.t);
    model._setPageEnabled("ODE evolution", true);
    // With separation turned off, a step still advances t, but dy[0] keeps its start value of
    // -0.6.
    model._setPageEnabled("Compute separation", false);
    click(view.stepButton);
    assertEquals(0.02, model.t, 1e-12);
    assertEquals(-0.6, model.dy[0], 1e-12);
    // With initialization off, toggling hold twice, which otherwise restarts at t = 0, leaves t at
    // 0.02.
    model._setPageEnabled("Intitialize slinky", false);
    click(view.holdCheckBox);
    click(view.holdCheckBox);
    assertEquals(0.02, model.t, 1e-12);
    // Collision is turned off and hold released, and segment 0 is sent down from y = 1 at -30.
    // After three steps the gap to segment 1 has shrunk to more than 0.1 below d.
    model._setPageEnabled("Segment Collision", false);
    click(view.holdCheckBox);
    model.y[0] = 1;
    model.vy[0] = -30;
    for (int i = 0; i < 3; i++) click(view.stepButton);
    assertTrue(model.y[0] - model.y[1] < model.d - 0.1);
    // System.out is captured to read the message for an unknown page, and the finally block
    // restores it even if the call throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("No such page", true);
    } finally { System.setOut(out); }
    assertTrue(printed.toString().contains("Page not found: No such page"));
  }

  @Test
  void htmlPageInfoGivesTheExactLocaleElseTheDefault() {
    FallingSlinky._common_initialization(null);
    LocaleItem french = LocaleItem.getLocaleItem("fr");
    // No French entry has been added yet, so the lookup falls back to the default locale item.
    assertTrue(FallingSlinky._getHtmlPageClassInfo("Falling Slinky", french).getLocaleItem().isDefaultItem());
    FallingSlinky._addHtmlPageInfo("Falling Slinky", "fr", "Slinky", "/fr.html");
    assertEquals(french, FallingSlinky._getHtmlPageClassInfo("Falling Slinky", french).getLocaleItem());
    FallingSlinky._addHtmlPageInfo("Another page", "no such locale", "Another", "/another.html");
    // A page added only under an unknown locale has no default entry, so the lookup gives null.
    assertNull(FallingSlinky._getHtmlPageClassInfo("Another page", LocaleItem.getLocaleItem("_default_")));
    // Every listed resource must resolve on the class path.
    for (String resource : FallingSlinky._getEjsResources()) assertNotNull(FallingSlinky.class.getResource(resource), resource);
  }

  @Test
  void theModelPaneDrawsAndRunsInAnotherProgramsFrame() throws Exception {
    JFrame host = new JFrame("Host");
    JComponent pane = FallingSlinky.getModelPane(new String[0], host);
    // getModelPane makes no frame of its own visible.
    for (Frame frame : Frame.getFrames()) assertFalse(frame.isVisible());
    SwingUtilities.invokeAndWait(() -> {
      host.add(pane);
      host.setSize(332, 635);
      host.setVisible(true);
    });
    // The panel is child 0 of the pane. Play is the first button of the first panel inside child
    // 1.
    PlottingPanel2D panel = (PlottingPanel2D) pane.getComponent(0);
    JButton play = (JButton) ((JPanel) ((JPanel) pane.getComponent(1)).getComponent(0)).getComponent(0);
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
    assertNotEquals(0xFFFFFF, image.getRGB((int) panel.xPix(0), (int) panel.yPix(-11.4)) & 0xFFFFFF);
    click(play);
    // The time message changing shows that steps ran inside the host frame, and the second click
    // pauses.
    waitFor(() -> !"t = 0.0ms".equals(panel.trMessage));
    click(play);
  }

  @Test
  void launchArgumentsSetTheLookScreenAndLauncherMode() throws Exception {
    // These properties are read at launch. The finally block clears them and restores launcher
    // mode and the Metal look so that later tests start clean.
    System.setProperty("org.osp.launcher", "true");
    System.setProperty("screen", "0");
    try {
      JFrame frame = (JFrame) start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows")._view.mainFrame;
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0].getDefaultConfiguration().getBounds();
      // The frame sits at offset (3, 4) from the origin of screen 0, the same offset as its bounds
      // when started normally.
      assertEquals(new Point(screen.x + 3, screen.y + 4), frame.getLocation());
      // In launcher mode, closing the window disposes the frame and frees the model's arrays, so y
      // becomes null.
      SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      assertFalse(frame.isDisplayable());
      assertNull(model.y);
    } finally {
      System.clearProperty("org.osp.launcher");
      System.clearProperty("screen");
      OSPRuntime.setLauncherMode(false);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test
  void aSolverErrorAsksWhetherToGoOn() throws Exception {
    FallingSlinkyView view = start()._view;
    // A tolerance of 1e-30 makes the solver report an error.
    model.tol = 1e-30;
    model._setPageEnabled("Segment Collision", false); // no collision ends a step before the error
    click(view.startStopButton);
    // Cancel is expected to stop the play.
    answer(JOptionPane.CANCEL_OPTION);
    waitFor(() -> !model._simulation.isPlaying());
    // invokeLater is used because the step opens a modal dialog. invokeAndWait would block this
    // thread until the dialog closed, so the test could not answer it.
    SwingUtilities.invokeLater(() -> view.stepButton.doClick(0));
    answer(JOptionPane.NO_OPTION);
    SwingUtilities.invokeLater(() -> view.stepButton.doClick(0));
    answer(JOptionPane.YES_OPTION);
    // After Yes, a further step must open no dialog. The empty invokeAndWait waits for that step
    // to finish before checking.
    SwingUtilities.invokeLater(() -> view.stepButton.doClick(0));
    SwingUtilities.invokeAndWait(() -> { });
    assertNull(dialog());
  }

  /** Waits for the error dialog and answers it as its buttons do. */
  private static void answer(int option) throws Exception {
    waitFor(() -> dialog() != null);
    assertEquals(Simulation.getEjsString("Error"), dialog().getTitle());
    JOptionPane pane = (JOptionPane) dialog().getContentPane().getComponent(0);
    assertEquals(Simulation.getEjsString("ODEError.Continue"), pane.getMessage());
    // Setting the pane's value closes the dialog the same way its buttons do.
    SwingUtilities.invokeAndWait(() -> pane.setValue(option));
    waitFor(() -> dialog() == null);
  }

  private static JDialog dialog() {
    // Returns the first showing JDialog, or null when none is open.
    for (Window window : Window.getWindows()) if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
    return null;
  }
}
