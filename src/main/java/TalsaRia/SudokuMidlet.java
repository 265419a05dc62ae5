/*
 * On the first startApp the midlet marks itself running, fills the static config table and passes
 * it, with this midlet, to a manager's showAtStart. Each later startApp calls startMainApp, which
 * stores the midlet and Display in Res and shows a new GameMenu.
 */
package TalsaRia;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class SudokuMidlet extends MIDlet {

    static Hashtable configHashTable;
    /**
     * Static, so the first-call branch runs only once while the class stays loaded, even across
     * instances.
     */
    static boolean isStartInstanceRunning;

    public void startMainApp() {
        Res.midlet = this;
        Res.display = Display.getDisplay(this);
        Displayable g = new GameMenu();
        Display.getDisplay(this).setCurrent(g);
    }

    @Override
    public void pauseApp() {
    }

    @Override
    public void destroyApp(boolean unconditional) {
    }

    public void constructorMainApp() {
    }

    @Override
    protected void startApp() {
        if (isStartInstanceRunning) {
            startMainApp();
        } else {
            isStartInstanceRunning = true;
            configHashTable = new Hashtable();
            configHashTable.put("showAt", "both");
            configHashTable.put("appId_start", "YOUR_APP_ID");
            configHashTable.put("viewMandatory_start", "false");
            new VservManager(this, configHashTable).showAtStart();

        }

    }
}
