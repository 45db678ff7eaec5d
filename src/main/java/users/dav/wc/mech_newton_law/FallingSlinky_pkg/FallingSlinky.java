/*
 * Simulates a vertical chain of n point masses joined by damped springs, a slinky, that falls
 * under gravity with the top mass optionally held fixed. Reset sets parameters and allocates
 * arrays, initialization stacks the masses d apart at rest, and each step advances the inner ODE
 * through an event-aware solver and then recomputes the gaps in dy. The solver state array and the
 * model fields y, vy and t mirror each other: each step copies the fields in, integrates, and
 * copies them back, so edits from dragging or the damp button are picked up and force a solver
 * reinitialization. A collision event reverses or exchanges velocities of touching segments, and
 * GUI callbacks route drag, play, step, reset and damp actions into the model.
 */
package users.dav.wc.mech_newton_law.FallingSlinky_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.collaborative.AbstractModelCollaborative;
import org.colos.ejs.library.collaborative.SimulationCollaborative;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.StateEvent;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

public class FallingSlinky extends AbstractModelCollaborative {

/**
*  Variables accessible to the user as instance variables in Java
*/
  public FallingSlinky _model = this;

/**
*  References to the main classes
*/
  public FallingSlinkySimulation _simulation = null;
  public FallingSlinkyView       _view       = null;
  public  SimulationCollaborative getSimulationCollaborative () { return _simulation; }
  

/**
* Another required method
* @return View
*/
  public View _getView() { return _view; }

/**
* Another required method
* @return Simulation
*/
  public Simulation _getSimulation() { return _simulation; }

  /**
   * One model step is taken per display refresh.
   */
  public int _getPreferredStepsPerDisplay() { return 1; }

/**
* ResetModel
*/
  public void _resetModel () {
		// Order matters: n and d are set before the arrays and massHeight that depend on them, and
		// the ODE object is built last because its constructor sizes its state from y and vy and
		// registers itself under "ODE evolution".
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_evolution1_Event1 = true;
		_isEnabled_constraints1 = true;
		this.g = 10.0;
		this.k = 0.1;
		this.m = 0.002;
		this.b = 0.1;
		this.d = 0.6;
		this.n = 20;
		// All three per-segment arrays get length n; getRate and the event index them by n while
		// the state copy loops use y.length, so both must agree.
		this.y = new double[n];
		this.vy = new double[n];
		this.ay = new double[n];
		this.t = 0.0;
		this.dt = 0.02;
		this.tol = 1.0E-6;
		// Tick positions are negative, meaning downward, while the labels show positive depths, so
		// position -20.0 is labelled "20".
		this.axis = new double[] {0.0,-10.0,-20.0,-30.0,-40.0,-50.0};
		this.axisString = new String[] {"0","10","20","30","40","50"};
		this.msg = "Drag the slinky segments.";
			this.hold = true;
		this.massWidth = 3.0;
		this.massHeight = d;
		// There is one gap per adjacent pair, so n = 20 gives 19 entries.
		this.dy = new double[n-1];
		this.x = 0.0;
		_ODEi_evolution1 = new _ODE_evolution1();
  }

/**
* Initializes all registered ODE solvers
*/
	public void _initializeSolvers() {
		// Each registered ODE, here only "ODE evolution", rebuilds its event solver from the
		// current variables.
		Iterator<EjsS_ODE> ittr = _privateOdesList.values().iterator();
		while (ittr.hasNext())
			ittr.next().initializeSolver();
	}
  /**
   * Initialization runs before the solvers are initialized so that the solver state is pushed from
   * the freshly stacked positions.
   */
  public void _initializeModel() { __shouldBreak = false; // Disable breaks in methods called from other methods 
		if(_isEnabled_initialization1) _initialization1();
		if (__shouldBreak) return;
		_initializeSolvers();
  }

	public void _automaticResetSolvers() { _ODEi_evolution1.automaticResetSolver(); }
	public void _resetSolvers() { _ODEi_evolution1.resetSolver(); }
  public void _stepModel() { __shouldBreak = false; // Disable breaks in methods called from other methods 
		if(_isEnabled_evolution1) _ODEi_evolution1.step();
		if (__shouldBreak) return;
  }

