// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
  void initializeSolver();
  InterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> c);
  String setSolverClass(String name);
}
