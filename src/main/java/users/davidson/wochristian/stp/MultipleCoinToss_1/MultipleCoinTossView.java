/*
 * Builds and drives the window of a multiple coin toss simulation: a frame with a drawing panel of
 * coin images and a control strip of buttons, N and p fields and a high speed check box, plus a
 * second frame that plots a trace against t. The constructor registers the simulation and model as
 * targets, resets the model, builds every element on the Swing event thread, then adds one
 * listener per model variable. propagateValues copies model fields into view variables, and
 * read(String) copies one named view variable back into the model, so the two stay in step in both
 * directions. reset restores the fixed and translated element properties before handing over to
 * the superclass.
 */
package users.davidson.wochristian.stp.MultipleCoinToss_1;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlImageSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Extends EjsControl to hold and look up the named elements, and implements View so the simulation
 * can call read, propagateValues and reset on it.
 */
class MultipleCoinTossView extends EjsControl implements View {

  /**
   * Owning simulation: supplies the play and pause state in propagateValues and the
   * translateString lookups for titles, labels, tooltips, images, formats and sizes.
   */
  private MultipleCoinTossSimulation  _simulation;
  /**
   * Model whose public fields read(String) and propagateValues access directly; it is obtained by
   * casting simulation.getModel(), so a model of any other type fails here with
   * ClassCastException.
   */
  private MultipleCoinToss            _model;

  // Variable declaration
  public java.awt.Component particleFrame;
  /**
   * These public references, like particleFrame above, are set in createControl from each
   * element's getObject() and stay null until it has run.
   */
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D drawingPanel;
  public org.opensourcephysics.displayejs.InteractiveParticle box;
  public org.opensourcephysics.displayejs.ElementSet imageSet;
  public javax.swing.JPanel controlPanel;
  public javax.swing.JPanel buttonPanel;
  public javax.swing.JButton startStopButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetTimeButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JPanel parameterPanel;
  public javax.swing.JPanel nPanel;
  public javax.swing.JLabel nLabel;
  public javax.swing.JTextField nField;
  public javax.swing.JPanel pPanel;
  public javax.swing.JLabel pLabel;
  public javax.swing.JTextField pField;
  public javax.swing.JCheckBox highspeedCheckBox;
  public java.awt.Component plotFrame;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D plotPanel;
  public org.opensourcephysics.displayejs.InteractiveTrace numHeads;

