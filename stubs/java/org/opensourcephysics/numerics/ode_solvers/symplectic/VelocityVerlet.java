// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

// Steps the interleaved pairs x0, v0, x1, v1, ..., t.
public class VelocityVerlet extends SolverEngine {
  protected double step(double[] s, double h) {
    int n = s.length;
    double[] a = new double[n], a1 = new double[n], p = new double[n];
    boolean vFree = ode instanceof VelocityVerletSavvy
        && ((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
    ode.getRate(s, a);
    for (int i = 0; i < n - 1; i += 2) {
      p[i] = s[i] + h * s[i + 1] + h * h / 2 * a[i + 1];
      p[i + 1] = vFree ? s[i + 1] : s[i + 1] + h * a[i + 1];
    }
    p[n - 1] = s[n - 1] + h;
    ode.getRate(p, a1);
    for (int i = 0; i < n - 1; i += 2) s[i + 1] += h / 2 * (a[i + 1] + a1[i + 1]);
    for (int i = 0; i < n; i += 2) s[i] = p[i];
    return h;
  }
}
