/*
 * Static holders for the running midlet and its Display, filled by SudokuMidlet.startMainApp and
 * used by screens to switch views with setCurrent.
 */
package TalsaRia;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Res {

    public static MIDlet midlet;
    public static Display display;
}
