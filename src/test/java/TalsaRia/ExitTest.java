/*
 * Starts the MIDlet three times and ends it each time from the main menu by a different input:
 * FIRE on Exit, the right soft key, and a touch. Each time it waits for the MIDlet to end before
 * the next start.
 */
package TalsaRia;

import static TalsaRia.Emu.key;
import static TalsaRia.Emu.press;
import static TalsaRia.Emu.touch;
import static TalsaRia.Emu.waitFor;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit, by FIRE, the right soft key or a touch, ends the MIDlet. */
public class ExitTest {

    static void waitForEnd() {
        waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof SudokuMidlet));
    }

    @Test
    public void exitEndsTheMidlet() {
        Emu.start();
        Emu.toMainMenu();
        // The main menu opens on its first row, so UP wraps to the last row, which FIRE then
        // picks.
        press(Canvas.UP);
        press(Canvas.FIRE);
        waitForEnd();

        Emu.start();
        Emu.toMainMenu();
        key(Emu.SOFT_RIGHT);
        waitForEnd();

        Emu.start();
        Emu.toMainMenu();
        touch(120, 270);
        waitForEnd();
    }
}
