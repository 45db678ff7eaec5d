/*
 * Binds a simulation model's variables to a Swing window holding a 2D plotting panel, a spring
 * set, draggable shapes, an image, a hand-drawn vertical axis and control buttons. The constructor
 * links view and model, resets the model, builds the elements on the Swing event thread, pushes
 * the model values into them and then registers one listener per variable name. After that,
 * read(name) copies a value the user changed in the view into the matching model field, while
 * propagateValues() pushes model values back to the elements. Per-variable flags let
 * blockVariable() stop that push for one name until read() or reset() clears it.
 */
package users.dav.wc.mech_newton_law.FallingSlinky_pkg;

/**
 * View class for the model; every variable it exchanges with the model is handled by name in read,
 * propagateValues and blockVariable, and the three lists must stay in step with the addListener
 * calls in the constructor.
 */
@SuppressWarnings("all")
class FallingSlinkyView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {

				/**
				 * Kept so propagateValues can report isPlaying and isPaused on each push.
				 */
				private FallingSlinkySimulation _simulation = null;
  /**
   * Model whose public fields read() writes and propagateValues() reads; obtained by casting
   * getModel(), so that call must return a FallingSlinky or the constructor throws
   * ClassCastException.
   */
  private FallingSlinky _model = null;

  /**
   * Element handles filled in by createControl; they stay null until it has run on the event
   * thread.
   */
  public java.awt.Component mainFrame;
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public org.opensourcephysics.drawing2d.Set connectingSprings;
  public org.opensourcephysics.drawing2d.Set massShapeSet;
  public org.opensourcephysics.drawing2d.ElementImage handImage;
  public org.opensourcephysics.drawing2d.Group AxisGroup;
  public org.opensourcephysics.drawing2d.ElementSegment yAxis;
  public org.opensourcephysics.drawing2d.Set yTicks;
  public org.opensourcephysics.drawing2d.Set yLabels;
  public org.opensourcephysics.drawing2d.Set cm;
  public javax.swing.JPanel controlPanel;
  public javax.swing.JPanel buttonPanel;
  public javax.swing.JButton startStopButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JButton dampButton;
  public javax.swing.JCheckBox holdCheckBox;

		/**
		 * One flag per listened variable: true lets propagateValues push the model value,
		 * blockVariable sets it false, and read of the same name or reset sets it back to true.
		 */
		private boolean __g_canBeChanged__ = true;
		private boolean __k_canBeChanged__ = true;
		private boolean __m_canBeChanged__ = true;
		private boolean __b_canBeChanged__ = true;
		private boolean __d_canBeChanged__ = true;
		private boolean __n_canBeChanged__ = true;
		private boolean __y_canBeChanged__ = true;
		private boolean __vy_canBeChanged__ = true;
		private boolean __ay_canBeChanged__ = true;
		private boolean __t_canBeChanged__ = true;
		private boolean __dt_canBeChanged__ = true;
		private boolean __tol_canBeChanged__ = true;
		private boolean __axis_canBeChanged__ = true;
		private boolean __axisString_canBeChanged__ = true;
		private boolean __msg_canBeChanged__ = true;
		private boolean __hold_canBeChanged__ = true;
		private boolean __massWidth_canBeChanged__ = true;
		private boolean __massHeight_canBeChanged__ = true;
		private boolean __dy_canBeChanged__ = true;
		private boolean __x_canBeChanged__ = true;
		private boolean __dragIndex_canBeChanged__ = true;
		private boolean __eventIndex_canBeChanged__ = true;

		// --------------------------
		// Constructor
		// --------------------------