  public void _updateModel() { __shouldBreak = false; // Disable breaks in methods called from other methods 
		// Running after each step keeps dy in sync with the new positions.
		if(_isEnabled_constraints1) _constraints1();
		if (__shouldBreak) return;
  }

  /**
   * Marks the simulation ended before dropping the arrays and the ODE object.
   */
  public void _freeMemory() {
	getSimulation().setEnded();
		y = null;
		vy = null;
		ay = null;
		axis = null;
		axisString = null;
		dy = null;
		_ODEi_evolution1 = null;
		System.gc();
  }

  /**
   * Maps an ODE page name to its solver wrapper; filled by the _ODE_evolution1 constructor.
   */
  protected Hashtable<String,EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE>();
  public EjsS_ODE _getODE (String odeName) {
  	// Hashtable.get throws NullPointerException on a null key, and the catch turns that into null.
  	try { return _privateOdesList.get(odeName); }
  	catch (Exception e) { return null; }
  }
  public InterpolatorEventSolver _getEventSolver (String odeName) {
  	// An unknown name makes get return null, and the resulting NullPointerException is caught, so
  	// the result is null.
  	try { return _privateOdesList.get(odeName).getEventSolver(); }
  	catch (Exception e) { return null; }
  }
  public void _setSolverClass (String odeName, Class<?> solverClass) {
  	try { _privateOdesList.get(odeName).setSolverClass(solverClass); }
  	catch (Exception e) { System.err.println("There is no ODE with this name "+odeName); }
  }
  /**
   * Returns the resolved full class name, or null when the name is null, no solver matches it, or
   * the ODE is unknown.
   */
  public String _setSolverClass (String odeName, String solverName) {
  	if (solverName==null) {
  		System.err.println("Null solver class name!");
  		return null;
  	}
  	try { return _privateOdesList.get(odeName).setSolverClass(solverName); }
  	catch (Exception e) { System.err.println("There is no ODE with this name "+odeName); return null; }
  }

/**
* Constructors
*/
  public FallingSlinky (String _frameName, Frame _frame, URL codebaseURL,
                    LauncherApplet _theApplet , String[] _theArguments, boolean _currentLaunching) {
  	// Control windows are kept hidden while the simulation is built and its arguments processed,
  	// then allowed to show again.
  	ControlWindow.setKeepHidden (true);
	  __theArguments = _theArguments;
  	__theApplet = _theApplet;
	  NumberFormat numFormat = NumberFormat.getInstance();
    if (numFormat instanceof DecimalFormat) {
  		DecimalFormatSymbols dfs = ((DecimalFormat) numFormat).getDecimalFormatSymbols();
  		dfs.setDecimalSeparator('.');
  	}
	  _simulation = new FallingSlinkySimulation (this, _frameName, _frame, codebaseURL, _currentLaunching);
	  _simulation.processArguments (_theArguments);
	  ControlWindow.setKeepHidden (false);
  }

  public FallingSlinky() { this(null,null,null,null,null,false); }
  public FallingSlinky (String[] _args) { this(null,null,null,null,_args,true); }

  static {
    __translatorUtil = new TranslatorUtil();
  }


/**
* Methods to translate html pages from the inside.
*/
   private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

  public static void _addHtmlPageInfo(String _className, String _localeName, String _pageName, String _fileName) {
    // Creates the per-class set on first use; a locale name that yields no LocaleItem adds
    // nothing.
    Set<HtmlPageInfo> infoSet = __htmlPagesMap.get(_className);
    if (infoSet==null) {
      infoSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_className, infoSet);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(_localeName);
    if (localeItem!=null) infoSet.add(new HtmlPageInfo(localeItem, _pageName, _fileName));
  }

  public static HtmlPageInfo _getHtmlPageClassInfo(String _className, LocaleItem _localeItem) {
    // An exact locale match wins at once; otherwise the last default-locale entry seen is
    // returned, or null if none. A set holding only the "_default_" page returns that page for any
    // requested locale.
    Set<HtmlPageInfo> infoSet = __htmlPagesMap.get(_className);
    if (infoSet==null) return null;
    HtmlPageInfo defaultHtmlPageInfo = null;
    for (HtmlPageInfo info : infoSet) {
      if (info.getLocaleItem().isDefaultItem()) defaultHtmlPageInfo = info;
      if (info.getLocaleItem().equals(_localeItem)) return info; // Return specific one
    }
    return defaultHtmlPageInfo;
  }
    
