// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.utils;

/** No translation is rebuilt. */
public class TranslatorUtil { }
