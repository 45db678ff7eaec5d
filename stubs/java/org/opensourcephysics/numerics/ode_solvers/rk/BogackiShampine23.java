// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers.rk;

public class BogackiShampine23 extends ButcherTableau {
  public BogackiShampine23() {
    super(new double[][] {{}, {1/2.}, {0, 3/4.}, {2/9., 1/3., 4/9.}},
        new double[] {2/9., 1/3., 4/9., 0}, new double[] {7/24., 1/4., 1/3., 1/8.}, 3);
  }
}
