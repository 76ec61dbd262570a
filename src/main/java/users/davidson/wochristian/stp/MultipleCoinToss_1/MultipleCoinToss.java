package users.davidson.wochristian.stp.MultipleCoinToss_1;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/*******************************************************************************************************
 EjsS Simulation MultipleCoinToss[Model] class.
 EjsS MultipleCoinToss[Model] is a class representing your simulation, which
   is executed by the Simulation class (and usually is available as the variable "_model").
 The MultipleCoinToss class extends the AbstractModel class.
 It contains the methods that implement the main logic of this simulation.
 *******************************************************************************************************/

public class MultipleCoinToss extends AbstractModel {
	/////////////////////////////////////////////////////////////////////////
	// The next variables have a special purpose in EJS
	/////////////////////////////////////////////////////////////////////////


	/**
	 * MultipleCoinTossSimulation
	 * The instance of the Simulation class that is associated with this model.
	 * Usually this name is the same as this class, starting in lowercase.
	 * The simulation will create a MultipleCoinTossView (called "_view") which is associated with
	 * the simulation and this model
	 */
	public MultipleCoinTossSimulation _simulation = null;

	/**
	 * MultipleCoinTossView
	 * The view that will form the GUI for this model. It should be used as the target
	 * to write values for the variable GUI elements of the interface.
	 * Usually this name is the same as this class, starting in lowercase.
	 */
	public MultipleCoinTossView _view = null;

	/**
	 * _model is a self reference to this model for use with the Ejs interface
	 */
	public MultipleCoinToss _model = this;


	/////////////////////////////////////////////////////////////////////////
	// The next methods return values used to customize the simulation view
	/////////////////////////////////////////////////////////////////////////


	/**
	 * _getEjsModel returns the URL of the EJS file (XML format)
	 * for this model
	 * @return	String
	 * @see EjsControl
	 */
	public static String _getEjsModel(){
		// Relative to the class path; _getModelDirectory below returns the same directory.
		return "users/davidson/wochristian/stp/MultipleCoinToss.xml";
	}

	/**
	 * _getModelDirectory returns the directory that contains
	 * the model. It should be relative to the java class path.
	 * @return	String
	 * @see EjsControl
	 */
	public static String _getModelDirectory(){
		return "users/davidson/wochristian/stp/";
	}

