/*
 * Screen with one read-only field showing whether the output queue handler is running. Its restart
 * and stop actions redraw the screen afterwards so the field shows the new state; refresh just
 * calls show again.
 */
package nl.quarara.spoolfilemanager.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.spoolfilemanager.deamons.Deamon;

/**
 * The state of the background jobs (the output queue handler), with restart and stop.
 */
public class JobAdapter extends SpoolfileManagerAdapter {
	private static final long serialVersionUID = 1L;

	private FloatBar fbShow = new FloatBar();

	public JobAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		setSingleton(true);
		fbShow.addAction(new Action("refresh", this, "show").setIcon("arrow_refresh.png"));
		fbShow.addAction(new Action("restart", this, "restart").setIcon("cog.png"));
		fbShow.addAction(new Action("stop", this, "stop").setIcon("delete.png"));
		fbShow.addAction(new Action("Button.Exit", this, "finish"));
	}

	public DataObject show(DataObject dataObject) throws Exception {
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Title.Jobs", "screen_name"));

		FieldGroup fg = new FieldGroup();
		Field state = new Field("OutputQueueHandler");
		// The state is read only when the screen is built, so it changes on screen only after a
		// refresh, restart or stop.
		state.setValue(Deamon.isOutputQueueHandlerActive() ? "active" : "inactive");
		state.setReadonly(true);
		fg.add(state);
		dataObject.addUIObject(fg);

		dataObject.addUIObject(fbShow);
		return dataObject;
	}

	public DataObject restart(DataObject dataObject) throws Exception {
		// show is called after the restart so the field reports the state right after the call.
		Deamon.reStart();
		return show(dataObject);
	}

	public DataObject stop(DataObject dataObject) throws Exception {
		// Likewise, show is called after stop so the field reports the resulting state.
		Deamon.stop();
		return show(dataObject);
	}
}
