// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

/** A frame; under the control's replace name only its content, as a panel for another program. */
public class ControlFrame extends ControlElement {
  private JFrame frame;

  protected Object create() {
    if (name.equals(control.getReplaceName())) return new JPanel(new BorderLayout());
    return frame = new JFrame();
  }

  protected void set(String property, Object value) {
    Component component = (Component) object;
    switch (property) {
      case "layout": ((Container) component).setLayout(ControlPanel.layout(str(value))); return;
      case "size":
        int[] size = ints(value);
        if (frame == null) ((JComponent) component).setPreferredSize(new Dimension(size[0], size[1]));
        else frame.setSize(size[0], size[1]);
        return;
      case "visible":
        if (frame == null) component.setVisible(toBoolean(value));
        else ControlWindow.show(frame, toBoolean(value));
        return;
    }
    // Properties other than these, such as resizable, are ignored in this stub, unlike the
    // library's frame, which takes them.
    if (frame == null) return;
    switch (property) {
      case "title": frame.setTitle(str(value)); break;
      case "location":
        int[] at = ints(value);
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        Rectangle bounds = screens[screen >= 0 && screen < screens.length ? screen : 0].getDefaultConfiguration().getBounds();
        frame.setLocation(bounds.x + at[0], bounds.y + at[1]);
        break;
      case "exit":
        if (!toBoolean(value)) break;
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            if (!OSPRuntime.isLauncherMode()) System.exit(0);
            control.getSimulation().getModel()._freeMemory();
            frame.dispose();
          }
        });
        break;
    }
  }
}
