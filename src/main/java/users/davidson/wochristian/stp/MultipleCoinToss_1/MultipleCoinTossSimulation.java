/*
 * Connects the coin-toss model to its view and to the EJS simulation runtime. The constructor
 * records whether it runs under EJS, links the model and view to each other, and captures the main
 * window when inside an applet. It then sets the display rate, resets, and registers four
 * description pages. getWindowsList and getMainWindow name the two frames, and setViewLocale fills
 * in their titles, sizes, tooltips, images and field formats through translateString.
 */
package users.davidson.wochristian.stp.MultipleCoinToss_1;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class MultipleCoinTossSimulation extends Simulation {

	/**
	 * Constructor MultipleCoinTossSimulation
	 * @param _model MultipleCoinToss
	 * @param _modelName String
	 * @param _frame Frame
	 * @param _codebase URL
	 * @param _readInputData boolean
	 */
	public MultipleCoinTossSimulation(MultipleCoinToss _model,String _modelName,Frame _frame,URL _codebase,boolean _readInputData) {
		// The osp_ejs property must equal the string true; if reading it throws, the simulation
		// treats itself as not running under EJS.
		try { setUnderEjs(("true".equals(System.getProperty("osp_ejs")))); } catch (Exception _ex) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		// Sets the model's back reference now, before the view is built below, instead of leaving
		// it to the model constructor's own assignment after this constructor returns.
		_model._simulation = this;
		// One expression both stores the new view in the model's _view field and registers it with
		// the simulation.
		setView(_model._view = new MultipleCoinTossView(this,_modelName,_frame));
		if (_model._isApplet())
		_model._getApplet().captureWindow(_model,"particleFrame");
		// These match the low-speed values that setHighSpeed applies in the model: one frame per
		// second and one step per display.
		setFPS(1);
		setStepsPerDisplay(1);
		// The branches differ only in whether autoplay is switched off before or after reset; in
		// both cases it ends up false.
		if(_readInputData) {
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
		}
		// Each page gets a name, an HTML resource under the model directory, and the same two
		// numeric arguments, 749 and 503.
		addDescriptionPage("multiple_coin_toss","users/davidson/wochristian/stp/MultipleCoinToss/multiple_coin_toss.html",749,503);
		addDescriptionPage("intro_exercises","users/davidson/wochristian/stp/MultipleCoinToss/intro_exercises.html",749,503);
		addDescriptionPage("advanced_exercises","users/davidson/wochristian/stp/MultipleCoinToss/advanced_exercises.html",749,503);
		addDescriptionPage("author","users/davidson/wochristian/stp/MultipleCoinToss/author.html",749,503);
	}

	/**
	 * getWindowsList
	 * @return ArrayList
	 */
	@Override
	public ArrayList getWindowsList() {
		// Uses a raw ArrayList to match the overridden signature, and lists particleFrame and
		// plotFrame, the two frames configured in setViewLocale.
		ArrayList _ret = new ArrayList();
		_ret.add("particleFrame");
		_ret.add("plotFrame");
		return _ret;
	}

	/**
	 * getMainWindow
	 * @return String
	 */
	@Override
	public String getMainWindow() {
		return "particleFrame";
	}

	/**
	 * setViewLocale
	 */
	@Override
	protected void setViewLocale() {
		getView().getElement("particleFrame").setProperty("title",translateString("View.particleFrame.title","\"Multiple Coin Toss\"")).setProperty("size",translateString("View.particleFrame.size","\"400,400\""));
		getView().getElement("drawingPanel");
		getView().getElement("box");
		getView().getElement("imageSet");
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel");
		getView().getElement("startStopButton").setProperty("tooltip",translateString("View.startStopButton.tooltip","\"play/pause the simulation\"")).setProperty("imageOn",translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","\"single step the simulation\""));
		getView().getElement("resetTimeButton").setProperty("image",translateString("View.resetTimeButton.image","\"/org/opensourcephysics/resources/controls/images/reset1.gif\"")).setProperty("tooltip",translateString("View.resetTimeButton.tooltip","\"reset without changing parameters\""));
		getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",translateString("View.resetButton.tooltip","\"complete reset\""));
		getView().getElement("parameterPanel");
		getView().getElement("nPanel");
		getView().getElement("nLabel").setProperty("text",translateString("View.nLabel.text","\" N = \"")).setProperty("tooltip",translateString("View.nLabel.tooltip","number of particles"));
		getView().getElement("nField").setProperty("format",translateString("View.nField.format","\"##00\"")).setProperty("size",translateString("View.nField.size","\"40,24\"")).setProperty("tooltip",translateString("View.nField.tooltip","\"Number of coins.\""));
		getView().getElement("pPanel");
		getView().getElement("pLabel").setProperty("text",translateString("View.pLabel.text","\" p = \"")).setProperty("tooltip",translateString("View.pLabel.tooltip","number of particles"));
		getView().getElement("pField").setProperty("format",translateString("View.pField.format","\"0.00\"")).setProperty("size",translateString("View.pField.size","\"40,24\"")).setProperty("tooltip",translateString("View.pField.tooltip","\"Heads probability per flip.\""));
		getView().getElement("highspeedCheckBox").setProperty("text",translateString("View.highspeedCheckBox.text","high speed"));
		getView().getElement("plotFrame").setProperty("title",translateString("View.plotFrame.title","\"Cumulative Probability of Heads\"")).setProperty("size",translateString("View.plotFrame.size","\"400,250\""));
		getView().getElement("plotPanel").setProperty("titleX",translateString("View.plotPanel.titleX","\"Number of Tosses\"")).setProperty("titleY",translateString("View.plotPanel.titleY","\"Cumulative Probability of Heads\""));
		getView().getElement("numHeads");
		// Runs last, so the superclass pass comes after all the element properties above have been
		// set.
		super.setViewLocale();
	}
}
