/*
 * Checks the rules the screens build on, mostly on objects made directly rather than reached
 * through the menus: time text, the marker-pixel scans of the backgrounds, puzzle generation per
 * level, the result check, when the best time is saved, and cursor and keypad wrapping. The MIDlet
 * still runs, on a 320 px wide screen, because image loading, painting and the record store go
 * through the host's event thread via Emu.
 */
package TalsaRia;

import static TalsaRia.Emu.onHost;
import static TalsaRia.Emu.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the screens rest on, on a screen wider than the game's backgrounds. */
public class RulesTest {

    @BeforeClass
    public static void startMidlet() {
        Emu.start(320, 320);
    }

    @Test
    public void toTimePadsMinutesAndSeconds() {
        assertEquals("00m00", TimerSudoku.toTime(0));
        assertEquals("00m07", TimerSudoku.toTime(7));
        assertEquals("00m42", TimerSudoku.toTime(42));
        // 307 s is 5 min 7 s, so both parts get a leading zero; 723 s below is 12 min 3 s, where
        // only the seconds do.
        assertEquals("05m07", TimerSudoku.toTime(307));
        assertEquals("05m30", TimerSudoku.toTime(330));
        assertEquals("12m03", TimerSudoku.toTime(723));
        assertEquals("12m34", TimerSudoku.toTime(754));
        assertEquals("102m05", TimerSudoku.toTime(3725));
    }

    /** A one pixel wide column image of the given colours. */
    static Image column(int... rgb) {
        // With a width of 1 the pixels run top to bottom in argument order, and with processAlpha
        // false every pixel is opaque.
        return Image.createRGBImage(rgb, 1, rgb.length, false);
    }

    @Test
    public void pixleScansFindTheMarkedRows() {
        Image menubg = onHost(() -> Image.createImage("/menubg.png"));
        // Each scan returns four row numbers. On the menu background they are evenly 50 px apart.
        assertArrayEquals(new int[] {120, 170, 220, 270}, new Pixle().getPixlePostion(menubg));
        Image popupbg = onHost(() -> Image.createImage("/popupbg.png"));
        assertArrayEquals(new int[] {90, 210, 270, 300}, new Pixle1().getPixlePostion(popupbg));

        int bg = 0xE6FEFD, band = 0x123456, magenta = 0xFF00FF;
        // The closed band covers rows 1 to 3 and yields 2, its middle row; the band at rows 5 to 6
        // reaches the bottom and leaves its slot at 0.
        assertArrayEquals("a band open at the bottom is not recorded", new int[] {2, 0, 0, 0},
                new Pixle().getPixlePostion(column(bg, band, band, band, bg, band, band)));
        assertArrayEquals("only magenta marks, and a run open at the bottom is not recorded", new int[] {1, 0, 0, 0},
                new Pixle1().getPixlePostion(column(band, magenta, magenta, band, 0xFE00FF, bg, magenta)));
    }

    /**
     * Least number of givens for levels 0, 1 and 2.
     */
    static final int[] GIVENS = {38, 33, 28};

    @Test
    public void eachLevelCutsItsPuzzleFromAValidSolution() {
        for (int level = 0; level < 3; level++) {
            StartSudoku game = new StartSudoku(level);
            for (int i = 0; i < 9; i++) {
                // Size 10 lets digits 1 to 9 index the arrays directly; slot 0 is never checked.
                boolean[] row = new boolean[10], col = new boolean[10], box = new boolean[10];
                for (int j = 0; j < 9; j++) {
                    row[game.game_array[i][j]] = true;
                    col[game.game_array[j][i]] = true;
                    // Box i starts at first index i / 3 * 3 and second index i % 3 * 3, and j
                    // walks its nine cells. For example, i = 5 and j = 7 give cell (3 + 2, 6 + 1)
                    // = (5, 7).
                    box[game.game_array[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3]] = true;
                }
                // Nine cells that hold each of the nine digits hold each digit exactly once.
                for (int d = 1; d <= 9; d++) {
                    assertTrue("level " + level + ": digit " + d + " in each line and box", row[d] && col[d] && box[d]);
                }
            }
            int givens = ScreensTest.assertPuzzle(game, GIVENS[level]);
            if (level < 2) { // hard cuts often end at the attempt limit, leaving a few more givens
                assertEquals("level " + level, GIVENS[level], givens);
            }
        }
    }

