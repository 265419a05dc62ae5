// Stand-in for the ad service, which is not rebuilt here: no ad is fetched or shown.
package TalsaRia;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    /**
     * Hands back to the MIDlet at once; its second startApp() builds the main menu.
     */
    public void showAtStart() {
        ((SudokuMidlet) midlet).startApp();
    }

    /**
     * Ends the MIDlet.
     */
    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
