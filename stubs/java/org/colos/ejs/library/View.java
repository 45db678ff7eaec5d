// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library;

public interface View {
  void update();
  void reset();
  void read(String variable);
  void blockVariable(String variable);
  void propagateValues();
  java.awt.Component getComponent(String name);
}
