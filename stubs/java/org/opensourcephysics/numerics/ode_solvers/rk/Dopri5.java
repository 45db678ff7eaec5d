// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class Dopri5 extends SolverEngine { // adaptive over the whole step
  protected double step(double[] s, double h) {
    return integrate(new DormandPrince54Integrator(1e-10 * h, h, absTol, relTol), s, h);
  }
}
