// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers;

// Happens when evaluate turns from positive to <= 0; action() false ends the step there.
public interface StateEvent {
  double evaluate(double[] state);
  boolean action();
  double getTolerance();
  int getMaxIterations();
}
