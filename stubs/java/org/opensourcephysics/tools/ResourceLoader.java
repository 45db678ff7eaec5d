// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  /** A folder on the class path where relative file names are looked up. */
  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }

  /** An absolute name is a class path resource; a relative one is looked up in the search paths. */
  public static URL getResource(String name) {
    if (name.startsWith("/")) return ResourceLoader.class.getResource(name);
    String file = name.startsWith("./") ? name.substring(2) : name;
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource(path + file);
      if (url != null) return url;
    }
    return null;
  }
}
