// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg8 extends ButcherTableau { // the 7(8) tableau's order 8 weights, fixed step
  public Fehlberg8() { super(Fehlberg78.A, Fehlberg78.B8, null, 8); }
}