  // Constructor
  public MultipleCoinTossView(MultipleCoinTossSimulation simulation, String _baseFileName, java.awt.Frame _frame) {
    super(simulation,_baseFileName,_frame);
    _simulation = simulation;
    _model = (MultipleCoinToss) simulation.getModel();
    // Registers the simulation and model under the names _simulation and _model, the same prefixes
    // used by the action and property strings in createControl, such as
    // _model._method_for_stepButton_action().
    addTarget("_simulation",_simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and before any element exists, so the first update and
    // createControl start from its initial values.
    _model.reset();
    initialize();
    // Simulation updates stay off while the view is built; they are switched back on only after
    // createControl and the second update have run.
    setUpdateSimulation(false);
    // If the jnlp.codebase system property is missing or is not a valid URL, the exception is
    // caught and no user codebase is set.
    try { setUserCodebase ( new java.net.URL( System.getProperty("jnlp.codebase")) ); } catch(Exception exc) {}
    update();
    // Swing components are built on the event dispatch thread; from any other thread invokeAndWait
    // blocks until createControl has finished there, so the following lines can rely on the
    // elements existing. An interrupt or an exception thrown inside createControl is caught and
    // construction carries on.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) {  createControl(); } 
    else {
      try { 
        javax.swing.SwingUtilities.invokeAndWait (new Runnable() {
          public void run() { MultipleCoinTossView.this.createControl(); }
        });
      } catch(java.lang.reflect.InvocationTargetException exc) {
      } catch(java.lang.InterruptedException exc) {}
    }
    addElementsMenuEntries();
    // Second update, now that the elements exist, still with simulation updates switched off.
    update();
    setUpdateSimulation(true);
    // One listener per model variable that propagateValues publishes, each with an apply action
    // naming that variable; the names match the branches of read(String). _isPlaying and _isPaused
    // get no listener and no read branch.
    addListener( "N" , "apply(\"N\")" );
    addListener( "p" , "apply(\"p\")" );
    addListener( "headsN" , "apply(\"headsN\")" );
    addListener( "sumHeads" , "apply(\"sumHeads\")" );
    addListener( "x" , "apply(\"x\")" );
    addListener( "y" , "apply(\"y\")" );
    addListener( "images" , "apply(\"images\")" );
    addListener( "t" , "apply(\"t\")" );
    addListener( "highSpeed" , "apply(\"highSpeed\")" );
    addListener( "diameter" , "apply(\"diameter\")" );
    addListener( "radius" , "apply(\"radius\")" );
  }

  // Variable read method
  public void read() {}

  // Variable read(String _name) method
  public void read(String _name) {
    // Read the variable with the given name
    if ("N".equals(_name)) { _model.N = getInt("N"); }
    // Scalars are copied straight into the model; the name checks are separate ifs, so a name that
    // matches none of them changes nothing.
    if ("p".equals(_name)) { _model.p = getDouble("p"); }
    if ("headsN".equals(_name)) { _model.headsN = getInt("headsN"); }
    if ("sumHeads".equals(_name)) { _model.sumHeads = getInt("sumHeads"); }
    // Arrays are copied element by element into the model's existing arrays, up to the shorter
    // length: a 5-element view array over a 3-element model array copies indices 0 to 2 and drops
    // the rest, while a 2-element view array leaves model indices 2 and up unchanged.
    if ("x".equals(_name)) {
      double[] array1 = (double[]) getValue("x").getObject();
      int nMax = array1.length;
      if (nMax > _model.x.length) nMax = _model.x.length;
      for (int i=0;i<nMax;i++) _model.x[i]=array1[i];
    }
    // Same shorter-length copy rule as for x.
    if ("y".equals(_name)) {
      double[] array1 = (double[]) getValue("y").getObject();
      int nMax = array1.length;
      if (nMax > _model.y.length) nMax = _model.y.length;
      for (int i=0;i<nMax;i++) _model.y[i]=array1[i];
    }
    // Same shorter-length copy rule, applied to the image strings.
    if ("images".equals(_name)) {
      String[] array1 = (String[]) getValue("images").getObject();
      int nMax = array1.length;
      if (nMax > _model.images.length) nMax = _model.images.length;
      for (int i=0;i<nMax;i++) _model.images[i]=array1[i];
    }
    if ("t".equals(_name)) { _model.t = getInt("t"); }
    if ("highSpeed".equals(_name)) { _model.highSpeed = getBoolean("highSpeed"); }
    if ("diameter".equals(_name)) { _model.diameter = getDouble("diameter"); }
    if ("radius".equals(_name)) { _model.radius = getDouble("radius"); }
  }
  // Variable propertiesPropagation
  @Override
  public void propagateValues() {
    // Play and pause state is published for startStopButton, which is bound to _isPaused; these
    // two values are written here but never read back into the model.
    setValue("_isPlaying" , _simulation.isPlaying());
    setValue("_isPaused" , _simulation.isPaused());
    // Each model field is written under the same name that read(String) accepts and that
    // createControl binds, for example N to nField and to imageSet's element count, and t to the
    // trace's x.
    setValue("N" , _model.N);
    setValue("p" , _model.p);
    setValue("headsN" , _model.headsN);
    setValue("sumHeads" , _model.sumHeads);
    setValue("x" , _model.x);
    setValue("y" , _model.y);
    setValue("images" , _model.images);
    setValue("t" , _model.t);
    setValue("highSpeed" , _model.highSpeed);
    setValue("diameter" , _model.diameter);
    setValue("radius" , _model.radius);
  }

  // Method that creates the visual elements for the first time
  private void createControl() {
    // A hidden 100 by 100 frame named _TOP_SECRET_ is added first, before particleFrame; nothing
    // here makes it visible.
    addElement(new ControlFrame(),"_TOP_SECRET_")
    		.setProperty("waitForReset","true")
    		.setProperty("visible","false")
    		.setProperty("background","green")
    		.setProperty("size","100,100");
    // Main window: closing it calls the model's _onExit. This element, like every one added after
    // it, also carries updateAfterModelAction() as a second action.
    particleFrame = (java.awt.Component)
    		addElement(new ControlFrame(),"particleFrame")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("exit","true")
    		.setProperty("onExit","_model._onExit()")
    		.setProperty("waitForReset","true")
    		.setProperty("title",_simulation.translateString("View.particleFrame.title", "\"Multiple Coin Toss\""))
    		.setProperty("layout","border:0,0")
    		.setProperty("visible","true")
    		.setProperty("location","10,4")
    		.setProperty("size",_simulation.translateString("View.particleFrame.size", "\"400,400\""))
    		.getObject();
    // Scale is fixed and square, with autoscale off; the four axis limits and the bottom-left and
    // bottom-right messages come from model methods, written between percent signs.
    drawingPanel = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D)
    		addElement(new ControlDrawingPanel(),"drawingPanel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","center")
    		.setProperty("parent","particleFrame")
    		.setProperty("autoscaleX","false")
    		.setProperty("autoscaleY","false")
    		.setProperty("minimumX","%_model._method_for_drawingPanel_minimumX()%")
    		.setProperty("maximumX","%_model._method_for_drawingPanel_maximumX()%")
    		.setProperty("minimumY","%_model._method_for_drawingPanel_minimumY()%")
    		.setProperty("maximumY","%_model._method_for_drawingPanel_maximumY()%")
    		.setProperty("square","true")
    		.setProperty("BLmessage","%_model._method_for_drawingPanel_BLmessage()%")
    		.setProperty("BRmessage","%_model._method_for_drawingPanel_BRmessage()%")
    		.getObject();
    // A disabled pink rectangle with a black secondary colour, anchored at its south-west corner;
    // its position and size come from model methods.
    box = (org.opensourcephysics.displayejs.InteractiveParticle)
    		addElement(new ControlParticle(),"box")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("parent","drawingPanel")
    		.setProperty("x","%_model._method_for_box_x()%")
    		.setProperty("y","%_model._method_for_box_y()%")
    		.setProperty("sizex","%_model._method_for_box_sizex()%")
    		.setProperty("sizey","%_model._method_for_box_sizey()%")
    		.setProperty("enabled","false")
    		.setProperty("style","RECTANGLE")
    		.setProperty("elementposition","SOUTH_WEST")
    		.setProperty("secondaryColor","black")
    		.setProperty("color","pink")
    		.getObject();
    // Draws N images placed by the x and y arrays, with image taken from images; elementnumber, x
    // and y name view variables that propagateValues writes, so a new N or new array contents show
    // after the next propagation.
    imageSet = (org.opensourcephysics.displayejs.ElementSet)
    		addElement(new ControlImageSet(),"imageSet")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("parent","drawingPanel")
    		.setProperty("elementnumber","N")
    		.setProperty("x","x")
    		.setProperty("y","y")
    		.setProperty("trueSize","true")
    		.setProperty("enabled","true")
    		.setProperty("image",_simulation.translateString("View.imageSet.image", "%images%"))
    		.getObject();
    // Control strip along the bottom of particleFrame: buttons to the west, parameter fields in
    // the center, and the high speed check box to the east.
    controlPanel = (javax.swing.JPanel)
    		addElement(new ControlPanel(),"controlPanel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","south")
    		.setProperty("parent","particleFrame")
    		.setProperty("layout","BORDER:0,0")
    		.setProperty("border","8,2,2,2")
    		.setProperty("borderType","LOWERED_ETCHED")
    		.getObject();
    // A one-row, four-column grid holds the buttons in the order they are added: start/stop, step,
    // reset time, then full reset.
    buttonPanel = (javax.swing.JPanel)
    		addElement(new ControlPanel(),"buttonPanel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","west")
    		.setProperty("parent","controlPanel")
    		.setProperty("layout","GRID:1,4,0,0")
    		.getObject();
    // Two-state button bound to _isPaused: imageOn and actionOn belong to one state, imageOff and
    // actionOff to the other, and each action calls its own model method.
    startStopButton = (javax.swing.JButton)
    		addElement(new ControlTwoStateButton(),"startStopButton")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","center")
    		.setProperty("parent","buttonPanel")
    		.setProperty("variable","_isPaused")
    		.setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip", "\"play/pause the simulation\""))
    		.setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
    		.setProperty("actionOn","_model._method_for_startStopButton_actionOn()")
    		.setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
    		.setProperty("actionOff","_model._method_for_startStopButton_actionOff()")
    		.getObject();
    // Step button: each press calls one model method.
    stepButton = (javax.swing.JButton)
    		addElement(new ControlButton(),"stepButton")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("parent","buttonPanel")
    		.setProperty("image",_simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/step.gif"))
    		.setProperty("action","_model._method_for_stepButton_action()")
    		.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip", "\"single step the simulation\""))
    		.getObject();
    // Reset time calls a model method distinct from the full reset button; the two tooltips set
    // one apart as keeping the parameters.
    resetTimeButton = (javax.swing.JButton)
    		addElement(new ControlButton(),"resetTimeButton")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("parent","buttonPanel")
    		.setProperty("image",_simulation.translateString("View.resetTimeButton.image", "\"/org/opensourcephysics/resources/controls/images/reset1.gif\""))
    		.setProperty("action","_model._method_for_resetTimeButton_action()")
    		.setProperty("tooltip",_simulation.translateString("View.resetTimeButton.tooltip", "\"reset without changing parameters\""))
    		.getObject();
    resetButton = (javax.swing.JButton)
    		addElement(new ControlButton(),"resetButton")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("parent","buttonPanel")
    		.setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
    		.setProperty("action","_model._method_for_resetButton_action()")
    		.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip", "\"complete reset\""))
    		.getObject();
    // Flow layout keeps the N and p groups side by side, centred in the middle of the control
    // strip.
    parameterPanel = (javax.swing.JPanel)
    		addElement(new ControlPanel(),"parameterPanel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","center")
    		.setProperty("parent","controlPanel")
    		.setProperty("layout","FLOW:center,0,0")
    		.getObject();
    // Holds the N label to the west and its field in the center.
    nPanel = (javax.swing.JPanel)
    		addElement(new ControlPanel(),"nPanel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","center")
    		.setProperty("parent","parameterPanel")
    		.setProperty("layout","border")
    		.getObject();
    nLabel = (javax.swing.JLabel)
    		addElement(new ControlLabel(),"nLabel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","west")
    		.setProperty("parent","nPanel")
    		.setProperty("text",_simulation.translateString("View.nLabel.text", "\" N = \""))
    		.setProperty("tooltip",_simulation.translateString("View.nLabel.tooltip", "number of particles"))
    		.getObject();
    // Number field bound to N; the format ##00 shows at least two integer digits, so 7 displays as
    // 07 and 123 as 123. Whether it is editable comes from a model method, and its action calls
    // another.
    nField = (javax.swing.JTextField)
    		addElement(new ControlParsedNumberField(),"nField")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","center")
    		.setProperty("parent","nPanel")
    		.setProperty("variable","N")
    		.setProperty("format",_simulation.translateString("View.nField.format", "\"##00\""))
    		.setProperty("editable","%_model._method_for_nField_editable()%")
    		.setProperty("action","_model._method_for_nField_action()")
    		.setProperty("size",_simulation.translateString("View.nField.size", "\"40,24\""))
    		.setProperty("tooltip",_simulation.translateString("View.nField.tooltip", "\"Number of coins.\""))
    		.getObject();
    // Holds the p label and field in the same border layout as nPanel.
    pPanel = (javax.swing.JPanel)
    		addElement(new ControlPanel(),"pPanel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("parent","parameterPanel")
    		.setProperty("layout","border")
    		.getObject();
    pLabel = (javax.swing.JLabel)
    		addElement(new ControlLabel(),"pLabel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","west")
    		.setProperty("parent","pPanel")
    		.setProperty("text",_simulation.translateString("View.pLabel.text", "\" p = \""))
    		.setProperty("tooltip",_simulation.translateString("View.pLabel.tooltip", "number of particles"))
    		.getObject();
    // Number field bound to p; the format 0.00 shows two decimals, so 0.5 displays as 0.50 and
    // 0.123 as 0.12.
    pField = (javax.swing.JTextField)
    		addElement(new ControlParsedNumberField(),"pField")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","center")
    		.setProperty("parent","pPanel")
    		.setProperty("variable","p")
    		.setProperty("format",_simulation.translateString("View.pField.format", "\"0.00\""))
    		.setProperty("editable","%_model._method_for_pField_editable()%")
    		.setProperty("action","_model._method_for_pField_action()")
    		.setProperty("size",_simulation.translateString("View.pField.size", "\"40,24\""))
    		.setProperty("tooltip",_simulation.translateString("View.pField.tooltip", "\"Heads probability per flip.\""))
    		.getObject();
    // Check box bound to highSpeed, sitting east of the control strip; its action calls a model
    // method.
    highspeedCheckBox = (javax.swing.JCheckBox)
    		addElement(new ControlCheckBox(),"highspeedCheckBox")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","east")
    		.setProperty("parent","controlPanel")
    		.setProperty("variable","highSpeed")
    		.setProperty("text",_simulation.translateString("View.highspeedCheckBox.text", "high speed"))
    		.setProperty("action","_model._method_for_highspeedCheckBox_action()")
    		.getObject();
    // Second window below the first: particleFrame sits at y 4 with a default height of 400,
    // ending at 404, and this frame starts at y 440, leaving a 36-pixel gap.
    plotFrame = (java.awt.Component)
    		addElement(new ControlFrame(),"plotFrame")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("waitForReset","true")
    		.setProperty("title",_simulation.translateString("View.plotFrame.title", "\"Cumulative Probability of Heads\""))
    		.setProperty("layout","border")
    		.setProperty("visible","true")
    		.setProperty("location","10,440")
    		.setProperty("size",_simulation.translateString("View.plotFrame.size", "\"400,250\""))
    		.getObject();
    // Both axes autoscale with 10 percent margins; the maximum x of 10 and the y range 0.475 to
    // 0.525, centred on 0.5, are set alongside.
    plotPanel = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D)
    		addElement(new ControlPlottingPanel(),"plotPanel")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("position","center")
    		.setProperty("parent","plotFrame")
    		.setProperty("autoscaleX","true")
    		.setProperty("autoscaleY","true")
    		.setProperty("maximumX","10")
    		.setProperty("minimumY","0.475")
    		.setProperty("maximumY","0.525")
    		.setProperty("xMarginPercentage","10")
    		.setProperty("yMarginPercentage","10")
    		.setProperty("titleX",_simulation.translateString("View.plotPanel.titleX", "\"Number of Tosses\""))
    		.setProperty("titleY",_simulation.translateString("View.plotPanel.titleY", "\"Cumulative Probability of Heads\""))
    		.getObject();
    // Trace with x bound to t and y from a model method, kept to at most 1000 points, drawn as a
    // connected red line of width 3 with norepeat set.
    numHeads = (org.opensourcephysics.displayejs.InteractiveTrace)
    		addElement(new ControlTrace(),"numHeads")
    		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    		.setProperty("parent","plotPanel")
    		.setProperty("x","t")
    		.setProperty("y","%_model._method_for_numHeads_y()%")
    		.setProperty("maxpoints","1000")
    		.setProperty("norepeat","true")
    		.setProperty("connected","true")
    		.setProperty("color","RED")
    		.setProperty("stroke","3")
    		.getObject();
  }

  // Method to reset the visual elements
  @Override
  public void reset() {
    // Restores each element's fixed and translated properties to their createControl values; bound
    // properties such as variables, actions, parents and percent-sign expressions are not set
    // again here.
    getElement("particleFrame")
    		.setProperty("title",_simulation.translateString("View.particleFrame.title", "\"Multiple Coin Toss\""))
    		.setProperty("visible","true");
    getElement("drawingPanel")
    		.setProperty("autoscaleX","false")
    		.setProperty("autoscaleY","false")
    		.setProperty("square","true");
    // The box's size and position stay bound to the model; only its look and disabled state are
    // restored.
    getElement("box")
    		.setProperty("enabled","false")
    		.setProperty("style","RECTANGLE")
    		.setProperty("elementposition","SOUTH_WEST")
    		.setProperty("secondaryColor","black")
    		.setProperty("color","pink");
    getElement("imageSet")
    		.setProperty("trueSize","true")
    		.setProperty("enabled","true");
    getElement("controlPanel")
    		.setProperty("border","8,2,2,2")
    		.setProperty("borderType","LOWERED_ETCHED");
    // buttonPanel, parameterPanel, nPanel and pPanel are only looked up; none of their properties
    // is set again.
    getElement("buttonPanel");
    getElement("startStopButton")
    		.setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip", "\"play/pause the simulation\""))
    		.setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
    		.setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton")
    		.setProperty("image",_simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/step.gif"))
    		.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip", "\"single step the simulation\""));
    getElement("resetTimeButton")
    		.setProperty("image",_simulation.translateString("View.resetTimeButton.image", "\"/org/opensourcephysics/resources/controls/images/reset1.gif\""))
    		.setProperty("tooltip",_simulation.translateString("View.resetTimeButton.tooltip", "\"reset without changing parameters\""));
    getElement("resetButton")
    		.setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
    		.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip", "\"complete reset\""));
    getElement("parameterPanel");
    getElement("nPanel");
    getElement("nLabel")
    		.setProperty("text",_simulation.translateString("View.nLabel.text", "\" N = \""))
    		.setProperty("tooltip",_simulation.translateString("View.nLabel.tooltip", "number of particles"));
    // Format, size and tooltip are re-read through translateString; the N binding, editable
    // expression and action stay as createControl set them.
    getElement("nField")
    		.setProperty("format",_simulation.translateString("View.nField.format", "\"##00\""))
    		.setProperty("size",_simulation.translateString("View.nField.size", "\"40,24\""))
    		.setProperty("tooltip",_simulation.translateString("View.nField.tooltip", "\"Number of coins.\""));
    getElement("pPanel");
    getElement("pLabel")
    		.setProperty("text",_simulation.translateString("View.pLabel.text", "\" p = \""))
    		.setProperty("tooltip",_simulation.translateString("View.pLabel.tooltip", "number of particles"));
    getElement("pField")
    		.setProperty("format",_simulation.translateString("View.pField.format", "\"0.00\""))
    		.setProperty("size",_simulation.translateString("View.pField.size", "\"40,24\""))
    		.setProperty("tooltip",_simulation.translateString("View.pField.tooltip", "\"Heads probability per flip.\""));
    getElement("highspeedCheckBox")
    		.setProperty("text",_simulation.translateString("View.highspeedCheckBox.text", "high speed"));
    getElement("plotFrame")
    		.setProperty("title",_simulation.translateString("View.plotFrame.title", "\"Cumulative Probability of Heads\""))
    		.setProperty("visible","true");
    // Autoscale, the axis range, the margins and both axis titles go back to their createControl
    // values.
    getElement("plotPanel")
    		.setProperty("autoscaleX","true")
    		.setProperty("autoscaleY","true")
    		.setProperty("maximumX","10")
    		.setProperty("minimumY","0.475")
    		.setProperty("maximumY","0.525")
    		.setProperty("xMarginPercentage","10")
    		.setProperty("yMarginPercentage","10")
    		.setProperty("titleX",_simulation.translateString("View.plotPanel.titleX", "\"Number of Tosses\""))
    		.setProperty("titleY",_simulation.translateString("View.plotPanel.titleY", "\"Cumulative Probability of Heads\""));
    // Point limit, norepeat, connection, colour and stroke are restored; the x and y bindings are
    // left as they are.
    getElement("numHeads")
    		.setProperty("maxpoints","1000")
    		.setProperty("norepeat","true")
    		.setProperty("connected","true")
    		.setProperty("color","RED")
    		.setProperty("stroke","3");
    // The superclass reset runs last, after every property above has been restored.
    super.reset();
  }
}
