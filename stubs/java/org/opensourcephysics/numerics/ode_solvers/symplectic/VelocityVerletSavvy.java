// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.ODE;

public interface VelocityVerletSavvy extends ODE {
  boolean isAccelerationIndependentOfVelocity();
}
