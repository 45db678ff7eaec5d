// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;

// One internal step of an ODE's state in place; made by reflection with no arguments.
public abstract class SolverEngine {
  protected ODE ode;
  protected double absTol = 1e-6, relTol = 1e-6;
  protected double next; // the internal step an adaptive engine suggests for the next one

  // Tries a step of size h: returns h if taken, 0 if rejected (next is then smaller).
  protected abstract double step(double[] state, double h);

  // Hands the step from t = state[last] to t + h to a commons-math integrator.
  protected double integrate(FirstOrderIntegrator integrator, double[] state, double h) {
    double t = state[state.length - 1];
    integrator.integrate(new FirstOrderDifferentialEquations() {
      public int getDimension() { return state.length; }
      public void computeDerivatives(double t, double[] y, double[] rate) { ode.getRate(y, rate); }
    }, t, state, t + h, state);
    return h;
  }
}
