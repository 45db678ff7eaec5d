// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title, link;

  public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
    this.localeItem = localeItem;
    this.title = title;
    this.link = link;
  }

  /**
   * Title and link have no getters in this stub, unlike the library's class, which returns both.
   */
  public LocaleItem getLocaleItem() { return localeItem; }
}
