/*
 * Plays whole games to their end by typing digits through the host, as a user would. A right board
 * must reach the win state and save its time to the record store; a wrong one must reach the loss
 * state, where the next game keeps the level. Both tests share the one MIDlet started before them
 * and get to the main menu through Emu.toMainMenu.
 */
package TalsaRia;

import static TalsaRia.Emu.current;
import static TalsaRia.Emu.key;
import static TalsaRia.Emu.press;
import static TalsaRia.Emu.touch;
import static TalsaRia.Emu.waitFor;
import static TalsaRia.ScreensTest.assertTimeDrawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** A full board wins or loses, by keys, and the best time is kept. */
public class GameEndTest {

    @BeforeClass
    public static void startMidlet() {
        Emu.start();
    }

    /**
     * Types the solution into every empty cell, row by row; with wrong set, the last empty cell
     * gets another digit. The last digit waits until the clock shows at least minSeconds.
     */
    static void fillBoard(StartSudoku game, boolean wrong, int minSeconds) {
        // The first pass finds the last empty cell in row-major order, so the second pass knows
        // which entry finishes the board. On a board with no empty cell last stays null, but the
        // second pass then never reads it.
        int[] last = null;
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                if (game.game_temp_static_array[x][y] == 0) {
                    last = new int[] {x, y};
                }
            }
        }
        // The cursor walks all 81 cells: nine RIGHT presses per row, then one DOWN. RIGHT wraps
        // from column 8 to 0 and DOWN from row 8 to 0, so this assumes the cursor starts on (0, 0)
        // and leaves it there.
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                if (game.game_temp_static_array[x][y] == 0) {
                    int digit = game.game_array[x][y];
                    if (x == last[0] && y == last[1]) {
                        // Holding back only the final digit makes the first win take at least
                        // minSeconds, which lets the second win, typed at once, be asserted
                        // faster.
                        waitFor("the clock", () -> game.sutime >= minSeconds);
                        // digit % 9 + 1 is the next digit with 9 wrapping to 1, so 4 becomes 5 and
                        // 9 becomes 1, never the solution's digit.
                        digit = wrong ? digit % 9 + 1 : digit;
                    }
                    // The MIDP number key codes are consecutive, so KEY_NUM0 + digit is that
                    // digit's key.
                    key(Canvas.KEY_NUM0 + digit);
                }
                press(Canvas.RIGHT);
            }
            press(Canvas.DOWN);
        }
    }

    @Test
    public void winSavesTheBestTimeAndContinues() {
        Emu.toMainMenu();
        // FIRE on New Game opens the difficulty menu, and the second FIRE picks its first row,
        // level 0.
        press(Canvas.FIRE);
        press(Canvas.FIRE);
        StartSudoku first = (StartSudoku) current();
        fillBoard(first, false, 3);
        waitFor("Level complete", () -> first.app_state == StartSudoku.APP_SUDOKU_WIN);
        // The time is kept as text because savedBestTime returns the stored records as strings.
        String firstTime = first.sutime + "";
        waitFor("the first time to be saved", () -> firstTime.equals(Emu.savedBestTime()));
        int[] frame = Emu.frame(first, first::drawarrow);
        // The xs are the left edges of the five characters of the mmMss text on row 200 of the win
        // screen.
        assertTimeDrawn("the time taken", TimerSudoku.toTime(first.sutime), frame, 200, 75, 90, 107, 117, 136);

        // FIRE on the win screen starts a new StartSudoku rather than reusing the finished one.
        press(Canvas.FIRE);
        StartSudoku second = (StartSudoku) current();
        assertNotSame(first, second);
        assertEquals(1, StartSudoku.game_win_play_count);
        assertEquals(1, StartSudoku.level_play_count_easy);
        assertEquals("three wins play at the first level", 0, second.level);
        fillBoard(second, false, 0);
        waitFor("Level complete", () -> second.app_state == StartSudoku.APP_SUDOKU_WIN);
        // Typed with no wait, the second game takes less than the first's three or more seconds,
        // so its time must replace the stored one.
        assertTrue(second.sutime < first.sutime);
        waitFor("the faster time to be saved", () -> (second.sutime + "").equals(Emu.savedBestTime()));

        Emu.toMainMenu();
        // DOWN moves from New Game to Best Time, and FIRE opens the HighScore screen.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        HighScore best = (HighScore) current();
        frame = Emu.frame(best, best::drawarrow);
        assertTimeDrawn("Best Time shows the faster win", TimerSudoku.toTime(second.sutime), frame, 150, 66, 83, 100, 110,
                128);
    }

    @Test
    public void lossOffersTryAgainAtTheSameLevel() {
        Emu.toMainMenu();
        press(Canvas.FIRE);
        // DOWN moves the difficulty menu to its second row, which starts level 1.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        StartSudoku first = (StartSudoku) current();
        assertEquals(1, first.level);
        fillBoard(first, true, 0);
        waitFor("Game over", () -> first.app_state == StartSudoku.APP_SUDOKU_LOSS);
        // FIRE on the loss screen starts a new game at the same level, not the next one.
        press(Canvas.FIRE);
        StartSudoku second = (StartSudoku) current();
        assertNotSame(first, second);
        assertEquals(1, second.level);

        fillBoard(second, true, 0);
        waitFor("Game over", () -> second.app_state == StartSudoku.APP_SUDOKU_LOSS);
        touch(120, 200);
        assertEquals("a touch beside Try again arms nothing", 0, second.click_check);
        // Only this touch is on Try again. The screen change is awaited, as for the other touched
        // buttons, rather than asserted straight away.
        touch(120, 280);
        waitFor("Try again to start a game", () -> current() != second);
        assertEquals(1, ((StartSudoku) current()).level);
    }
}
