// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers;

// The state's last entry is the independent variable, of rate 1.
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
