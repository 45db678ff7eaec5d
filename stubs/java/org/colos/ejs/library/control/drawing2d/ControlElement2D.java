// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.control.drawing2d;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Set;

/**
 * A drawing element, or a set of them. A set's size is numberOfElements, or else the length of its
 * array properties; an array property gives element i its entry i, a scalar goes to all.
 */
public abstract class ControlElement2D extends ControlElement {
  private final Map<String,Object> values = new LinkedHashMap<>();
  private int fixedSize = -1;

  protected void set(String property, Object value) {
    if (!(object instanceof Set)) {
      apply((Element) object, property, value);
      return;
    }
    Set set = (Set) object;
    int size;
    if ("numberOfElements".equals(property)) size = fixedSize = toInt(value);
    else {
      values.put(property, value);
      size = fixedSize >= 0 ? fixedSize : value != null && value.getClass().isArray() ? Array.getLength(value) : set.elements.length;
    }
    if (size == set.elements.length) applyToAll(set, property, value);
    else {
      set.resize(size);
      for (Map.Entry<String,Object> entry : values.entrySet()) applyToAll(set, entry.getKey(), entry.getValue());
    }
  }

  private void applyToAll(Set set, String property, Object value) {
    boolean array = value != null && value.getClass().isArray();
    for (int i = 0; i < set.elements.length; i++) {
      if (!array) apply(set.elements[i], property, value);
      else if (i < Array.getLength(value)) apply(set.elements[i], property, Array.get(value, i));
    }
  }

  protected void apply(Element element, String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "lineWidth": element.lineWidth = (float) toDouble(value); break;
    }
  }
}
