// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library;

/** A type only: applets are not hosted here. */
public class LauncherApplet { }
