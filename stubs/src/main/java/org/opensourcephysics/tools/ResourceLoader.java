/*
 * Stand-in for the simulation runtime's resource loader. A name is looked up on the class path,
 * then under each search path: a class-path folder, or a URL such as an applet's code base.
 * A leading "./" or "/" is allowed.
 */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();
  private static final Map<String, ImageIcon> icons = new ConcurrentHashMap<String, ImageIcon>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The URL of a resource, or null where it is not found. */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    if (name.startsWith("/")) name = name.substring(1);
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name);
    return url;
  }

  /** The image of a resource, loaded once, or null where it is not found. */
  public static ImageIcon getIcon(String name) {
    if (name == null) return null;
    return icons.computeIfAbsent(name, key -> {
      URL url = getResource(key);
      return url == null ? null : new ImageIcon(url);
    });
  }

  private static URL find(String path) {
    if (!path.contains(":/")) return ResourceLoader.class.getClassLoader().getResource(path);
    try {
      URL url = new URL(path);
      try (InputStream in = url.openStream()) { return url; }
    } catch (IOException exc) {
      return null;
    }
  }
}