		public FallingSlinkyView(FallingSlinkySimulation _simulation, String _name, java.awt.Frame _frame) {
				// The superclass receives the simulation, name and frame before any model field is
				// touched.
				super(_simulation,_name,_frame);
				this._simulation = _simulation;
				_model = (FallingSlinky) _simulation.getModel();
				// Back link so the model can reach this view; set before _resetModel so model code
				// run during the reset already sees it.
				_model._view = this;
				// Registers the simulation and model under the names that action strings in
				// createControl start with, such as "_model._method_for_stepButton_action()", so
				// those strings can be resolved.
				addTarget("_simulation",_simulation);
				addTarget("_model",_model);
				// The model is reset before initialize and the first update so that its arrays
				// exist and hold starting values; read() copies into those arrays and would fail
				// on a null one.
				_model._resetModel();
				initialize();
				setUpdateSimulation(false);
				try {
						// When the jnlp.codebase property is unset, getProperty returns null and
						// constructing the URL throws; the empty catch ignores that and leaves the
						// codebase unset.
						setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
				} catch (Exception _exc) { }
				update();
				// Swing components must be built on the event dispatch thread; invokeAndWait
				// blocks until createControl finishes, so the fields are set before the code below
				// uses them.
				if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
				else {
						try {
								// If createControl throws or the wait is interrupted, the stack
								// trace is printed and construction goes on, possibly with element
								// fields still null.
								javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
						} catch (java.lang.reflect.InvocationTargetException _exc) { _exc.printStackTrace(); }
						catch (java.lang.InterruptedException _exc) { _exc.printStackTrace(); }
				}
				addElementsMenuEntries();
				// Now that the elements exist, this update pushes the model values into them.
				update();
				setUpdateSimulation(true);
				// Each name listed here has a matching branch in read, propagateValues and
				// blockVariable; a variable added to the view needs all four.
				addListener("g");
				addListener("k");
				addListener("m");
				addListener("b");
				addListener("d");
				addListener("n");
				addListener("y");
				addListener("vy");
				addListener("ay");
				addListener("t");
				addListener("dt");
				addListener("tol");
				addListener("axis");
				addListener("axisString");
				addListener("msg");
				addListener("hold");
				addListener("massWidth");
				addListener("massHeight");
				addListener("dy");
				addListener("x");
				addListener("dragIndex");
				addListener("eventIndex");
		}

  // --------------------------
  // Methods to read the values of model variables
  // --------------------------

  public void read() {
  }