    static void typeSolution(StartSudoku game) {
        for (int x = 0; x < 9; x++) {
            // Each column is cloned so that later writes to the player's grid leave the solution
            // in game_array unchanged.
            game.game_temp_array[x] = game.game_array[x].clone();
        }
    }

    @Test
    public void checkResultWantsAGridThatKeepsTheRules() {
        StartSudoku game = new StartSudoku(0);
        typeSolution(game);
        assertTrue(game.checkResult());
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 9; y++) {
                int d = game.game_array[x][y];
                // Swapping every 1 with every 2 keeps each line and box valid, so checkResult must
                // accept a grid that differs from the stored solution.
                game.game_temp_array[x][y] = d == 1 ? 2 : d == 2 ? 1 : d;
            }
        }
        assertTrue("another valid Sudoku", game.checkResult());
        typeSolution(game);
        // % 9 + 1 changes this one digit, so its row, column and box each end up with a duplicate.
        game.game_temp_array[8][8] = game.game_array[8][8] % 9 + 1;
        assertFalse("one wrong cell", game.checkResult());
    }

    /** Shows a won game with the given time on its clock and lets the win screen paint. */
    static void win(int seconds, boolean again) {
        StartSudoku game = new StartSudoku(0);
        game.app_state = StartSudoku.APP_SUDOKU_WIN;
        game.wincheck = true;
        game.sutime = seconds;
        game.sutime_str = seconds + "";
        // Nothing else runs between setting these fields and reading the store, so the test relies
        // on the win screen's paint to save the time.
        Emu.frame(game, () -> { });
        if (again) {
            // A lower time painted again on the same won game must not replace the saved one, as
            // the last assertion below shows with 30 kept over 1.
            game.sutime = 1;
            game.sutime_str = "1";
            Emu.frame(game, () -> { });
        }
    }

    @Test
    public void bestTimeIsSavedWhenNoneOrLowerAndKeptWhenHigher() {
        // The first call expects an empty best-time store; the later calls compare against what
        // the earlier ones left.
        win(50, false);
        assertEquals("saved when none", "50", Emu.savedBestTime());
        win(90, false);
        assertEquals("kept when higher", "50", Emu.savedBestTime());
        win(30, true);
        assertEquals("saved when lower, once a game", "30", Emu.savedBestTime());
    }

    @Test
    public void cursorAndKeypadWrapAround() {
        StartSudoku game = new StartSudoku(0);
        onHost(() -> {
            // The game is put on screen directly, and settle then waits for the switch so that the
            // key presses reach this canvas.
            Res.display.setCurrent(game);
            return null;
        });
        Emu.settle();
        // From (0, 0), UP and LEFT wrap to row and column 8, and DOWN and RIGHT wrap back to 0.
        press(Canvas.UP);
        press(Canvas.LEFT);
        press(Canvas.DOWN);
        press(Canvas.RIGHT);
        assertEquals("down from the last row", 0, game.cursor_y1);
        assertEquals("right from the last column", 0, game.cursor_x1);

        // The loop moves right along row 0 to its first empty cell, because FIRE on a given opens
        // no keypad.
        while (game.game_temp_static_array[game.cursor_x1][0] != 0) {
            press(Canvas.RIGHT);
        }
        press(Canvas.FIRE);
        assertEquals(StartSudoku.APP_SUDOKU_KEYPADTOUCH, game.app_state);
        press(Canvas.FIRE);
        assertEquals("FIRE at once picks the first digit", 1, game.game_temp_array[game.cursor_x1][0]);
        // The keypad is opened again so that its cursor's starting position can be read.
        press(Canvas.FIRE);
        // The wrap assertions show a keypad of three columns and four rows whose keys are 40 px
        // apart.
        int top = game.popkeyselsection_cur_y, left = game.popkeyselsection_cur_x, step = 40;
        press(Canvas.UP);
        assertEquals("up from the top row", top + 3 * step, game.popkeyselsection_cur_y);
        press(Canvas.DOWN);
        assertEquals("down from the fourth row", top, game.popkeyselsection_cur_y);
        press(Canvas.LEFT);
        assertEquals("left from the first column", left + 2 * step, game.popkeyselsection_cur_x);
        press(Canvas.RIGHT);
        assertEquals("right from the third column", left, game.popkeyselsection_cur_x);
    }
}
