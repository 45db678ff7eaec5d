// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public class ControlWindow {
  private static boolean keepHidden;
  private static final List<Window> waiting = new ArrayList<>();

  /** While windows are kept hidden, those asked to be visible wait until it is set back to false. */
  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (Window window : waiting) window.setVisible(true);
    waiting.clear();
  }

  static void show(Window window, boolean visible) {
    if (visible && keepHidden) waiting.add(window);
    else window.setVisible(visible);
  }
}
