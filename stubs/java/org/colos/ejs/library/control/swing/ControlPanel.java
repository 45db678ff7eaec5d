// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  protected Object create() { return new JPanel(new BorderLayout()); }

  protected void set(String property, Object value) {
    JPanel panel = (JPanel) object;
    switch (property) {
      case "layout": panel.setLayout(layout(str(value))); break;
      case "size": int[] size = ints(value); panel.setPreferredSize(new Dimension(size[0], size[1])); break;
      case "borderType": if ("LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)); break;
    }
  }

  /** "border", "BORDER:hgap,vgap" or "GRID:rows,columns,hgap,vgap". */
  static LayoutManager layout(String spec) {
    String[] p = spec.split(":");
    int[] n = p.length > 1 ? ints(p[1]) : new int[0];
    if ("GRID".equalsIgnoreCase(p[0])) return new GridLayout(n[0], n[1], n[2], n[3]);
    // Any other spec, such as a FLOW layout, becomes a BorderLayout here, where the library builds
    // the layout named.
    return n.length > 1 ? new BorderLayout(n[0], n[1]) : new BorderLayout();
  }
}
