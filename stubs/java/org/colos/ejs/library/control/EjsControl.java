// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/** The table of named variables, targets and elements behind a view. */
public class EjsControl {
  private final Simulation simulation;
  private final String replaceName;
  private static int defaultScreen;
  URL codebase;
  boolean updateSimulation = true;
  final Map<String,Object> values = new HashMap<>();
  private final Map<String,Object> targets = new HashMap<>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listened = new HashSet<>();

  public EjsControl(Simulation simulation, String replaceName, Frame owner) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }
  public Simulation getSimulation() { return simulation; }
  public String getReplaceName() { return replaceName; }
  public void setUserCodebase(URL url) { codebase = url; }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void addListener(String variable) { listened.add(variable); }

  // The stand-in has nothing to initialize and builds no element menus.
  public void initialize() { }
  public void addElementsMenuEntries() { }

  public void setValue(String name, Object value) { values.put(name, value); }
  public Value getValue(String name) { return new Value(values.get(name)); }
  public double getDouble(String name) { return ControlElement.toDouble(values.get(name)); }
  public int getInt(String name) { return (int) getDouble(name); }
  public boolean getBoolean(String name) { return ControlElement.toBoolean(values.get(name)); }
  public String getString(String name) { return ControlElement.str(values.get(name)); }
  public String format(double value, String pattern) { return new DecimalFormat(pattern).format(value); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.init(this, name);
    return element;
  }
  public ControlElement getElement(String name) { return elements.get(name); }
  public Component getComponent(String name) { return (Component) elements.get(name).getObject(); }

  /** The view pushes the model's values, then every bound property takes its current value. */
  public void update() {
    ((View) this).propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }
  public void reset() { update(); }

  /** An element changed a variable: the view is blocked from it until the model has read it. */
  void variableChanged(String variable, Object value) {
    ((View) this).blockVariable(variable);
    values.put(variable, value);
    if (listened.contains(variable)) ((View) this).read(variable);
  }

  /** A variable name, or a call "target.method()" or "method()" on _simulation. */
  Object evaluate(String source) {
    if (!source.endsWith("()")) return values.get(source);
    int dot = source.lastIndexOf('.');
    Object target = targets.get(dot < 0 ? "_simulation" : source.substring(0, dot));
    try {
      return target.getClass().getMethod(source.substring(dot + 1, source.length() - 2)).invoke(target);
    } catch (ReflectiveOperationException e) { throw new IllegalStateException(source, e); }
  }
}
