package TalsaRia;

import static TalsaRia.Emu.SOFT_RIGHT;
import static TalsaRia.Emu.current;
import static TalsaRia.Emu.key;
import static TalsaRia.Emu.press;
import static TalsaRia.Emu.touch;
import static TalsaRia.Emu.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Menus, play, clock, best time and options, each driving the running MIDlet by keys and touches. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreensTest {

    @BeforeClass
    public static void startMidlet() {
        Emu.start();
    }

    /** Rows of the menus and popups on the 240x320 screen, from the marker pixels. */
    static final int MENU_ROW_1 = 120, MENU_ROW_3 = 220, POPUP_BACK_Y = 275;

    @Test
    public void test1_startShowsLogosThenSplashThenMainMenu() {
        GameMenu menu = (GameMenu) current();
        assertTrue("the ad stand-in handed back to the MIDlet", SudokuMidlet.isStartInstanceRunning);
        assertEquals(GameMenu.APP_MANOTECH, menu.app_state);
        long start = System.currentTimeMillis();
        waitFor("the splash", () -> menu.app_state == GameMenu.APP_SPLASH);
        // Logos and splash are timed by the wall clock, so at least 4 s must pass from the first
        // screen to the splash.
        assertTrue("both logos are shown first", System.currentTimeMillis() - start >= 4000);
        press(Canvas.DOWN);
        assertEquals("DOWN does not leave the splash", GameMenu.APP_SPLASH, menu.app_state);
        press(Canvas.FIRE);
        assertEquals(GameMenu.APP_MENU_MAIN, menu.app_state);
        // The main menu opens on its first row, New Game.
        assertEquals(1, menu.arrowpositon);
    }

    @Test
    public void test2_mainMenuMovesWrapsAndActs() {
        GameMenu menu = Emu.toMainMenu();
        assertEquals(1, menu.arrowpositon);
        press(Canvas.UP);
        // The main menu's four rows are numbered 1 to 4, and the arrow wraps at both ends.
        assertEquals("UP wraps to the last row", 4, menu.arrowpositon);
        press(Canvas.DOWN);
        assertEquals("DOWN wraps to the first row", 1, menu.arrowpositon);
        // The second row is Best Time.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertTrue("FIRE on Best Time acts at once", current() instanceof HighScore);

        menu = Emu.toMainMenu();
        touch(20, 20);
        assertTrue("a touch outside every button arms nothing", menu.checktouchon_press);
        touch(120, MENU_ROW_1);
        // menu was reassigned above, so the lambda needs this copy, which is effectively final.
        GameMenu touched = menu;
        waitFor("New Game to act after the touch", () -> touched.app_state == GameMenu.APP_SUB_MENU);
    }

    @Test
    public void test3_newGameStartsEachDifficulty() {
        Emu.toMainMenu();
        // FIRE on New Game opens the difficulty menu in the same GameMenu, and the second FIRE
        // starts its first row, level 0.
        press(Canvas.FIRE);
        GameMenu menu = (GameMenu) current();
        assertEquals(GameMenu.APP_SUB_MENU, menu.app_state);
        press(Canvas.FIRE);
        StartSudoku easy = (StartSudoku) current();
        assertEquals(0, easy.level);
        assertPuzzle(easy, 38);

        // The right soft key leaves a game for the difficulty menu.
        key(SOFT_RIGHT);
        GameMenu difficulty = (GameMenu) current();
        assertEquals(GameMenu.APP_SUB_MENU, difficulty.app_state);
        // The third row starts Hard, level 2, which sets the static win counter to 6.
        touch(120, MENU_ROW_3);
        waitFor("Hard to start a game", () -> current() instanceof StartSudoku);
        StartSudoku hard = (StartSudoku) current();
        assertEquals(2, hard.level);
        assertEquals(6, StartSudoku.game_win_play_count);
        assertPuzzle(hard, 28);

        key(SOFT_RIGHT);
        difficulty = (GameMenu) current();
        // UP then FIRE picks Back, which turns this same GameMenu object into the main menu.
        press(Canvas.UP);
        press(Canvas.FIRE);
        assertEquals("Back returns to the main menu", GameMenu.APP_MENU_MAIN, difficulty.app_state);
        // FIRE reopens the difficulty menu, and the right soft key then closes it.
        press(Canvas.FIRE);
        key(SOFT_RIGHT);
        assertEquals("the right soft key returns to the main menu", GameMenu.APP_MENU_MAIN, difficulty.app_state);
    }

    /** Asserts the givens agree with the solution and are at least that many; returns their count. */
    static int assertPuzzle(StartSudoku game, int givens) {
        // Givens are the non-zero cells of game_temp_static_array. Each must match game_array at
        // the same cell, and fewer than 81 rules out a board with no empty cell.
        int count = 0;
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 9; y++) {
                int given = game.game_temp_static_array[x][y];
                if (given != 0) {
                    count++;
                    assertEquals("a given agrees with the solution", game.game_array[x][y], given);
                }
            }
        }
        assertTrue(count + " givens, at least " + givens, count >= givens && count < 81);
        return count;
    }

    /**
     * The wait on block_size lets the board's first paint finish before a test touches or reads
     * it.
     */
    static StartSudoku newEasyGame() {
        Emu.toMainMenu();
        press(Canvas.FIRE);
        press(Canvas.FIRE);
        StartSudoku game = (StartSudoku) current();
        waitFor("the board to be painted", () -> game.block_size > 0);
        return game;
    }

    /** Moves the game's cursor to (x, y) by RIGHT and DOWN presses. */
    static void moveTo(StartSudoku game, int x, int y) {
        // RIGHT and DOWN wrap, so these loops end for any target from 0 to 8; a target outside
        // that range would never be reached.
        while (game.cursor_x1 != x) {
            press(Canvas.RIGHT);
        }
        while (game.cursor_y1 != y) {
            press(Canvas.DOWN);
        }
    }

    /** The first cell, in reading order, that is empty (wanted false) or given (wanted true). */
    static int[] cell(StartSudoku game, boolean given) {
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                if ((game.game_temp_static_array[x][y] != 0) == given) {
                    return new int[] {x, y};
                }
            }
        }
        // Reached only when no cell matches, for example when asking for an empty cell on a full
        // board.
        throw new AssertionError("no such cell");
    }

    @Test
    public void test4_playByKeys() {
        StartSudoku game = newEasyGame();
        // From the starting cell (0, 0), LEFT and UP wrap to the last column and row.
        press(Canvas.LEFT);
        press(Canvas.UP);
        assertEquals("the cursor wraps left", 8, game.cursor_x1);
        assertEquals("the cursor wraps up", 8, game.cursor_y1);

        int[] given = cell(game, true);
        moveTo(game, given[0], given[1]);
        int value = game.game_temp_array[given[0]][given[1]];
        // KEY_NUM1 + value % 9 types the digit after the given, with 9 wrapping to 1; for a given
        // of 4 it is KEY_NUM5.
        key(Canvas.KEY_NUM1 + value % 9);
        assertEquals("a given never changes", value, game.game_temp_array[given[0]][given[1]]);
        press(Canvas.FIRE);
        assertEquals("FIRE on a given opens no keypad", StartSudoku.APP_SUDOKU_GAME_PLAY, game.app_state);

        int[] empty = cell(game, false);
        moveTo(game, empty[0], empty[1]);
        key(Canvas.KEY_NUM7);
        assertEquals(7, game.game_temp_array[empty[0]][empty[1]]);

        press(Canvas.FIRE);
        assertEquals(StartSudoku.APP_SUDOKU_KEYPADTOUCH, game.app_state);
        // The keypad opens on 1, top left, of a three-column grid, so RIGHT reaches 2 and DOWN
        // reaches 5.
        press(Canvas.RIGHT);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertEquals("the keypad wrote the digit under its cursor", 5, game.game_temp_array[empty[0]][empty[1]]);
        assertEquals(StartSudoku.APP_SUDOKU_GAME_PLAY, game.app_state);

        press(Canvas.FIRE);
        // The keypad keeps its cursor on 5, row 2, so two DOWNs reach row 4, whose FIRE closes the
        // keypad without writing.
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertEquals("FIRE on the fourth row closes the keypad", StartSudoku.APP_SUDOKU_GAME_PLAY, game.app_state);
        assertEquals(5, game.game_temp_array[empty[0]][empty[1]]);
        press(Canvas.FIRE);
        key(SOFT_RIGHT);
        assertEquals("the right soft key closes the keypad", StartSudoku.APP_SUDOKU_GAME_PLAY, game.app_state);

        // In play, the right soft key leaves the game for the game's own menu, on its difficulty
        // screen.
        key(SOFT_RIGHT);
        assertSame(game.gamemenu, current());
        assertEquals(GameMenu.APP_SUB_MENU, game.gamemenu.app_state);
    }

    /** The centre of a board cell on the 240x320 screen. */
    static void touchCell(int x, int y) {
        // Cells are 24 px squares with the grid's top-left corner at (15, 77), and +12 hits the
        // centre; cell (4, 4) is touched at (123, 185).
        touch(15 + 24 * x + 12, 77 + 24 * y + 12);
    }

    @Test
    public void test5_playByTouch() {
        StartSudoku game = newEasyGame();
        int[] given = cell(game, true);
        touchCell(given[0], given[1]);
        assertEquals("a given opens no keypad", StartSudoku.APP_SUDOKU_GAME_PLAY, game.app_state);

        int[] empty = cell(game, false);
        moveTo(game, empty[0], empty[1]);
        // The first FIRE opens the keypad and the second writes its first digit, 1.
        press(Canvas.FIRE);
        press(Canvas.FIRE);
        assertEquals("after a touched given, FIRE's keypad writes", 1, game.game_temp_array[empty[0]][empty[1]]);
        press(Canvas.RIGHT);

        touchCell(empty[0], empty[1]);
        assertEquals(StartSudoku.APP_SUDOKU_KEYPADTOUCH, game.app_state);
        // The test paints the open keypad before touching it. (100, 150) is expected to hit the
        // middle key, 5, and (100, 230) below the x key.
        Emu.frame(game, () -> { });
        touch(100, 150);
        assertEquals("the keypad's middle digit, in the touched cell", 5, game.game_temp_array[empty[0]][empty[1]]);
        assertEquals(StartSudoku.APP_SUDOKU_GAME_PLAY, game.app_state);

        touchCell(empty[0], empty[1]);
        Emu.frame(game, () -> { });
        touch(100, 230);
        assertEquals("the x button empties the cell", 0, game.game_temp_array[empty[0]][empty[1]]);
    }

    /**
     * Asserts the frame shows the toTime text with its characters' top-left corners at xs on row
     * y, in bigfont: digit d is glyph d-1, 0 is glyph 11 and the m the separator, glyph 9.
     */
    static void assertTimeDrawn(String message, String time, int[] frame, int y, int... xs) {
        int[] expected = new int[xs.length], drawn = new int[xs.length];
        for (int i = 0; i < xs.length; i++) {
            char c = time.charAt(i);
            // For example, "05m07" expects glyphs 11, 4, 9, 11, 6. time must have at least as many
            // characters as xs has entries.
            expected[i] = c == 'm' ? 9 : c == '0' ? 11 : c - '1';
            drawn[i] = Emu.glyphAt(frame, xs[i], y);
        }
        assertArrayEquals(message + " " + time, expected, drawn);
    }

    @Test
    public void test6_clockAndCounterAreDrawn() {
        StartSudoku game = newEasyGame();
        waitFor("a second to pass", () -> game.sutime >= 1);
        int[] frame;
        int seconds;
        // The clock is read, a frame is painted, and this repeats until no tick fell in between,
        // so the frame and the expected text show the same second.
        do {
            seconds = game.sutime;
            frame = Emu.frame(game, () -> { });
        } while (seconds != game.sutime);
        // The clock is drawn on row 40, starting at x 33.
        assertTimeDrawn("the clock", TimerSudoku.toTime(seconds), frame, 40, 33, 50, 70, 78, 95);
        assertEquals("the game counter", 10, Emu.glyphAt(frame, 170, 40));
        // By the glyph mapping in assertTimeDrawn, glyph index n for n from 0 to 8 is digit n + 1,
        // so the counter digit here is one more than level_play_count_easy.
        assertEquals(StartSudoku.level_play_count_easy, Emu.glyphAt(frame, 195, 40));
    }

    @Test
    public void test7_bestTimeShowsZeroAndReturns() {
        Emu.toMainMenu();
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        HighScore best = (HighScore) current();
        int[] frame = Emu.frame(best, best::drawarrow);
        assertTimeDrawn("no time saved yet", "00m00", frame, 150, 66, 83, 100, 110, 128);
        press(Canvas.FIRE);
        assertEquals(GameMenu.APP_MENU_MAIN, ((GameMenu) current()).app_state);

        // The second way back from Best Time is the right soft key.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        key(SOFT_RIGHT);
        assertEquals(GameMenu.APP_MENU_MAIN, ((GameMenu) current()).app_state);

        press(Canvas.DOWN);
        press(Canvas.FIRE);
        best = (HighScore) current();
        // The third way back is touching Back, which acts later and is awaited.
        touch(20, 20);
        assertEquals("a touch beside Back arms nothing", 0, best.click_check);
        touch(120, POPUP_BACK_Y);
        waitFor("Back to return to the main menu", () -> current() instanceof GameMenu);
        assertEquals(GameMenu.APP_MENU_MAIN, ((GameMenu) current()).app_state);
    }

    @Test
    public void test8_optionsTurnSoundOffAndOn() {
        GameMenu menu = Emu.toMainMenu();
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        // The Options screen is the menu's own sound_op object, so the same Option instance comes
        // back each time.
        assertSame(menu.sound_op, current());
        // DOWN then FIRE picks Sound off.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertFalse("Sound off", Option.soundonoff);
        press(Canvas.LEFT);
        menu = (GameMenu) current();
        assertEquals(GameMenu.APP_MENU_MAIN, menu.app_state);

        // The players are compared by identity: a new click or music Player object means a sound
        // was started.
        Player click = Option.midiPlayer;
        press(Canvas.UP);
        press(Canvas.DOWN);
        assertFalse("menu keys keep sound off", Option.soundonoff);
        assertSame("no click while sound is off", click, Option.midiPlayer);
        Player music = Option.midiplayer_gameplay;
        newEasyGame();
        assertSame("no music while sound is off", music, Option.midiplayer_gameplay);

        menu = Emu.toMainMenu();
        touch(120, MENU_ROW_3);
        waitFor("Options to open after the touch", () -> current() instanceof Option);
        Option options = (Option) current();
        touch(20, 20);
        assertFalse("a touch beside the buttons changes nothing", Option.soundonoff);
        // The sound button lies around y 195; touching its left half at x 100 turns sound on.
        touch(100, 195);
        assertTrue("Sound on, by the left half of its button", Option.soundonoff);
        press(Canvas.RIGHT);
        assertFalse("RIGHT mutes", Option.soundonoff);
        // The click check further down needs sound on again after this touch, before Back is
        // touched.
        touch(140, 195);
        touch(120, POPUP_BACK_Y);
        waitFor("Back to return to the main menu", () -> current() != options);

        Emu.toMainMenu();
        // UP first, so that the next DOWN makes a fresh click whose Player can be compared with
        // this one.
        press(Canvas.UP);
        click = Option.midiPlayer;
        press(Canvas.DOWN);
        assertNotSame("a click plays while sound is on", click, Option.midiPlayer);
        assertEquals("and closes the click before it", Player.CLOSED, click.getState());
        StartSudoku game = newEasyGame();
        // music was saved while sound was off, so this is the game music from before sound was
        // muted.
        assertEquals("the music of an earlier game is closed", Player.CLOSED, music.getState());
        assertEquals("the game music plays", Player.STARTED, Option.midiplayer_gameplay.getState());
        key(SOFT_RIGHT);
        assertSame(game.gamemenu, current());
        assertTrue("leaving the game stops the music", Option.midiplayer_gameplay.getState() != Player.STARTED);
    }
}
