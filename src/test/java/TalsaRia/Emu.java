package TalsaRia;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: runs the real MIDlet in MicroEmulator's headless host and drives it as a user does,
 * with keys and touches queued on the host's event thread.
 */
final class Emu {

    static final int SOFT_RIGHT = -7;

    private Emu() {
    }

    /** Starts the MIDlet, as the host does when the user opens it. */
    static void start() {
        start(240, 320);
    }

    /** Starts the MIDlet on a screen of the given size. */
    static void start(int width, int height) {
        Res.display = null;
        Headless.main(new String[] {"--resizableDevice", width + "", height + "", "--appclassloader", "system",
                "TalsaRia.SudokuMidlet"});
        waitFor("the first screen", () -> Res.display != null && Res.display.getCurrent() != null);
    }

    static Displayable current() {
        return Res.display.getCurrent();
    }

    private static DisplayAccess host() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases a raw key code, then waits until the host has handled it. */
    static void key(int code) {
        host().keyPressed(code);
        host().keyReleased(code);
        settle();
    }

    /** Presses the key for a game action (Canvas.UP, Canvas.FIRE, ...) on the current canvas. */
    static void press(int gameAction) {
        key(((Canvas) current()).getKeyCode(gameAction));
    }

    static void touch(int x, int y) {
        host().pointerPressed(x, y);
        host().pointerReleased(x, y);
        settle();
    }

    /**
     * Waits until every event queued before this call has been handled, and the screen change
     * that one of them queued (Display.setCurrent) too.
     */
    static void settle() {
        onHost(() -> null);
        onHost(() -> null);
    }

    /** Runs the call on the host's event thread, between its paints and key events. */
    static <T> T onHost(Callable<T> call) {
        final Object[] result = new Object[1];
        final Exception[] failure = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        Res.display.callSerially(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                failure[0] = e;
            } finally {
                done.countDown();
            }
        });
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.await(20, TimeUnit.MILLISECONDS)) {
                if (!(MIDletBridge.getCurrentMIDlet() instanceof SudokuMidlet)) {
                    return null; // the MIDlet has ended, and its events with it
                }
                assertTrue("the host's event thread is stuck", System.currentTimeMillis() < end);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failure[0] != null) {
            throw new IllegalStateException(failure[0]);
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Gets from wherever the MIDlet is to its main menu, by the keys a user would press. */
    static GameMenu toMainMenu() {
        for (int i = 0; i < 10; i++) {
            Displayable d = current();
            if (d instanceof GameMenu) {
                GameMenu menu = (GameMenu) d;
                if (menu.app_state == GameMenu.APP_MENU_MAIN) {
                    return menu;
                }
                if (menu.app_state == GameMenu.APP_MANOTECH) {
                    waitFor("the splash", () -> menu.app_state != GameMenu.APP_MANOTECH);
                    continue;
                }
                if (menu.app_state == GameMenu.APP_SPLASH) {
                    press(Canvas.FIRE);
                    continue;
                }
            }
            key(SOFT_RIGHT);
        }
        fail("the main menu was not reached; showing " + current());
        return null;
    }

    /** Paints one fresh frame of the canvas into an image, on the host's event thread. */
    static int[] frame(Canvas canvas, Runnable beforePaint) {
        return onHost(() -> {
            Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
            Graphics g = image.getGraphics();
            beforePaint.run();
            if (canvas instanceof StartSudoku) {
                ((StartSudoku) canvas).paint(g);
            } else if (canvas instanceof HighScore) {
                ((HighScore) canvas).paint(g);
            } else {
                ((GameMenu) canvas).paint(g);
            }
            int[] rgb = new int[image.getWidth() * image.getHeight()];
            image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            return rgb;
        });
    }

    private static int[] bigfont;
    private static int bigfontHeight;

    /**
     * The index in bigfont.png (HighScore.BIG_FONT_START) of the glyph drawn with its top-left
     * corner at (x, y) of a 240 px wide frame, or -1 when none is: the glyph with the most dark
     * pixels whose dark pixels are all dark there.
     */
    static int glyphAt(int[] frame, int x, int y) {
        if (bigfont == null) {
            Image font = onHost(() -> Image.createImage("/bigfont.png"));
            bigfontHeight = font.getHeight();
            bigfont = new int[font.getWidth() * bigfontHeight];
            font.getRGB(bigfont, 0, font.getWidth(), 0, 0, font.getWidth(), bigfontHeight);
        }
        int fontWidth = bigfont.length / bigfontHeight;
        int best = -1;
        int bestCount = 0;
        for (int i = 0; i < HighScore.BIG_FONT_START.length; i++) {
            int count = 0;
            boolean all = true;
            for (int dy = 0; dy < bigfontHeight && all; dy++) {
                for (int dx = 0; dx < HighScore.BIG_FONT_WIDTH[i]; dx++) {
                    if ((bigfont[dy * fontWidth + HighScore.BIG_FONT_START[i] + dx] >>> 24) != 0) {
                        count++;
                        if ((frame[(y + dy) * 240 + x + dx] & 0xFFFFFF) != 0x202020) {
                            all = false;
                            break;
                        }
                    }
                }
            }
            if (all && count > bestCount) {
                best = i;
                bestCount = count;
            }
        }
        return best;
    }

    /** The records of the best-time store, as the game wrote them, joined by commas, or null. */
    static String savedBestTime() {
        return onHost(() -> {
            RecordStore rs = RecordStore.openRecordStore(HighScore.REC_STORE, true);
            String records = null;
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                records = (records == null ? "" : records + ",") + new String(rs.getRecord(i));
            }
            rs.closeRecordStore();
            return records;
        });
    }
}
