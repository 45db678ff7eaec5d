// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.Objects;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(null);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, the name of an installed locale its item, else null. */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT;
    for (Locale locale : Locale.getAvailableLocales()) if (locale.toString().equals(name)) return new LocaleItem(locale);
    return null;
  }

  public boolean isDefaultItem() { return locale == null; }
  public boolean equals(Object o) { return o instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) o).locale); }
  public int hashCode() { return Objects.hashCode(locale); }
}