  public HtmlPageInfo _getHtmlPageInfo(String _className, LocaleItem _item) { return _getHtmlPageClassInfo(_className, _item); }
	public String _getClassEjsModel () { return _getEjsModel(); }
	public Set<String> _getClassEjsResources () { return _getEjsResources(); }
	public String _getClassModelDirectory () { return _getModelDirectory(); }

  public static String _getEjsModel() { return "/users/dav/wc/mech_newton_law/FallingSlinky.xml"; }

  public static String _getModelDirectory() { return "users/dav/wc/mech_newton_law/"; }

  public static Dimension _getEjsAppletDimension() { return new Dimension(332,657); }

  public static Set<String> _getEjsResources() {
    Set<String> list = new HashSet<String>();
    list.add("/users/dav/wc/mech_newton_law/FallingSlinky/FallingSlinky.html");
    list.add("/users/dav/wc/mech_newton_law/FallingSlinky/FallingSlinky.gif");
    list.add("/users/dav/wc/mech_newton_law/FallingSlinky/FallingSlinky.html");
    list.add("/users/dav/wc/mech_newton_law/FallingSlinky/lpull.gif");
    list.add("/users/dav/wc/mech_newton_law/FallingSlinky/lpull.gif");
    return list;
  }

  /**
   * Parses launch options, then sets look and feel, resource search path, launcher mode, library
   * path and default screen, and registers the default HTML page.
   */
  public static boolean _common_initialization (final String[] _args) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if (_args!=null) { // There are some arguments at the launch of the simulation
      for (int i=0; i<_args.length; i++) {
        // "-_lookAndFeel" consumes the following argument as the look-and-feel name.
        if (_args[i].equals("-_lookAndFeel")) _lookAndFeel = _args[++i];
        else if (_args[i].equals("-_decorateWindows")) _decorateWindows = true;
        else if (_args[i].equals("-_doNotDecorateWindows")) _decorateWindows = false;
      }
    }
    if (_lookAndFeel!=null) {
      OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
    }
    ResourceLoader.addSearchPath("users/dav/wc/mech_newton_law/");
    // Set ejsPathToLibrary and screen number
		boolean _pathSet = false;
		boolean _osp_ejs = false;
		// Each system-property probe is wrapped so that a missing value or a refused read only
		// skips that setting.
		try { // Test whether this runs from the launcher
			if("true".equals(System.getProperty("org.osp.launcher")))
	  			{ OSPRuntime.setLauncherMode(true); }
		} catch(Exception _exc) { /* Cannot check property. Ignore it */ }
		try { // Test whether this is coming from "Open EJS"
			if(System.getProperty("osp_ejs") != null) {
				_osp_ejs = true;
				Simulation.setPathToLibrary("/Users/exampleuser/Documents/Example School/Work Study/Fall 2013/EJS_5.0 beta/bin/config/");
				_pathSet = true;
			}
		} catch(Exception _exc) { /* Cannot check property. Ignore it */ }
		try { 
			// A missing "screen" property gives parseInt(null), whose NumberFormatException is
			// swallowed, keeping the default screen.
			int _screen_number = Integer.parseInt(System.getProperty("screen"));
			EjsControl.setDefaultScreen(_screen_number);
		} catch(Exception _exc) { /* Cannot check property. Ignore it */ }
		if(!_pathSet) { // path was not set
			Simulation.setPathToLibrary("/Users/exampleuser/Documents/Example School/Work Study/Fall 2013/EJS_5.0 beta/bin/config/");
		}
    // Add specific info to the map
    _addHtmlPageInfo("Falling Slinky","_default_","Falling Slinky","/users/dav/wc/mech_newton_law/FallingSlinky/FallingSlinky.html");
    return true;
  }

  public static void main (final String[] _args) {
    if (!_common_initialization(_args)) {
      // In launcher mode a failed initialization returns quietly instead of exiting the process.
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    else new FallingSlinky(_args);
  }

  public static JComponent getModelPane (final String[] _args, final javax.swing.JFrame parent) {
    if (!_common_initialization(_args)) return null;
    // The frame name "mainFrame" must match the component name looked up on the next line.
    FallingSlinky model = new FallingSlinky("mainFrame", parent, null, null, _args, true);
    return (JComponent) model._getView().getComponent("mainFrame");
  }




  /**
   * Page names must match exactly and each check is independent; an unmatched name only prints a
   * warning. Toggling the evolution page requests a solver reset, and toggling the collision page
   * re-initializes the solver so the event is added or removed.
   */
  public void _setPageEnabled(String _pageName, boolean _isEnabled) {
     boolean _found = false;
    if ("Intitialize slinky".equals(_pageName)) { _isEnabled_initialization1 = _isEnabled; _found = true; }
    if ("ODE evolution".equals(_pageName)) { _isEnabled_evolution1 = _isEnabled; _found = true; _automaticResetSolvers();}
    if ("Segment Collision".equals(_pageName)) { _isEnabled_evolution1_Event1 = _isEnabled; _found = true; _ODEi_evolution1.initializeSolver(); }
    if ("Compute separation".equals(_pageName)) { _isEnabled_constraints1 = _isEnabled; _found = true; }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

// *******************
// Model code
// *******************

	public double g=10.0;
	public double k=0.1;
	public double m=0.002;
	public double b=0.1;
	public double d=0.6;
	public int n=20;
	public double[] y;
	public double[] vy;
	public double[] ay;
	public double t=0.0;
	public double dt=0.02;
	public double tol=1.0E-6;
	public double[] axis;
	public String[] axisString;
	public String msg="Drag the slinky segments.";
	/**
	 * When true, segment 0 is pinned: getRate gives it zero acceleration, dragging keeps it at 0,
	 * and a collision against it reverses segment 1's velocity.
	 */
	public boolean hold=true;
	public double massWidth=3.0;
	/**
	 * Segments are drawn d tall, so adjacent masses touch when their spring is at natural length.
	 */
	public double massHeight=d;
	public double[] dy;
	public double x=0.0;
	/**
	 * Index of the segment being dragged; dragAction ignores values outside 0..n-1.
	 */
	public int dragIndex;
	/**
	 * Lower segment of the closing pair with the smallest gap, written by the collision event's
	 * evaluate and read by its action.
	 */
	public int eventIndex;
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_evolution1_Event1 = true;
	private boolean _isEnabled_constraints1 = true;

	/**
	 * Stacks segment i at -i*d with zero velocity, so with d = 0.6 segment 3 starts at -1.8 and
	 * every spring starts at natural length.
	 */
	public void _initialization1 () {
		for(int i=0; i<n; i++) {
			y[i] = -i*d;
			vy[i] = 0;
		}
		t = 0.0;
	}

	private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * Wraps the slinky equations for the solver library: state layout, rates, lazy solver setup
	 * and reinitialization, and the collision event.
	 */
	private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
		private SolverEngine __solver         = null;
		private InterpolatorEventSolver __eventSolver  = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustUserReinitialize = false;
		private boolean __mustReinitialize = true;
		_ODE_evolution1 () {
			__solverClass = org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45.class;
			__instantiateSolver();
			_privateOdesList.put("ODE evolution",this);
		}
		public InterpolatorEventSolver getEventSolver () {
			return __eventSolver;
		}
	
		public void setSolverClass (Class<?> solverClass) {
			__solverClass = solverClass;
			__instantiateSolver();
		}
	
		/**
		 * Matches by lowercase substring in a fixed order, so "euler" is tested first;
		 * "Dormand-Prince 8" contains "dorm" and "8" and selects rk.Dopri853, while "Fehlberg
		 * 7(8)" selects rk.Fehlberg78.
		 */
		public String setSolverClass (String solverClassName) {
			String prefix = "org.opensourcephysics.numerics.ode_solvers.";
			String name = solverClassName.trim().toLowerCase();
			if (name.indexOf("euler")>=0) {
				if (name.indexOf("rich")>=0) {
					solverClassName= prefix+"rk.EulerRichardson";
				} else {
					solverClassName= prefix+"rk.Euler";
				}
			} else if (name.indexOf("verlet")>=0) {
				solverClassName= prefix+"symplectic.VelocityVerlet";
			} else if (name.indexOf("runge")>=0) {
				solverClassName= prefix+"rk.RK4";
			} else if (name.indexOf("rk4")>=0) {
				solverClassName= prefix+"rk.RK4";
			} else if (name.indexOf("boga")>=0) {
				solverClassName= prefix+"rk.BogackiShampine23";
			} else if (name.indexOf("cash")>=0) {
				solverClassName= prefix+"rk.CashKarp45";
			} else if (name.indexOf("fehl")>=0) {
				if (name.indexOf("7")>=0) {
					solverClassName= prefix+"rk.Fehlberg78";
				} else {
					solverClassName= prefix+"rk.Fehlberg8";
				}
			} else if (name.indexOf("dorm")>=0 || name.indexOf("dopri")>=0) {
				if (name.indexOf("8")>=0) {
					solverClassName= prefix+"rk.Dopri853";
				} else {
					solverClassName= prefix+"rk.Dopri5";
				}
			} else if (name.indexOf("radau")>=0) {
				solverClassName= prefix+"rk.Radau5";
			} else {
				System.err.println("There is no solver with this name "+name);
				return null;
			}
			try { setSolverClass(Class.forName(solverClassName)); }
			catch (Exception exc) { exc.printStackTrace(); }
			return solverClassName;
		}
		private void __instantiateSolver () {
			// The state holds y and vy interleaved per segment with t last, so n = 20 gives 41
			// entries; _y and _vy are scratch arrays for getRate and the event.
			__state = new double[1+y.length+vy.length];
			_y = new double[y.length];
			_vy = new double[vy.length];
			__pushState();
			try {
				// The solver is created through its no-argument constructor, so any chosen class
				// needs one.
				__solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			} catch (Exception e) { e.printStackTrace(); }
			__eventSolver = new InterpolatorEventSolver(__solver,this);
			__mustInitialize = true;
		}
	
		public void setEnabled (boolean isEnabled) { __isEnabled = isEnabled; }
		public double getIndependentVariableValue () { return __eventSolver.getIndependentVariableValue(); }
		public double getInternalStepSize () { return __eventSolver.getInternalStepSize(); }
		public boolean isAccelerationIndependentOfVelocity () { return false; }
		public void initializeSolver () {
			// If n changed since the solver was built, the state and solver are rebuilt to the new
			// array sizes and setup is retried.
			if (__arraysChanged()) { __instantiateSolver(); initializeSolver(); return; }
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			// Events are cleared and re-added only while the collision page is enabled, which is
			// why toggling that page re-initializes.
			__eventSolver.removeAllEvents();
			if(_isEnabled_evolution1_Event1) {
				__eventSolver.addEvent(new _ODE_evolution1_Event1());
			}
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(tol,tol);
			__mustReinitialize = true; 
			__mustInitialize = false;
		}
		/**
		 * Before overwriting, any difference from the previous values, as after dragging, damping
		 * or a reset, flags the solver to reinitialize instead of continuing from stale internal
		 * data.
		 */
		private void __pushState () {
			// check if state has changed
			int index = 0;
			if (!__mustReinitialize) {
				int i = index;
				for (int v=0; v<y.length; v++) {
					if (__state[i++] != y[v] 
					|| __state[i++] != vy[v]) {
						__mustReinitialize = true;
						break;
					}
				}
			}
			for (int v=0; v<y.length; v++) {
				__state[index++] = y[v];
				__state[index++] = vy[v];
			}
			// __state[index] is the last slot here, the one holding t.
			if (__state[index] != t) __mustReinitialize = true;
			__state[index++] = t;
		}
		private boolean __arraysChanged() {
			if (y.length != _y.length) return true;
			if (vy.length != _vy.length) return true;
			return false;
		}
		public void resetSolver () { __mustUserReinitialize = true; }
		public void automaticResetSolver () { __mustReinitialize = true; }
		private void __errorAction () {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			// Yes ignores later errors for this ODE, Cancel pauses, and in every case the solver
			// reinitializes on the next step.
			int ans = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),
						Simulation.getEjsString("ODEError.Continue"),
						Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
			if (ans == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (ans == JOptionPane.CANCEL_OPTION) _pause();
			__mustReinitialize = true; 
		}
		public double step () { return __privateStep(false); }
		public double solverStep () { return __privateStep(true); }
		private double __privateStep (boolean maximumStep) {
			// A disabled ODE or zero dt makes the step a no-op returning 0.
			if (!__isEnabled) return 0.0;
			if (dt==0) return 0.0;
			if (__mustInitialize) initializeSolver();
			if (__arraysChanged()) { __instantiateSolver(); initializeSolver(); }
			// Step sizes and tolerances are reapplied on each call so edits to dt or tol take
			// effect on the next step.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(tol,tol);
			__pushState();
			// A user-requested reset takes precedence and also clears any pending automatic
			// reinitialization.
			if (__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR)
					__errorAction();
			} else
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) 
					__errorAction();
			}
			double tt = maximumStep ? __eventSolver.maxStep() : __eventSolver.step();
			// The solver has written into __state, which is copied back into the model fields.
			int index = 0;
			for (int v=0; v<y.length; v++) {
				y[v] = __state[index++];
				vy[v] = __state[index++];
			}
			t = __state[index++];
			if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) 
				__errorAction();
			return tt;
		}
		public double[] getState () { return __state; }
		private double[] _y;
		private double[] _vy;
		/**
		 * Reads the solver's trial state into scratch arrays rather than the model fields, so
		 * intermediate solver stages never disturb y and vy; accelerations land in ay and rate.
		 */
		public void getRate (double[] myState, double[] rate) {
			rate[rate.length-1] = 0;
			int index = -1;
			int state_index = 0;
			double[] y = _y;
			double[] vy = _vy;
			for (int v=0; v<y.length; v++) {
				y[v] = myState[state_index++];
				vy[v] = myState[state_index++];
			}
			{ // compute parameters
			for (int i = 1; i < n-1; i++) {
				// Gravity, the spring below with stretch y[i]-y[i+1]-d, the spring above, and
				// damping b*vy; in the stacked rest layout both stretches are 0, so a resting
				// interior segment gets ay = -g = -10.
				ay[i] = -g-k*(y[i]-y[i+1]-d)/m
						+k*(y[i-1]-y[i]-d)/m
						-b*vy[i];
			}
			// The bottom segment feels only the spring above it.
			ay[n-1] = -g+k*(y[n-2]-y[n-1]-d)/m
						 -b*vy[n-1];
			if (hold) {
				ay[0] = 0;
			} else {
				ay[0] = -g-k*(y[0]-y[1]-d)/m
							 -b*vy[0];
			}
			} // end of parameter calculation code
			for (int v=0; v<y.length; v++) {
				rate[++index] = vy[v];                  
				rate[++index] = ay[v];                  
			}
			rate[++index] = 1.0;                         // dt/dt is 1!
		}
		private class _ODE_evolution1_Event1 implements StateEvent {
			public int getTypeOfEvent() { return 0; }
			public int   getRootFindingMethod() { return 0; }
			public int   getMaxIterations() { return 100; }
			public String toString() { return "Segment Collision"; }
			public double	getTolerance() { return 1.0E-5; }
			/**
			 * Returns the smallest edge gap y[i-1]-y[i]-d among closing pairs, where the upper
			 * segment falls faster (vy[i-1] < vy[i]); this value reaching zero marks a collision.
			 * With no closing pair it returns Double.MAX_VALUE and eventIndex stays 1.
			 */
			public double evaluate (double[] myState) {
				int state_index = 0;
				double[] y = _y;
				double[] vy = _vy;
				for (int v=0; v<y.length; v++) {
					y[v] = myState[state_index++];
					vy[v] = myState[state_index++];
				}
				double min = Double.MAX_VALUE;
				eventIndex = 1;
				for(int i = 1; i<n; i++) {
					if (vy[i-1]<vy[i]) {
						double oldMin = min;
						// Closing gaps of 0.3 at i = 2 and 0.1 at i = 5 leave min 0.1 and
						// eventIndex 5.
						min = Math.min(min, y[i-1]-y[i]-d);
						if(min<oldMin) {
							eventIndex = i;
						}
					}
				}
				return min;
			}
			public boolean action() {
				// Model fields are loaded from the solver state, changed by the action, then
				// written back so the solver continues with the new velocities.
				int index = 0;
				for(int v=0; v<y.length; v++) {
					y[v] = __state[index++];
					vy[v] = __state[index++];
				}
				t = __state[index++];
				boolean canContinue = userDefinedAction();
				index = 0;
				for(int v=0; v<y.length; v++) {
					__state[index++] = y[v];
					__state[index++] = vy[v];
	    		}
				__state[index++] = t;
				return canContinue;
			}
			private boolean userDefinedAction() { /** Event action */ 
				// Against the pinned top segment, segment 1 bounces back; otherwise the equal
				// masses swap velocities, an elastic collision.
				if(hold&&eventIndex==1){
					vy[eventIndex] = -vy[eventIndex];
				}
				else {
					double temp = vy[eventIndex];
					vy[eventIndex] = vy[eventIndex-1];
					vy[eventIndex-1] = temp;
				}
				return false; 
			}
		}
	}

	public void _constraints1 () {
		// Each entry is negative when segment i+1 lies below i; at rest with d = 0.6 every entry
		// is -0.6.
		for(int i=0; i<n-1; i++) {
			dy[i] = y[i+1]-y[i];
		}
	}

	/**
	 * After the dragged segment moves, neighbors are pushed so no two stand closer than
	 * massHeight.
	 */
	public void dragAction () {
		if(dragIndex<0||dragIndex>n-1) {
			return;
		}
		if(hold) {
			// With hold on, a segment cannot be dragged above its stacked position, so segment 2
			// stays at or below -1.2, and segment 0 is put back at 0.
			y[dragIndex] = Math.min(y[dragIndex],-d*dragIndex);
			y[0] = 0;
		}
		if(dragIndex<n-1) {
			if(y[dragIndex]<y[dragIndex+1]+massHeight) {
				pushDown(dragIndex+1);
			}
		}
		if(dragIndex>0) {
			if(y[dragIndex]>y[dragIndex-1]-massHeight) {
				pushUp(dragIndex-1);
			}
		}
	}

	/**
	 * start must be at least 1 because y[i-1] is read; with massHeight 0.6 and the segment above
	 * at -1.0, a segment at -1.2 moves down to -1.6 and the cascade continues to the bottom.
	 */
	void pushDown (int start) {
		for(int i = start; i<n; i++) {
			y[i] = Math.min(y[i],y[i-1]-massHeight);
		}
	}

	/**
	 * The loop runs down to segment 0, so every segment above the pushed one keeps massHeight clear.
	 */
	void pushUp (int start) {
		// start must be at most n-2 because y[i+1] is read.
		for(int i = start; i>=0; i--) {
			y[i] = Math.max(y[i],y[i+1]+massHeight);
		}
	}


// *******************
// GUI code
// *******************

public String _method_for_plottingPanel_TRmessage () {
 // t = 0.123 shows as "t = 12.3ms".
 return ("t = "+ _view.format (100*t, "0.0")+"ms");
}

public int _method_for_connectingSprings_numberOfElements () {
 // One spring is drawn per adjacent pair of segments.
 return (n-1);
}

public double _method_for_connectingSprings_radius () {
 // With massWidth 3.0 the radius is 0.5.
 return (massWidth/6);
}

public void _method_for_massShapeSet_dragAction () {
  // The hint message is cleared once the user interacts.
  msg = null; x = 0; dragAction();
}

public void _method_for_startStopButton_actionOn () {
  msg = null; _play();
}

public void _method_for_startStopButton_actionOff () {
  _pause();
}

public void _method_for_stepButton_action () {
  msg = null; _step();
}

public void _method_for_resetButton_action () {
  _reset();
}

public void _method_for_dampButton_action () {
 // Only the model fields change; the next step's state push notices the difference and
 // reinitializes the solver.
 for(int j = 0; j<n; j++) {
 	vy[j] = 0;
 }
}

public void _method_for_holdCheckBox_actionon () {
  _initialize();
}

}