	/**
	 * _getEjsResources returns the list or resource URLs that are
	 * used in EJS for this model, so those resources can be exported
	 * to a jar file in an EJS recordSimulation process. Useful whenever
	 * the classes for this model are added to the EJS library.
	 * @return	Set of Strings
	 * @see EjsControl
	 */
	public static Set<String> _getEjsResources(){
		// A HashSet collapses the paths that are added twice below into one entry each.
		HashSet<String> resources = new HashSet<String>();
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/advanced_exercises.html");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/intro_exercises.html");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/multiple_coin_toss.html");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/author.html");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/advanced_exercises.html");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/author.html");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/flip.jpg");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/head.gif");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/histogram.jpg");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/intro_exercises.html");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/multiple_coin_toss.html");
		resources.add("users/davidson/wochristian/stp/MultipleCoinToss/tail.gif");
		return resources;
	}


	/////////////////////////////////////////////////////////////////////////
	// Entry point and constructors
	/////////////////////////////////////////////////////////////////////////


	/**
	 * main is the java main method
	 * @param args String[]
	 */
	public static void main(String[] args) {
		String laf = null;
		boolean decorated = true;
		if(args != null) {
			for(int i = 0; i < args.length; i++) {
				// The value is the next argument, which ++i skips, so this flag must not be the
				// last argument.
				if(args[i].equals("-_lookAndFeel"))
					laf = args[++i];
				else if(args[i].equals("-_decorateWindows"))
					decorated = true;
				else if(args[i].equals("-_doNotDecorateWindows"))
					decorated = false;
			}
		}
		// The decoration flags only take effect together with a look-and-feel name.
		if(laf != null) {
			OSPRuntime.setLookAndFeel(decorated, laf);
		}

		ResourceLoader.addSearchPath("users/davidson/wochristian/stp/");
		boolean found = false;
		try {
			found = (System.getProperty("osp_ejs") != null);
			if(found) Simulation.setPathToLibrary("C:/Ejs/EJS_4.1/bin/config/");
		} catch (Exception ex) {
			found = false;
		}

		// A missing or non-numeric "screen" property makes parseInt throw, which is ignored and
		// leaves the default screen.
		try {
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception ex) {
		}

		if(!found) Simulation.setPathToLibrary("C:/Ejs/EJS_4.1/bin/config/");
		// Passes true for _readInputData; the no-arg constructor passes false.
		new MultipleCoinToss(args);
	}

	/**
	 * no-arg constructor
	 */
	public MultipleCoinToss() {
		this(null,null,null,null,null,false);
	}

	/**
	 * Constructor with optional arguments
	 * @param args String[]
	 */
	public MultipleCoinToss(String[] args) {
		this(null,null,null,null,args,true);
	}

	/**
	 * Full constructor
	 * @param _modelName String
	 * @param _frame Frame
	 * @param _codebase URL
	 * @param _applet LauncherApplet
	 * @param _args String[]
	 * @param _readInputData boolean
	 */
	public MultipleCoinToss(String _modelName,Frame _frame, URL _codebase, LauncherApplet _applet,String[] _args,boolean _readInputData) {
		// The Init section
		__theArguments = _args;
		__theApplet = _applet;
		NumberFormat theNumberFormat=NumberFormat.getInstance();
		if (theNumberFormat instanceof DecimalFormat)((DecimalFormat)theNumberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
		// The Simulation constructor assigns this model's _simulation and _view and calls reset,
		// so x, y and images exist before any flip.
		_simulation = new MultipleCoinTossSimulation(this,_modelName,_frame,_codebase,_readInputData);
		_view = (MultipleCoinTossView) _simulation.getView();
		// Arguments are applied only after the view exists.
		_simulation.processArguments(_args);
	}

	/////////////////////////////////////////////////////////////////////////
	// The following methods override the default ones from AbstractModel
	/////////////////////////////////////////////////////////////////////////


	/**
	 * getView returns the view for this model. The returned type is View.
	 * Usually you will cast it before using it. For example:
	 * 		View _myView = (View) _model.getView();
	 * @return View
	 */
	@Override
	public View getView() {
		return _view;
	}

	/**
	 * getSimulation returns the instance of the Simulation that is controlling
	 * this model.
	 * @return Simulation
	 */
	@Override
	public Simulation getSimulation() {
		return _simulation;
	}

	/**
	 * _resetSolvers (automatically generated by EJS)
	 */
	@Override
	public void _resetSolvers() {
	//The external commands
		_external.resetIC();
	}

	/**
	 * _externalInitCommand (automatically generated by EJS)
	 * @param ext String
	 * @return String
	 */
	@Override
	public String _externalInitCommand(String ext) {
		return "";
	}

	/**
	 * _externalSetValues (automatically generated by EJS)
	 * @param includeInputs boolean
	 * @param ext ExternalApp
	*/
	@Override
	synchronized public void _externalSetValues(boolean includeInputs, ExternalApp ext) {
	}

	/**
	 * _externalGetValues (automatically generated by EJS)
	 * @param includeInputs boolean
	 * @param ext ExternalApp
	 */
	@Override
	synchronized public void _externalGetValues(boolean includeInputs, ExternalApp ext) {
	}


	/////////////////////////////////////////////////////////////////////////
	// Public Model Variables
	/////////////////////////////////////////////////////////////////////////


	// Constants, initial conditions, parameters

	/**
	 * The number of particles
	 */
	public int N = 50;

	/**
	 * The probability of a heads
	 */
	public double p = 0.5;

	/**
	 * The number of heads
	 */
	public int headsN = 0;

	/**
	 * The cumulative number of heads
	 */
	public int sumHeads = 0;

	/**
	 * The x positions of the particles
	 */
	public double[] x;

	/**
	 * The y positions of the particles
	 */
	public double[] y;

	/**
	 * The filenames for the images
	 */
	public String[] images;

	/**
	 * The number of steps
	 */
	public int t = 0;

	/**
	 * Flag for high speed
	 */
	public boolean highSpeed = false;

	/**
	 * The diameter of the particles
	 */
	public double diameter = 0.1;

	/**
	 * The radius of the particles
	 */
	public double radius = diameter/2.0;


	/////////////////////////////////////////////////////////////////////////
	// Public (Model) Methods for the InitializationGroup
	/////////////////////////////////////////////////////////////////////////


	/**
	 * _initialization1 (automatically generated by EJS)
	 */
	public void _initialization1() {
	    // Order matters: the arrays must fit N before flip writes N entries, and traces are
	    // cleared before the first point of the new run.
	    t = 0;
		setNumberParticles();
		setHighSpeed();
		_view.resetTraces();
		flip();
	}


	/////////////////////////////////////////////////////////////////////////
	// Public (Model) Methods for the EvolutionGroup
	/////////////////////////////////////////////////////////////////////////


	/**
	 * _evolution1 (automatically generated by EJS)
	 */
	public void _evolution1() {
        flip();
	}


	/////////////////////////////////////////////////////////////////////////
	// Other Public (Model) Methods
	/////////////////////////////////////////////////////////////////////////


	/**
	 * flip
	 */
	public void flip() {
	    // t counts flips, including the one made at initialization, so it is at least 1 after
	    // initialize and the average in _method_for_numHeads_y has a nonzero divisor.
	    t++;
	    headsN = 0;
	    // Requires x, y and images to hold at least N entries; setNumberParticles keeps them
	    // exactly N long.
	    for (int i = 0; i < N; i++) { // set the position of each particle
	        x[i] = Math.random(); // move to random x position
	        y[i] = Math.random(); // move to random y position
	        // Math.random() is in [0,1), so p = 0 never gives heads and p = 1 always does.
	        if (Math.random() < p) {
	            images[i] = "./MultipleCoinToss/head.gif"; // it's heads
	            headsN++; // count the number of heads
	            }
	        else {
                images[i] = "./MultipleCoinToss/tail.gif"; // it's tails
            }
	        }
	    // Running total over all flips since the last tally reset, used for the cumulative
	    // average.
	    sumHeads += headsN;
	}

	/**
	 * setHighSpeed
	 */
	public void setHighSpeed() {
	    // High speed draws once every 10 steps at 10 frames per second, up to 100 flips a second;
	    // normal speed is one flip a second.
	    if(highSpeed) {
	        _setStepsPerDisplay(10);
	        _setFPS(10);
	        }
	    else {
            _setStepsPerDisplay(1);
            _setFPS(1);
	        }
	}

	/**
	 * setNumberParticles
	 */
	public void setNumberParticles() {
		//at least one particle
		N = Math.max(1, N);
		//at most 100 particles
		N = Math.min(100, N);
		// nothing to do if the number of particles is unchanged
		if(N == x.length) return;
		// The tallies restart only when the array size changes, since earlier totals were counted
		// with another N; an unchanged N keeps them.
		t = 0;
		sumHeads = 0;
		x = new double[N];
		y = new double[N];
		images = new String[N];
	}

	/**
	 * _method_for_drawingPanel_minimumX (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_drawingPanel_minimumX() {
		// The panel extends one radius past [0,1] on each side, here -0.05 to 1.05, so images
		// centred near an edge stay fully visible.
		return -radius;
	}

	/**
	 * _method_for_drawingPanel_maximumX (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_drawingPanel_maximumX() {
		return 1+radius;
	}

	/**
	 * _method_for_drawingPanel_minimumY (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_drawingPanel_minimumY() {
		return -radius;
	}

	/**
	 * _method_for_drawingPanel_maximumY (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_drawingPanel_maximumY() {
		return 1+radius;
	}

	/**
	 * _method_for_drawingPanel_BLmessage (automatically generated by EJS)
	 * @return String
	 */
	public String _method_for_drawingPanel_BLmessage() {
		// Pattern "0" prints the count as an integer.
		return "# heads = " + _format(headsN, "0"); //$NON-NLS-2$
	}

	/**
	 * _method_for_drawingPanel_BRmessage (automatically generated by EJS)
	 * @return String
	 */
	public String _method_for_drawingPanel_BRmessage() {
		return "# tosses = " + _format(t, "0"); //$NON-NLS-2$
	}

	/**
	 * _method_for_box_x (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_box_x() {
		// The box starts one radius below 0 and is 1 + diameter wide, so it spans -0.05 to 1.05,
		// matching the panel bounds.
		return -radius;
	}

	/**
	 * _method_for_box_y (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_box_y() {
		return -radius;
	}

	/**
	 * _method_for_box_sizex (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_box_sizex() {
		return 1+diameter;
	}

	/**
	 * _method_for_box_sizey (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_box_sizey() {
		return 1+diameter;
	}

	/**
	 * _method_for_startStopButton_actionOn (automatically generated by EJS)
	 */
	public void _method_for_startStopButton_actionOn() {
		// Each button action runs between disableLoop and enableLoop.
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}

	/**
	 * _method_for_startStopButton_actionOff (automatically generated by EJS)
	 */
	public void _method_for_startStopButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	/**
	 * _method_for_stepButton_action (automatically generated by EJS)
	 */
	public void _method_for_stepButton_action() {
		_simulation.disableLoop();
		_pause();
		_step();
		_simulation.enableLoop();
	}

	/**
	 * _method_for_resetTimeButton_action (automatically generated by EJS)
	 */
	public void _method_for_resetTimeButton_action() {
		// setNumberParticles zeroes t and sumHeads only when N changed, so they are zeroed again
		// here for an unchanged N; flip then leaves t at 1.
		_simulation.disableLoop();
		setNumberParticles();
		_view.resetTraces();
		t = 0;
		sumHeads = 0;
		flip();
		_pause();
		_simulation.enableLoop();
	}

	/**
	 * _method_for_resetButton_action (automatically generated by EJS)
	 */
	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	/**
	 * _method_for_nField_editable (automatically generated by EJS)
	 * @return boolean
	 */
	public boolean _method_for_nField_editable() {
		// N and p can be edited only while paused.
		return _isPaused();
	}

	/**
	 * _method_for_nField_action (automatically generated by EJS)
	 */
	public void _method_for_nField_action() {
		// A new N reallocates the arrays and restarts the tallies before flip; an unchanged N
		// keeps t and sumHeads.
		_simulation.disableLoop();
		setNumberParticles();
		_view.resetTraces();
		flip();
		_simulation.enableLoop();
	}

	/**
	 * _method_for_pField_editable (automatically generated by EJS)
	 * @return boolean
	 */
	public boolean _method_for_pField_editable() {
		return _isPaused();
	}

	/**
	 * _method_for_pField_action (automatically generated by EJS)
	 */
	public void _method_for_pField_action() {
		// Clamps p to [0,1]; out-of-range entries are pulled to the nearer bound.
		_simulation.disableLoop();
		//bounded to between 0 and 1
		p = Math.max(0, p);
		p = Math.min(1, p);
		_simulation.enableLoop();
	}

	/**
	 * _method_for_highspeedCheckBox_action (automatically generated by EJS)
	 */
	public void _method_for_highspeedCheckBox_action() {
		_simulation.disableLoop();
		setHighSpeed();
		_simulation.enableLoop();
	}

	/**
	 * _method_for_numHeads_y (automatically generated by EJS)
	 * @return double
	 */
	public double _method_for_numHeads_y() {
		// Mean fraction of heads per coin over all flips, sumHeads / (t * N); e.g. 100 heads over
		// t = 4 with N = 50 gives 0.5. 1.0* forces floating division; with t = 0 the result would
		// be NaN or Infinity.
		return (1.0*sumHeads/t)/N;
	}


	/////////////////////////////////////////////////////////////////////////
	// The following methods override the default ones from Model
	/////////////////////////////////////////////////////////////////////////


	/**
	 * reset (automatically generated by EJS)
	 * Sets the model variables to their initial values.
	 */
	synchronized public void reset() {
		// Restores the declared initial values; the arrays are sized from the default N of 50.
		N = 50;
		p = 0.5;
		headsN = 0;
		sumHeads = 0;
		x = new double[N];
		for (int i=0;i<x.length;i++) x[i]=0.0; //$NON-NLS-1
		y = new double[N];
		for (int i=0;i<y.length;i++) y[i]=0.0; //$NON-NLS-1
		images = new String[N];
		for (int i=0;i<images.length;i++) images[i]="./MultipleCoinToss/head.gif"; //$NON-NLS-1
		t = 0;
		highSpeed = false;
		diameter = 0.1;
		// radius is derived from diameter and must be recomputed whenever diameter changes.
		radius = diameter/2.0;
	}

	/**
	 * initialize (automatically generated by EJS)
	 */
	synchronized public void initialize() {
		// Runs the initialization page first, then resets the external solvers.
		_initialization1();
		_resetSolvers();
	}

	/**
	 * step (automatically generated by EJS)
	 */
	synchronized public void step() {
		_evolution1();
	}

	/**
	 * update (automatically generated by EJS)
	 */
	synchronized public void update() {}


	/////////////////////////////////////////////////////////////////////////
	// The following (methods) overrides perform support tasks
	/////////////////////////////////////////////////////////////////////////


	/**
	 * _freeMemory (automatically generated by EJS)
	 * Frees the memory when the simulation is closed
	 */
	public void _freeMemory() {
		// After this, flip would fail on the null arrays until reset allocates them again.
		x = null;
		y = null;
		images = null;
		System.gc();
	}

}
