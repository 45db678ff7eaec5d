// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.swing.ImageIcon;
import org.opensourcephysics.tools.ResourceLoader;

/** A named view element: its properties are constants, variables (bare or %name%) or calls (%target.method()%). */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "actionon", "dragAction", "_ejs_SecondAction_");
  protected EjsControl control;
  protected String name, position;
  protected Object object;
  private final Map<String,String> bound = new HashMap<>(), actions = new HashMap<>();

  void init(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    object = create();
  }

  protected abstract Object create();

  /**
   * Gives a property its value: a String constant or the value bound to it. Properties that the
   * project only sets to their off value (measured, sensitivity, waitForReset, background, axesType
   * NONE, xFormat and yFormat null, lineColor null) and those the drawing always follows
   * (autoscaleX, autoscaleY, trueSize, pixelSize) are accepted and ignored.
   */
  protected abstract void set(String property, Object value);

  /** Adds a child element's object to this element's object, at the child's position. */
  protected void add(ControlElement child) { ((Container) object).add((Component) child.object, child.position); }

  public Object getObject() { return object; }

  public ControlElement setProperty(String property, String value) {
    if ("parent".equals(property)) control.getElement(value).add(this);
    else if ("position".equals(property)) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
    else if (ACTIONS.contains(property)) actions.put(property, value);
    else if (value.length() > 2 && value.startsWith("%") && value.endsWith("%") || control.values.containsKey(value)) {
      bound.put(property, value.replace("%", ""));
      set(property, value(property));
    } else {
      bound.remove(property);
      set(property, "null".equals(value) ? null : value);
    }
    return this;
  }

  void refresh() { for (String property : bound.keySet()) set(property, value(property)); }

  protected Object value(String property) {
    String source = bound.get(property);
    return source == null ? null : control.evaluate(source);
  }

  /** The element changes the variable bound to one of its properties (a click, a check, a drag). */
  protected void change(String property, Object value) {
    String variable = bound.get(property);
    if (variable != null && !variable.endsWith("()")) control.variableChanged(variable, value);
  }

  /** Runs the named action, if the element has it, then the second action while the simulation is updated. */
  protected void act(String action) {
    if (actions.containsKey(action)) control.evaluate(actions.get(action));
    if (control.updateSimulation && actions.containsKey("_ejs_SecondAction_")) control.evaluate(actions.get("_ejs_SecondAction_"));
  }

  /** An image from the class path, or else from the user codebase. */
  protected ImageIcon icon(Object file) {
    URL url = ResourceLoader.getResource(file.toString());
    try {
      if (url == null && control.codebase != null) url = new URL(control.codebase, file.toString());
    } catch (MalformedURLException e) { return null; }
    return url == null ? null : new ImageIcon(url);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }
  protected static int toInt(Object value) { return (int) toDouble(value); }
  protected static boolean toBoolean(Object value) { return Boolean.parseBoolean(String.valueOf(value)); }
  protected static String str(Object value) { return value == null ? null : value.toString(); }
  protected static int[] ints(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
  }
}