		/**
		 * Tests every name in turn, so an unknown name changes nothing; each matching branch
		 * copies the view value into the model field and sets that name's flag to true so the next
		 * propagateValues pushes it again.
		 */
		public void read(java.lang.String _n) {
				if ("g".equals(_n)) { _model.g = getDouble("g"); __g_canBeChanged__ = true; }
				if ("k".equals(_n)) { _model.k = getDouble("k"); __k_canBeChanged__ = true; }
				if ("m".equals(_n)) { _model.m = getDouble("m"); __m_canBeChanged__ = true; }
				if ("b".equals(_n)) { _model.b = getDouble("b"); __b_canBeChanged__ = true; }
				if ("d".equals(_n)) { _model.d = getDouble("d"); __d_canBeChanged__ = true; }
				// n is read as an int, unlike the double scalars before it.
				if ("n".equals(_n)) { _model.n = getInt("n"); __n_canBeChanged__ = true; }

				if ("y".equals(_n)) {
						// Arrays are copied element by element into the model's existing array,
						// never replacing it; if the view value is not a double[] the cast throws
						// ClassCastException.
						double[] dataValues = ((double[]) getValue("y").getObject());
						int len = dataValues.length;
						// Copies only as many entries as both arrays hold: a view array of 12 into
						// a model array of 10 copies the first 10 and drops the rest, while a view
						// array of 8 leaves model entries 8 and 9 unchanged.
						if (len>_model.y.length) len = _model.y.length;
						for (int i=0; i<len; i++) _model.y[i] = dataValues[i];
						__y_canBeChanged__  = true;
				}

				if ("vy".equals(_n)) {
						double[] dataValues = ((double[]) getValue("vy").getObject());
						int len = dataValues.length;
						if (len>_model.vy.length) len = _model.vy.length;
						for (int i=0; i<len; i++) _model.vy[i] = dataValues[i];
						__vy_canBeChanged__  = true;
				}

				if ("ay".equals(_n)) {
						double[] dataValues = ((double[]) getValue("ay").getObject());
						int len = dataValues.length;
						if (len>_model.ay.length) len = _model.ay.length;
						for (int i=0; i<len; i++) _model.ay[i] = dataValues[i];
						__ay_canBeChanged__  = true;
				}
				if ("t".equals(_n)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
				if ("dt".equals(_n)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
				if ("tol".equals(_n)) { _model.tol = getDouble("tol"); __tol_canBeChanged__ = true; }

				if ("axis".equals(_n)) {
						double[] dataValues = ((double[]) getValue("axis").getObject());
						int len = dataValues.length;
						if (len>_model.axis.length) len = _model.axis.length;
						for (int i=0; i<len; i++) _model.axis[i] = dataValues[i];
						__axis_canBeChanged__  = true;
				}

				if ("axisString".equals(_n)) {
						// Same length-clipped copy as the numeric arrays, but over String values.
						String[] dataValues = ((String[]) getValue("axisString").getObject());
						int len = dataValues.length;
						if (len>_model.axisString.length) len = _model.axisString.length;
						for (int i=0; i<len; i++) _model.axisString[i] = dataValues[i];
						__axisString_canBeChanged__  = true;
				}
				if ("msg".equals(_n)) { _model.msg = getString("msg"); __msg_canBeChanged__ = true; }
				if ("hold".equals(_n)) { _model.hold = getBoolean("hold"); __hold_canBeChanged__ = true; }
				if ("massWidth".equals(_n)) { _model.massWidth = getDouble("massWidth"); __massWidth_canBeChanged__ = true; }
				if ("massHeight".equals(_n)) { _model.massHeight = getDouble("massHeight"); __massHeight_canBeChanged__ = true; }

				if ("dy".equals(_n)) {
						double[] dataValues = ((double[]) getValue("dy").getObject());
						int len = dataValues.length;
						if (len>_model.dy.length) len = _model.dy.length;
						for (int i=0; i<len; i++) _model.dy[i] = dataValues[i];
						__dy_canBeChanged__  = true;
				}
				if ("x".equals(_n)) { _model.x = getDouble("x"); __x_canBeChanged__ = true; }
				if ("dragIndex".equals(_n)) { _model.dragIndex = getInt("dragIndex"); __dragIndex_canBeChanged__ = true; }
				if ("eventIndex".equals(_n)) { _model.eventIndex = getInt("eventIndex"); __eventIndex_canBeChanged__ = true; }
		}

  // --------------------------
  // Methods to set the values of the variables in the view elements
  // --------------------------

		public void propagateValues() {
				// The playing and paused states are pushed on every call, not gated by any flag;
				// startStopButton reads _isPaused to choose its image and action.
				setValue("_isPlaying",_simulation.isPlaying());
				setValue("_isPaused",_simulation.isPaused());

				// Each value is pushed only while its flag is true, so a blocked variable keeps
				// whatever the view currently shows.
				if (__g_canBeChanged__) setValue("g",_model.g);
				if (__k_canBeChanged__) setValue("k",_model.k);
				if (__m_canBeChanged__) setValue("m",_model.m);
				if (__b_canBeChanged__) setValue("b",_model.b);
				if (__d_canBeChanged__) setValue("d",_model.d);
				if (__n_canBeChanged__) setValue("n",_model.n);

				if (__y_canBeChanged__) {
						setValue("y", _model.y);
				}

				if (__vy_canBeChanged__) {
						setValue("vy", _model.vy);
				}

				if (__ay_canBeChanged__) {
						setValue("ay", _model.ay);
				}
				if (__t_canBeChanged__) setValue("t",_model.t);
				if (__dt_canBeChanged__) setValue("dt",_model.dt);
				if (__tol_canBeChanged__) setValue("tol",_model.tol);

				if (__axis_canBeChanged__) {
						setValue("axis", _model.axis);
				}

				if (__axisString_canBeChanged__) {
						setValue("axisString", _model.axisString);
				}
				if (__msg_canBeChanged__) setValue("msg",_model.msg);
				if (__hold_canBeChanged__) setValue("hold",_model.hold);
				if (__massWidth_canBeChanged__) setValue("massWidth",_model.massWidth);
				if (__massHeight_canBeChanged__) setValue("massHeight",_model.massHeight);

				if (__dy_canBeChanged__) {
						setValue("dy", _model.dy);
				}
				if (__x_canBeChanged__) setValue("x",_model.x);
				if (__dragIndex_canBeChanged__) setValue("dragIndex",_model.dragIndex);
				if (__eventIndex_canBeChanged__) setValue("eventIndex",_model.eventIndex);
		}

		/**
		 * Stops propagateValues from overwriting one variable in the view; an unknown name has no
		 * effect, and the block lasts until read of that name or reset.
		 */
		public void blockVariable(java.lang.String _var) {
				if ("g".equals(_var)) __g_canBeChanged__ = false;
				if ("k".equals(_var)) __k_canBeChanged__ = false;
				if ("m".equals(_var)) __m_canBeChanged__ = false;
				if ("b".equals(_var)) __b_canBeChanged__ = false;
				if ("d".equals(_var)) __d_canBeChanged__ = false;
				if ("n".equals(_var)) __n_canBeChanged__ = false;
				if ("y".equals(_var)) __y_canBeChanged__ = false;
				if ("vy".equals(_var)) __vy_canBeChanged__ = false;
				if ("ay".equals(_var)) __ay_canBeChanged__ = false;
				if ("t".equals(_var)) __t_canBeChanged__ = false;
				if ("dt".equals(_var)) __dt_canBeChanged__ = false;
				if ("tol".equals(_var)) __tol_canBeChanged__ = false;
				if ("axis".equals(_var)) __axis_canBeChanged__ = false;
				if ("axisString".equals(_var)) __axisString_canBeChanged__ = false;
				if ("msg".equals(_var)) __msg_canBeChanged__ = false;
				if ("hold".equals(_var)) __hold_canBeChanged__ = false;
				if ("massWidth".equals(_var)) __massWidth_canBeChanged__ = false;
				if ("massHeight".equals(_var)) __massHeight_canBeChanged__ = false;
				if ("dy".equals(_var)) __dy_canBeChanged__ = false;
				if ("x".equals(_var)) __x_canBeChanged__ = false;
				if ("dragIndex".equals(_var)) __dragIndex_canBeChanged__ = false;
				if ("eventIndex".equals(_var)) __eventIndex_canBeChanged__ = false;
		}

  // --------------------------
  // Method to create the view elements
  // --------------------------

  private void createControl() {

// A hidden, fixed-size frame registered first under its own name, with waitForReset set as on
// mainFrame.
addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
// Main window with a border layout: the plotting panel fills the center and the control panel sits
// to the south; exit is set to true for this frame.
mainFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Falling Slinky").setProperty("layout","border").setProperty("visible","true").setProperty("location","3,4").setProperty("size","332,635").getObject();
// The vertical range is fixed from -53 to 3 while x autoscales and square keeps equal scales; with
// axesType NONE the panel draws no axes, so AxisGroup supplies the only axis.
plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","-53").setProperty("maximumY","3").setProperty("square","true").setProperty("axesType","NONE").setProperty("xFormat","null").setProperty("yFormat","null").setProperty("TRmessage","%_model._method_for_plottingPanel_TRmessage()%").setProperty("BLmessage","%msg%").getObject();
// Springs start at x 0 with zero width, take their vertical positions from y and their lengths
// from dy, and get their count and radius from model methods.
connectingSprings = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlSpringSet2D(),"connectingSprings").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","%_model._method_for_connectingSprings_numberOfElements()%").setProperty("x","0").setProperty("y","y").setProperty("sizeX","0").setProperty("sizeY","dy").setProperty("measured","false").setProperty("radius","%_model._method_for_connectingSprings_radius()%").getObject();
// n rounded rectangles share the single x value and take positions from y; dragging is enabled,
// the index of the dragged shape is written to dragIndex, and each drag calls the model's drag
// action.
massShapeSet = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlShapeSet2D(),"massShapeSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","n").setProperty("x","x").setProperty("y","y").setProperty("sizeX","massWidth").setProperty("sizeY","massHeight").setProperty("measured","false").setProperty("enabledPosition","true").setProperty("sensitivity","0").setProperty("elementSelected","dragIndex").setProperty("dragAction","_model._method_for_massShapeSet_dragAction()").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","null").getObject();
// The image is drawn only while hold is true, placed just left of the origin and anchored on its
// east side.
handImage = (org.opensourcephysics.drawing2d.ElementImage) addElement(new org.colos.ejs.library.control.drawing2d.ControlImage2D(),"handImage").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","-0.02").setProperty("y","0").setProperty("trueSize","true").setProperty("visible","hold").setProperty("imageFile","./FallingSlinky/lpull.gif").setProperty("elementposition","EAST").getObject();
// Every child below is shifted 6 units left, so the axis sits beside the shapes rather than over
// them.
AxisGroup = (org.opensourcephysics.drawing2d.Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(),"AxisGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","-6").getObject();
// Segment running from 0 down to -50; the plot's range of -53 to 3 leaves a margin of 3 units
// above and below it.
yAxis = (org.opensourcephysics.drawing2d.ElementSegment) addElement(new org.colos.ejs.library.control.drawing2d.ControlSegment2D(),"yAxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","AxisGroup").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","-50").setProperty("lineWidth","2").getObject();
// Tick segments 0.5 units wide, one at each position in axis.
yTicks = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D(),"yTicks").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","AxisGroup").setProperty("x","0").setProperty("y","axis").setProperty("sizeX",".5").setProperty("sizeY","0").setProperty("lineWidth","2").getObject();
// Six labels whose text comes from axisString, drawn 2.8 units left of the axis at the positions
// in axis.
yLabels = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlTextSet2D(),"yLabels").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","AxisGroup").setProperty("numberOfElements","6").setProperty("x","-2.8").setProperty("y","axis").setProperty("pixelSize","true").setProperty("text","%axisString%").getObject();
// Six fixed "cm" unit labels placed at the same axis positions, between the number labels and the
// axis line.
cm = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlTextSet2D(),"cm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","AxisGroup").setProperty("numberOfElements","6").setProperty("x","-1.2").setProperty("y","axis").setProperty("pixelSize","true").setProperty("text","cm").getObject();
controlPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainFrame").setProperty("layout","BORDER:0,0").setProperty("size","240,23").setProperty("borderType","LOWERED_ETCHED").getObject();
// Single row of four cells for the start/stop, step, reset and damp buttons created next.
buttonPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("layout","GRID:1,4,0,0").getObject();
// Bound to _isPaused, so its image and the action it runs on a click follow the simulation state
// pushed in propagateValues.
startStopButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"startStopButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonPanel").setProperty("variable","_isPaused").setProperty("tooltip","Starts and stops the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_startStopButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_startStopButton_actionOff()").getObject();
stepButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip","Single steps the simulation.").getObject();
resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip","Resets the simulation.").getObject();
dampButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"dampButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("text","Damp").setProperty("action","_model._method_for_dampButton_action()").setProperty("tooltip","Sets segment velocities to zero.").getObject();
// Bound to the same hold variable that shows or hides the hand image; actionon runs a model method
// when the box is checked.
holdCheckBox = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"holdCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("variable","hold").setProperty("text","Hold").setProperty("actionon","_model._method_for_holdCheckBox_actionon()").getObject();
}

		/**
		 * Restores the constant properties set in createControl; properties bound to variables or
		 * model methods are left alone and get their values again from the model.
		 */
		public void reset() {
  				getElement("mainFrame").setProperty("title","Falling Slinky").setProperty("visible","true");
  				getElement("plottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","-53").setProperty("maximumY","3").setProperty("square","true").setProperty("axesType","NONE").setProperty("xFormat","null").setProperty("yFormat","null");
  				getElement("connectingSprings").setProperty("x","0").setProperty("sizeX","0").setProperty("measured","false");
  				getElement("massShapeSet").setProperty("measured","false").setProperty("enabledPosition","true").setProperty("sensitivity","0").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","null");
  				getElement("handImage").setProperty("x","-0.02").setProperty("y","0").setProperty("trueSize","true").setProperty("imageFile","./FallingSlinky/lpull.gif").setProperty("elementposition","EAST");
  				getElement("AxisGroup").setProperty("x","-6");
  				getElement("yAxis").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","-50").setProperty("lineWidth","2");
  				getElement("yTicks").setProperty("x","0").setProperty("sizeX",".5").setProperty("sizeY","0").setProperty("lineWidth","2");
  				getElement("yLabels").setProperty("numberOfElements","6").setProperty("x","-2.8").setProperty("pixelSize","true");
  				getElement("cm").setProperty("numberOfElements","6").setProperty("x","-1.2").setProperty("pixelSize","true").setProperty("text","cm");
  				getElement("controlPanel").setProperty("size","240,23").setProperty("borderType","LOWERED_ETCHED");
  				getElement("buttonPanel");
  				getElement("startStopButton").setProperty("tooltip","Starts and stops the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
  				getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Single steps the simulation.");
  				getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Resets the simulation.");
  				getElement("dampButton").setProperty("text","Damp").setProperty("tooltip","Sets segment velocities to zero.");
  				getElement("holdCheckBox").setProperty("text","Hold");
 				// Every block is cleared so that the next propagateValues pushes all model values
 				// after the reset.
 				__g_canBeChanged__ = true;
				__k_canBeChanged__ = true;
				__m_canBeChanged__ = true;
				__b_canBeChanged__ = true;
				__d_canBeChanged__ = true;
				__n_canBeChanged__ = true;
				__y_canBeChanged__ = true;
				__vy_canBeChanged__ = true;
				__ay_canBeChanged__ = true;
				__t_canBeChanged__ = true;
				__dt_canBeChanged__ = true;
				__tol_canBeChanged__ = true;
				__axis_canBeChanged__ = true;
				__axisString_canBeChanged__ = true;
				__msg_canBeChanged__ = true;
				__hold_canBeChanged__ = true;
				__massWidth_canBeChanged__ = true;
				__massHeight_canBeChanged__ = true;
				__dy_canBeChanged__ = true;
				__x_canBeChanged__ = true;
				__dragIndex_canBeChanged__ = true;
				__eventIndex_canBeChanged__ = true;
        // The superclass reset runs last, after the elements and flags are back in their starting
        // state.
        super.reset();
  }
}
