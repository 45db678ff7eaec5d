// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Radau5 extends ButcherTableau { // 3-stage Radau IIA (order 5), fixed step
  private static final double S = Math.sqrt(6);
  private static final double[][] A = {{(88 - 7*S)/360, (296 - 169*S)/1800, (-2 + 3*S)/225},
      {(296 + 169*S)/1800, (88 + 7*S)/360, (-2 - 3*S)/225}, {(16 - S)/36, (16 + S)/36, 1/9.}};

  public Radau5() { super(A, A[2], null, 5); }
}
