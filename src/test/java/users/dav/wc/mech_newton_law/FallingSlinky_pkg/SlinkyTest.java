/*
 * start keeps the new model in model for the tests. close ends its simulation and disposes every
 * window after each test, so the next test starts with none.
 */
package users.dav.wc.mech_newton_law.FallingSlinky_pkg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;

/** Starts the program as main does, and drives it as its user does; needs a display (Xvfb). */
abstract class SlinkyTest {
  FallingSlinky model;

  FallingSlinky start(String... args) {
    // The shared initialization runs with the same arguments before the model is built.
    FallingSlinky._common_initialization(args);
    return model = new FallingSlinky(args);
  }

  static void click(AbstractButton button) throws Exception { SwingUtilities.invokeAndWait(() -> button.doClick(0)); }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls every 50 ms up to 200 times, about 10 s, then asserts once more so that a timeout
    // fails the test.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  @AfterEach
  void close() {
    // model is null when a test never called start.
    if (model != null) model._simulation.setEnded();
    for (Window window : Window.getWindows()) window.dispose();
  }
}
