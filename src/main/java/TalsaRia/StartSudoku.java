/*
 * Runs a Sudoku game on a MIDP Canvas. The constructor builds a full solution from one shuffled
 * 3x3 block, rearranges it and clears cells according to the level. paint then draws the board,
 * the clock or a popup according to app_state. Key and touch handlers move a cursor, open a number
 * keypad and write digits into the player's board, which is checked once no cell is empty. A win
 * shows the time, saves it when it beats the stored best, and a continue action starts a new
 * instance whose level follows a static win count; a loss offers a retry at the same level.
 */
package TalsaRia;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

public class StartSudoku extends Canvas implements Runnable {

  int k = 0;
  int flagcolor = 0;
  int flagfil = 0;
  int pos = 0;
  /**
   * Seconds elapsed, refreshed by settime on each game-play paint; it stops changing once the game
   * is won or lost, because settime is then no longer called.
   */
  int sutime;
  private int i;
  private int j;
  private boolean m_solving;
  /**
   * Keyboard cursor cell as first and second index of game_temp_array; the first index is the
   * column drawn left to right. keyPressed keeps each in 0..8 by wrapping.
   */
  int cursor_x1;
  int cursor_y1;
  /**
   * Pixel size of one cell and of the whole grid, recomputed by GamePlayScreen on every paint from
   * the box image.
   */
  int block_size;
  int side_size;
  /**
   * Loop indices of the cell being drawn. They are fields rather than locals because
   * cell_selection compares them with the cursor while the loop runs.
   */
  int idx_y;
  int idx_x;
  int key;
  public int player_level_store;
  /**
   * Pixel origin of the grid, set by GamePlayScreen; cell_selection places the keyboard highlight
   * relative to it.
   */
  int ul_x;
  int ul_y;
  /**
   * Running pixel position of the current cell while GamePlayScreen draws; static, so all
   * instances share it.
   */
  static int by;
  static int bx;
  int flag = 0;
  String win;
  public boolean clearDisplay;
  public boolean wincheck = false;// set when the board is solved correctly
  public boolean winnerrecords = false;
  public boolean notwincheck = false;// set when the filled board is wrong
  /**
   * Static copy of the latest elapsed seconds, written by settime.
   */
  public static int savetime;
  /** Records store name */
  static final String WIN_REC_STORE = "SudokuWinner";
  /** Records store */
  private RecordStore rs = null;
  public boolean isa = true;
  String sutime_str;
  private int wincall = 1;
  private static int notwincall = 1;
  Pixle1 getpix = new Pixle1();
  /**
   * Four values read from the popup background image. The code adds each to mobilescreen_hight:
   * index 0 is the top of the keypad, 1 the lower limit for the keypad highlight, 2 the row of the
   * continue or try-again button, and 3 a second button row on the loss screen.
   */
  int[] storepix = new int[4];
  int jj;

  public static int level_play_count_easy;// For Bottom Level Counting
  public static int level_play_count_medium;// For Middle Level Counting
  public static int level_play_count_hard;// For TOp Level Counting
  Option sound_op = new Option();

  /** Small font coordinate (x,y) on the smallfont image */
  static final int[] SMALL_FONT_START = { 0, 17, 37, 54, 75, 93, 112, 132, 150 };

  /** Widths of numbers on the smallfont image */
  static final int[] SMALL_FONT_WIDTH = { 9, 12, 9, 13, 10, 11, 11, 10, 12 };

  /**
   * Set by a board touch in game play and cleared by keypadtouch; together with
   * pointerpress_select it makes GamePlayScreen draw the touched-cell highlight.
   */
  static boolean _pointerselect = false;

  /**
   * Values of app_state, which paint, keyPressed and pointerPressed switch on. PLAYAGAIN has no
   * drawing and no input handling.
   */
  static final int APP_SUDOKU_GAME_PLAY = 1;
  static final int APP_SUDOKU_WIN = 2;
  static final int APP_SUDOKU_LOSS = 3;
  static final int APP_SUDOKU_KEYPADTOUCH = 4;
  static final int APP_SUDOKU_PLAYAGAIN = 5;

  int app_state = APP_SUDOKU_GAME_PLAY;

  public byte recData[];
  static int res = 1;
  private int reccheck = 1;
  /**
   * Best time in seconds as last parsed by readRecords; static, so it survives the new instances
   * that retry and continue create.
   */
  static int minsec = 0;
  static int level_play_count_rec = 0;
  static int readrecord_flag = 0;

  /**
   * Pixel top-left of the cell touched last, saved by pointerPressed for the touch highlight.
   */
  private int start_X1;
  private int start_Y1;
  private int number;
  public boolean vkeys = false;
  /**
   * Cell indices of the touch on the board; a keypad opened by touch writes its digit here.
   */
  private int col;
  private int Row;
  private boolean vkeys_Touch = false;
  /**
   * Digit picked from the keypad last, looked up in keypad_arr_no.
   */
  private static int store;
  public int store2;
  /**
   * True when the keypad was opened with FIRE, so a pick goes to the cursor cell; false when it
   * was opened by a touch, so the pick goes to col and Row.
   */
  public boolean keypressfirepopup = false;
  static int temp_store2;
  /**
   * Given value of the cell the keypad targets, where 0 means editable. FIRE sets it to 0; a touch
   * copies it from game_temp_static_array.
   */
  static int temp_store;

  public boolean popkeypres_selection_on = false;// For Popup Keypanel
                                                 // Selection(KeyPress)
  public boolean poppointerpress_selection_on = false;// For Popup Keypanel
                                                      // Selection(PointerPress)
  int mobilescreen_width;
  /**
   * Together with mobilescreen_width, the top-left corner of the background image centered on the
   * screen. Almost every position drawn or hit-tested is an offset from these two values.
   */
  int mobilescreen_hight;
  public static int game_win_play_count = 0;// For Game Winning All Level
                                                  // Counting
  int gameKey;
  /**
   * X positions of the left and right popup arrows. drawarrow sets them, and the win and loss
   * screens move each one pixel inward per paint.
   */
  int left_p;
  int right_j;
  Image keypadbutton_img2;
  Image keypadbuttonselect_img2;
  Image leftarrow2;
  Image rightarrow2;

  /** Big font coordinate (x,y) on the bigfont image */
  static final int[] BIG_FONT_START = { 0, 21, 47, 68, 96, 118, 143, 168, 192,
      216, 233, 260 };

  /** Widths of numbers on the big font image */
  static final int[] BIG_FONT_WIDTH = { 10, 15, 10, 17, 11, 14, 13, 12, 13, 7,
      15, 18 };
  /**
   * Action queued by a touch on a popup: 11 retries the level and 22 continues. click_counter
   * counts the paints left before click_next runs it; it starts at 0 and goes negative when
   * nothing is queued.
   */
  int click_check = 0;
  int click_counter = 0;
  /**
   * Image strip cut with BIG_FONT_START and BIG_FONT_WIDTH. settime draws digit d from glyph d -
   * 1, zero from glyph 11 and the colon from glyph 9.
   */
  Image bigfont;
  Image levelcomplete2;
  Image time_taken2;
  Image continueimg2;
  Image popupbg2;
  GameMenu gamemenu = new GameMenu();// Object Create for Accessing
                                     // GameMenu

  public void click_next() {// After Click Player Can See
    // Acts only in the paint where click_counter has just counted down to 0 from the 10 that a
    // touch set.
    if (click_counter == 0) {
      switch (click_check) {// Switch Loop for Selection
        case 11:// Loss Option is tryagain
          // Retry: a new instance at the same level replaces this one on the display.
          StartSudoku s = new StartSudoku(level);
          Res.display.setCurrent(s);// Render The Screen
          app_state = APP_SUDOKU_GAME_PLAY;
          break;
        case 22:// win gane Continue
          next_game();// Start the game matching the win count
          break;
      }
    }
  }

  public void start() {
    // Starts one repaint on a new thread, but only after a loss while arrowpositon is 1 or 2.
    if (notwincheck && arrowpositon >= 1 && arrowpositon <= 2) {
      Thread t = new Thread(this);
      t.start();
    }
  }

  /**
   * Restarts the popup animation. count goes back to 1, so the popup is drawn on the next 13
   * paints, and the arrows start 20 pixels inside each edge of the popup.
   */
  public void drawarrow() {
    count = 1;
    left_p = mobilescreen_width + 20;
    right_j = (mobilescreen_width + gamemenu.popupbg2.getWidth()) - 20;

  }

  /**
   * Repaints after a zero-length sleep. paint calls this in the win and loss states, so each paint
   * requests the next one and the popup animation and click countdown keep running.
   */
  public void run() {
    try {
      Thread.sleep(0);
      repaint();
    } catch (InterruptedException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * One 3x3 block of the solution plus its box position: p is the band along the first index and q
   * the band along the second.
   */
  public class _array {
    int array[][] = new int[3][3];

    int p, q;
  }
  public class _creditlimit {
    int current_level;
    int cursor_x, cursor_y, total_time, temp_game_counter;
    boolean is_game_won;
  }
  _creditlimit cre_limit = new _creditlimit();
  /**
   * The nine blocks that init_oarray lays out as the nine boxes. init_array fills arr[0] and needs
   * every slot allocated first.
   */
  _array arr[] = new _array[9];
  /**
   * Full solution, indexed [first][second], where the first index is the column drawn left to
   * right.
   */
  int game_array[][] = new int[9][9];
  /**
   * The player's board. It starts as the solution with cells cleared by create_puzzle and then
   * takes the player's digits.
   */
  int game_temp_array[][] = new int[9][9];
  /**
   * Clues as generated; a nonzero entry marks a cell the player cannot change.
   */
  int game_temp_static_array[][] = new int[9][9];
  /**
   * Second copy of the clues; GamePlayScreen gives cells that are nonzero here a background
   * square.
   */
  int marray[][] = new int[9][9];
  int game_full_check_array[][] = new int[9][9];

  /**
   * Digit on each keypad button by [row][column]; for example, row 2, column 0 holds 7.
   */
  static int keypad_arr_no[][] = { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 9 } };

  Random random;
  /**
   * Record which input moved the selection last. keyPressed and pointerPressed each set one flag
   * and clear the other, and cell_selection draws the matching highlight.
   */
  public boolean keyPressSelection = false;
  public boolean pointerpress_select = false;

  /**
   * Levels passed to the constructor. create_puzzle leaves 38, 33 or 28 clues for them unless its
   * attempt limit stops it first.
   */
  public static final int DIFFICULTY_EASY = 0;
  public static final int DIFFICULTY_MEDIUM = 1;
  public static final int DIFFICULTY_HARD = 2;

  private int puzzle[] = new int[81];

  public int[][] types = new int[9][9];

  String element = "";
  int level;
  /**
   * Pixel top-left of the highlighted keypad button. Column c sits at mobilescreen_width + (c + 1)
   * button widths, and row r at mobilescreen_hight + storepix[0] + r button heights.
   */
  int popkeyselsection_cur_x, popkeyselsection_cur_y;
  /**
   * Arrow state of the win and loss popups. The code here sets it only to 1, which makes the
   * arrows draw and lets FIRE act.
   */
  int arrowpositon = 0;
  /**
   * Paint counter for the popups. drawarrow resets it to 1, each popup paint adds 2, and the popup
   * is drawn while it is at most 25.
   */
  int count;

  /**
   * Switches to the win popup and restarts its animation. winnerrecords is only set here.
   */
  private void winn() {// Yes Player Win All Board Position is Correct(String)
    wincheck = true;
    winnerrecords = true;
    drawarrow();
    arrowpositon = 1;
    app_state = APP_SUDOKU_WIN;// LEVEL COMPLETE Option on the Screen
    repaint();
  }

  /**
   * Switches to the loss popup; notwincheck also stops the clock in GamePlayScreen.
   */
  public void notwin() {// Yes Player Loss This game Because This All Board
                        // Position is Incorrect
    notwincheck = true;
    drawarrow();
    arrowpositon = 1;
    app_state = APP_SUDOKU_LOSS;// Render A New Screen(String)
    repaint();
  }

  /**
   * Game clock: the constructor resets it and settime reads it.
   */
  TimerSudoku time = new TimerSudoku();

  /**
   * Reads records 1..getNumRecords() in order, so minsec ends up with the last one parsed, then
   * closes the store. Any exception, such as an unopened store, a missing id or non-numeric text,
   * ends the scan, keeps what was read and is swallowed. Returns true once a record size was read,
   * even if parsing then fails.
   */
  public boolean readRecords() {
    boolean readrecord = false;
    try {
      // Five bytes fit a time of up to 99999 seconds as text; a longer record gets a bigger
      // buffer.
      byte[] recData = new byte[5];
      int len;
      // Record ids start at 1 in a new store, and WinnerRes deletes the store before each write,
      // so the single record it keeps is id 1.
      for (int i = 1; i <= rs.getNumRecords(); i++) {
        if (rs.getRecordSize(i) > recData.length)
          // Assign a bigger array if necessary
          recData = new byte[rs.getRecordSize(i)];
        readrecord = true;
        len = rs.getRecord(i, recData, 0);
        String newstr = new String(recData, 0, len);
        minsec = Integer.parseInt(newstr);
      }
      // The store is closed here, so a later read or write must reopen it first; that is why
      // GameWinScreen calls openRecStore before reading again.
      rs.closeRecordStore();
    } catch (Exception e) {

    }
    return readrecord;
  }

  /**
   * Builds a new game at level l. next_game passes 0..2, and create_puzzle maps the level to its
   * number of remaining cells. Order: open and read the best time, build the solution, rearrange
   * it, copy it, then clear cells. Any exception in the try, such as a missing image, is printed
   * and stops the rest of the setup.
   */
  public StartSudoku(int l) {

    openRecStore();
    readRecords();
    // Set before create_puzzle, which picks the number of cells to clear from it.
    level = l;
    setFullScreenMode(true);
    try {
      // Allocate every block before init_array writes into arr[0] and init_oarray fills the rest.
      for (int j = 0; j < 9; j++) {
        arr[j] = new _array();// Make Array For Object
      }
      init_array();
      init_oarray();
      Random r_number = new Random();
      int randtemp = r_number.nextInt(3);
      // The random draw is replaced by 1, so the solution is transposed.
      randtemp = 1;
      if (randtemp == 0) {
        // do nothing
      } else if (randtemp == 1) {
        transpose();
      } else {
        change();
      }
      // copy game_array to the game_temp_array
      for (int i = 0; i < 9; i++) {
        for (int j = 0; j < 9; j++) {
          game_temp_array[i][j] = game_array[i][j];
        }
      }
      create_puzzle();

      // Offsets in the popup background used for the keypad and button rows; see the storepix
      // field.
      storepix = getpix.getPixlePostion(gamemenu.popupbg2);
      time.resetTime();

      /** Sets the font for the displayed text */
      bigfont = Image.createImage("/bigfont.png");
      keypadbutton_img2 = Image.createImage("/keypadbutton.png");
      keypadbuttonselect_img2 = Image.createImage("/keypadbuttonselect.png");
      levelcomplete2 = Image.createImage("/levelcomplete.png");
      continueimg2 = Image.createImage("/continue.png");
      time_taken2 = Image.createImage("/time_taken.png");
      leftarrow2 = Image.createImage("/leftarrow.png");
      rightarrow2 = Image.createImage("/rightarrow.png");
      popupbg2 = Image.createImage("/popupbg.png");
      // Centers the background image: for example, a 360-pixel-wide screen and a 240-pixel
      // background give a left edge of 60.
      mobilescreen_width = (getWidth() / 2) - (gamemenu.playbg2.getWidth() / 2);
      mobilescreen_hight = (getHeight() / 2) - (gamemenu.playbg2.getHeight() / 2);
      // The keypad highlight starts on the top-left button, column 0 and row 0.
      popkeyselsection_cur_x = mobilescreen_width + keypadbutton_img2.getWidth();
      popkeyselsection_cur_y = mobilescreen_hight + storepix[0];

      sound_op.gameplaysound();
      clearDisplay = true;

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * True when (x1, y1) lies strictly inside the rectangle with top-left (x, y), width dx and
   * height dy, so edge pixels miss. Example: x = 10 and dx = 20 accept x1 from 11 to 29.
   */
  public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
    if (x1 > x && x1 < x + dx) {
      if (y1 > y && y1 < y + dy) {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Routes a key by app_state and ends with a repaint in every case. In play, digit keys fill an
   * editable cell and other keys move the cursor or open the keypad. On the popups FIRE continues
   * or retries; in the keypad the keys move and pick buttons.
   */
  protected void keyPressed(int code) {
    keys: switch (app_state) {
      case APP_SUDOKU_GAME_PLAY:
        pointerpress_select = false;
        keyPressSelection = true;
        // Digit keys are tested before game actions, so on phones where a digit key also maps to a
        // direction, the digit is entered.
        int num = -1;
        switch (code) {
          case Canvas.KEY_NUM1:
            num = 1;
            break;

          case Canvas.KEY_NUM2:
            num = 2;
            break;
          case Canvas.KEY_NUM3:
            num = 3;
            break;
          case Canvas.KEY_NUM4:
            num = 4;
            break;
          case Canvas.KEY_NUM5:
            num = 5;
            break;
          case Canvas.KEY_NUM6:
            num = 6;
            break;
          case Canvas.KEY_NUM7:
            num = 7;
            break;
          case Canvas.KEY_NUM8:
            num = 8;
            break;
          case Canvas.KEY_NUM9:
            num = 9;
            break;
          default:
            break;
        }
        if (num > 0) {
          // Only cells that were empty in the generated puzzle accept input; on a clue the key is
          // ignored.
          if (game_temp_static_array[cursor_x1][cursor_y1] == 0) {
            game_temp_array[cursor_x1][cursor_y1] = num;
          }
        } else {
          int dx = 0, dy = 0;
          switch (getGameAction(code)) {
            case Canvas.UP:
              dy = -1;
              break;
            case Canvas.LEFT:
              dx = -1;
              break;
            case Canvas.RIGHT:
              dx = 1;
              break;
            case Canvas.DOWN:
              dy = 1;
              break;
            case Canvas.FIRE:
              // FIRE on a clue does nothing. On an editable cell it opens the keypad in keyboard
              // mode, and temp_store 0 lets the pick be written.
              if (game_temp_static_array[cursor_x1][cursor_y1] == 0) {
                vkeys = true;
                keypressfirepopup = true;
                temp_store = 0;
                app_state = APP_SUDOKU_KEYPADTOUCH;// Show the number keypad
              }

              break;
          }
          // At most one of dx and dy is nonzero per key; both stay 0 for FIRE and for unmapped
          // keys.
          cursor_x1 += dx;
          cursor_y1 += dy;

          // Wrap the cursor around the board: moving left from index 0 gives -1, which becomes 8.
          if (cursor_x1 < 0) {
            cursor_x1 += 9;
          }
          if (cursor_x1 >= 9) {
            cursor_x1 -= 9;
          }
          if (cursor_y1 < 0) {
            cursor_y1 += 9;
          }
          if (cursor_y1 >= 9) {
            cursor_y1 -= 9;
          }
        }
        // Key code -7 leaves for the game menu's sub-menu and turns the game sound off.
        if (code == -7) {
          try {
            Option.gamePlaySoundOff();
            Res.display.setCurrent(gamemenu);
            gamemenu.drawarrow();
            gamemenu.arrowpositon = 1;
            gamemenu.app_state = GameMenu.APP_SUB_MENU;
          } catch (Exception ex) {
            ex.printStackTrace();

          }
        }

        break;
      case APP_SUDOKU_WIN:

        // Key code -7 is checked before the arrow logic, so the menu exit works whatever
        // arrowpositon holds.
        int key = getGameAction(code);
        if (code == -7) {
          try {
            Option.gamePlaySoundOff();
            Res.display.setCurrent(gamemenu);
            gamemenu.drawarrow();
            gamemenu.arrowpositon = 1;
            gamemenu.app_state = GameMenu.APP_SUB_MENU;
          } catch (Exception ex) {
            ex.printStackTrace();

          }
        }
        switch (arrowpositon) {
          case 0:// Start Condition, falls through
            switch (key) {
              case Canvas.UP:
                key_press_up();
                break;
              case Canvas.DOWN:
                key_press_down();
                break;
            }
          case 1:// Continue to the next game
            switch (key) {

              case Canvas.UP:
                key_press_up();
                break;
              case Canvas.DOWN:
                key_press_down();
                break;
              case Canvas.FIRE:
                // The level counters are static so they survive the new StartSudoku that next_game
                // creates for the next game.
                if (level == DIFFICULTY_EASY) {
                  level_play_count_easy++;
                }
                if (level == DIFFICULTY_MEDIUM) {
                  level_play_count_medium++;
                }
                if (level == DIFFICULTY_HARD) {
                  level_play_count_hard++;
                }
                // Counted before next_game, which reads it to pick the level: the third easy win
                // raises it from 2 to 3 and starts a medium game.
                game_win_play_count++;
                next_game();
                break;
            }
            break;
          // Any other arrowpositon leaves the whole key switch, skipping the exit check below; the
          // final repaint still runs.
          default:
            break keys;
        }
        if (code == -7) {
          try {
            Option.gamePlaySoundOff();
            Res.display.setCurrent(gamemenu);
            gamemenu.drawarrow();
            gamemenu.arrowpositon = 1;
            gamemenu.app_state = GameMenu.APP_SUB_MENU;
          } catch (Exception ex) {
            ex.printStackTrace();

          }
        }
        break;
      case APP_SUDOKU_LOSS:// Different Option In Loss GAme

        key = getGameAction(code);
        switch (arrowpositon) {
          case 0:// Start Condition, falls through
            switch (key) {
              case Canvas.UP:
                key_press_up();
                break;
              case Canvas.DOWN:
                key_press_down();
                break;
            }
          case 1:// As Used Tryagain this level
            switch (key) {

              case Canvas.UP:
                key_press_up();
                break;
              case Canvas.DOWN:
                key_press_down();
                break;
              case Canvas.FIRE:
                // Retries with a fresh instance at the same level; the win counters are not raised
                // on a loss.
                StartSudoku s = new StartSudoku(level);
                Res.display.setCurrent(s);
                app_state = APP_SUDOKU_GAME_PLAY;
                break;
            }
            break;
          default:
            break keys;
        }
        if (code == -7) {
          try {
            Option.gamePlaySoundOff();
            Res.display.setCurrent(gamemenu);
            gamemenu.drawarrow();
            gamemenu.arrowpositon = 1;
            gamemenu.app_state = GameMenu.APP_SUB_MENU;
          } catch (Exception ex) {
            ex.printStackTrace();

          }
        }
        break;

      case APP_SUDOKU_KEYPADTOUCH:
        // The keyboard now drives the keypad highlight, so popupkeyselect draws it under
        // popkeypres_selection_on.
        popkeypres_selection_on = true;// Set True
        poppointerpress_selection_on = false;
        key = getGameAction(code);
        // -7 closes the keypad without writing anything; the switch below still runs on the game
        // action of that key.
        if (code == -7) {
          try {
            app_state = APP_SUDOKU_GAME_PLAY;
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        switch (key) {
          case Canvas.UP:
            // UP from the top row jumps to the fourth row, three button heights down; otherwise it
            // moves one button up while the highlight is within storepix[1].
            if (popkeyselsection_cur_y <= mobilescreen_hight + storepix[0]) {
              popkeyselsection_cur_y = (mobilescreen_hight + storepix[0]) + (keypadbutton_img2.getHeight() * 3);
            } else if (popkeyselsection_cur_y <= mobilescreen_hight + storepix[1]) {
              popkeyselsection_cur_y -= keypadbutton_img2.getHeight();
            }
            break;
          case Canvas.LEFT:
            // LEFT from the first column, at one button width right of mobilescreen_width, wraps
            // to the third column; from the other columns it steps one button left.
            if (popkeyselsection_cur_x <= mobilescreen_width + keypadbutton_img2.getWidth()) {
              popkeyselsection_cur_x = mobilescreen_width + (keypadbutton_img2.getWidth() * 3);
            } else if (popkeyselsection_cur_x <= (mobilescreen_width + keypadbutton_img2.getWidth())
                + (keypadbutton_img2.getWidth() * 3)) {
              popkeyselsection_cur_x -= keypadbutton_img2.getWidth();
            }
            break;
          case Canvas.RIGHT:
            // RIGHT steps one button right from the first two columns and wraps the third back to
            // the first. Example with 60-pixel buttons and mobilescreen_width 0: 60 goes to 120,
            // 120 to 180, and 180 back to 60.
            if (popkeyselsection_cur_x <= mobilescreen_width + keypadbutton_img2.getWidth() * 2) {
              popkeyselsection_cur_x += keypadbutton_img2.getWidth();
            } else if (popkeyselsection_cur_x <= (mobilescreen_width + keypadbutton_img2.getWidth())
                + (keypadbutton_img2.getWidth() * 3)) {
              popkeyselsection_cur_x = mobilescreen_width + keypadbutton_img2.getWidth();
            }
            break;
          case Canvas.DOWN:
            // DOWN steps one button down while the next row still starts within storepix[1];
            // otherwise it wraps to the top row.
            if (popkeyselsection_cur_y <= mobilescreen_hight + storepix[1] - keypadbutton_img2.getHeight()) {
              popkeyselsection_cur_y += keypadbutton_img2.getHeight();
            } else if (popkeyselsection_cur_y >= mobilescreen_hight + storepix[1] - keypadbutton_img2.getHeight()) {
              popkeyselsection_cur_y = mobilescreen_hight + storepix[0];
            }
            break;
          case Canvas.FIRE:
            if (keypressfirepopup == true) {
              // Turn the highlight's pixel position into a button. Example: with 60-pixel buttons,
              // a highlight 120 pixels right of the first column and 60 below the top gives column
              // 2, row 1, so digit 6.
              int totaldisY = mobilescreen_hight + storepix[0];
              int totaldisX = mobilescreen_width + keypadbutton_img2.getWidth();

              int startimageX = popkeyselsection_cur_x - totaldisX;
              int startimageY = popkeyselsection_cur_y - totaldisY;
              int image_cell_width = keypadbutton_img2.getWidth();
              int image_cell_height = keypadbutton_img2.getHeight();

              int image_col = startimageX / image_cell_width;
              int image_row = startimageY / image_cell_height;

              // Rows 0 to 2 hold digits; on the fourth row (row 3) FIRE only closes the keypad.
              if (image_row >= 0 && image_row <= 2) {
                store = keypad_arr_no[image_row][image_col];
              } else
                app_state = APP_SUDOKU_GAME_PLAY;

              // The write also needs temp_store == 0, the given value of the cell the keypad was
              // opened on.
              if ((image_row >= 0 && image_row <= 2) && temp_store == 0) {
                game_temp_array[cursor_x1][cursor_y1] = store;
                app_state = APP_SUDOKU_GAME_PLAY;
              }

            } else {
              // Same lookup for a keypad opened by touch, which writes to the touched cell col,
              // Row instead of the cursor cell.
              int totaldisY = mobilescreen_hight + storepix[0];
              int totaldisX = mobilescreen_width + keypadbutton_img2.getWidth();

              int startimageX = popkeyselsection_cur_x - totaldisX;
              int startimageY = popkeyselsection_cur_y - totaldisY;
              int image_cell_width = keypadbutton_img2.getWidth();
              int image_cell_height = keypadbutton_img2.getHeight();

              int image_col = startimageX / image_cell_width;
              int image_row = startimageY / image_cell_height;

              if (image_row >= 0 && image_row <= 2) {
                store = keypad_arr_no[image_row][image_col];
              } else
                app_state = APP_SUDOKU_GAME_PLAY;

              if ((image_row >= 0 && image_row <= 2) && temp_store == 0) {
                game_temp_array[col][Row] = store;
                app_state = APP_SUDOKU_GAME_PLAY;
              }
            }
            break;
        }
        break;

      case APP_SUDOKU_PLAYAGAIN:

        break;
    }
    repaint();
  }

  /**
   * Both directions set the single arrow position 1 and restart the arrow animation;
   * key_press_down does the same.
   */
  public void key_press_up() {
    arrowpositon = 1;
    drawarrow();// Call drawarrow for Which Position We Play
  }

  public void key_press_down() {
    arrowpositon = 1;
    drawarrow();// Call drawarrow for Which Position We Play
  }

  /**
   * Reads the elapsed seconds, keeps them in sutime, sutime_str and savetime, and draws them as
   * four big-font digits with a colon. It expects toTime to return digits at character positions
   * 0, 1, 3 and 4.
   */
  public void settime(Graphics g) {
    try {

      sutime = time.elapsedSeconds();
      sutime_str = sutime + "";
      String time_to = time.toTime(sutime);// 02:45
      savetime = sutime;// savetime
      char[] aChar = time_to.toCharArray();
      String s1 = aChar[0] + "";
      String s2 = aChar[1] + "";
      String s4 = aChar[3] + "";
      String s5 = aChar[4] + "";

      // Each digit d is drawn from glyph d - 1, and 0 becomes 12 so that it uses glyph 11.
      // Example: "02:45" gives glyphs 11, 1, 3 and 4.
      int value = Integer.parseInt(s1);// 0
      int value1 = Integer.parseInt(s2);// 2
      int value2 = Integer.parseInt(s4);// 4
      int value3 = Integer.parseInt(s5);// 5

      if (value == 0) {
        value = 12;
      }
      // The digits sit at x offsets 33, 50, 78 and 95 with the colon at 70, all at
      // mobilescreen_hight + 40.
      g.drawRegion(bigfont, // bigfont image
          BIG_FONT_START[value - 1], 0, // x,y coordinates of start point in the
                                        // image
          BIG_FONT_WIDTH[value - 1], bigfont.getHeight(), // width and height
                                                          // of the number
          Sprite.TRANS_NONE, mobilescreen_width + 33,
          mobilescreen_hight + 40, Graphics.TOP | Graphics.LEFT);
      if (value1 == 0) {
        value1 = 12;
      }
      g.drawRegion(bigfont, BIG_FONT_START[value1 - 1], 0,
          BIG_FONT_WIDTH[value1 - 1], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 50, mobilescreen_hight + 40,
          Graphics.TOP | Graphics.LEFT);

      // for colon between two numbers
      g.drawRegion(bigfont, BIG_FONT_START[9], 0, BIG_FONT_WIDTH[9],
          bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 70, mobilescreen_hight + 40,
          Graphics.TOP | Graphics.LEFT);

      if (value2 == 0) {
        value2 = 12;
      }

      g.drawRegion(bigfont, BIG_FONT_START[value2 - 1], 0,
          BIG_FONT_WIDTH[value2 - 1], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 78, mobilescreen_hight + 40,
          Graphics.TOP | Graphics.LEFT);

      if (value3 == 0) {
        value3 = 12;
      }

      g.drawRegion(bigfont, BIG_FONT_START[value3 - 1], 0,
          BIG_FONT_WIDTH[value3 - 1], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 95, mobilescreen_hight + 40,
          Graphics.TOP | Graphics.LEFT);

    } catch (Exception e) {
    }
    // settime runs inside paint during play, so this repaint requests the next frame and keeps the
    // clock moving on screen. An exception, such as a shorter time string, skips the remaining
    // digits but not this call.
    repaint();

  }

  /**
   * Replaces the stored best time. Deleting and reopening the store leaves str as its only record,
   * so readRecords later finds just this value.
   */
  public void WinnerRes(String str) {

    player_level_store++;
    deleteRecStore();
    openRecStore();
    writeRecord(str);
  }

  /**
   * Opens the best-time store and creates it when absent. A failure is swallowed and leaves rs as
   * it was, which is null on the first call.
   */
  public void openRecStore() {
    try {

      rs = RecordStore.openRecordStore(
          WIN_REC_STORE, true);
    } catch (Exception e) {

    }
  }

  /**
   * Tries the delete only when the suite has any record store. An exception, such as the store
   * still being open, is swallowed.
   */
  public void deleteRecStore() {
    if (RecordStore.listRecordStores() != null) {
      try {

        RecordStore.deleteRecordStore(WIN_REC_STORE);
      } catch (Exception e) {

      }
    }
  }

  /**
   * Adds str's bytes in the platform default encoding and closes the store, so each write needs a
   * fresh openRecStore. If rs is null or closed, the exception is swallowed and nothing is saved.
   */
  public void writeRecord(String str) {
    byte rec[] = str.getBytes();
    try {
      // Add the data to the RMS
      rs.addRecord(rec, 0, rec.length);
      rs.closeRecordStore();

    } catch (Exception e) {

    }
  }

  /**
   * Draws the screen for app_state. The win and loss screens call run, which repaints, so they
   * redraw continuously and drive count and click_counter. Any exception from drawing is
   * swallowed.
   */
  protected void paint(Graphics g) {
    try {

      switch (app_state) {
        case APP_SUDOKU_GAME_PLAY:

          GamePlayScreen(g);
          break;
        case APP_SUDOKU_WIN:
          GameWinScreen(g);
          run();
          break;
        case APP_SUDOKU_LOSS:
          GameLossScreen(g);
          run();
          break;
        case APP_SUDOKU_KEYPADTOUCH:// Popup Number Key
          if (vkeys == true) {
            PopUPkey(g);
            popupkeyselect(g);// Selection key
          }
          break;
        case APP_SUDOKU_PLAYAGAIN:
          break;
      }
    } catch (Exception e) {
    }
  }

  /**
   * Draws the game-over popup with the try-again button and sliding arrows while count is at most
   * 25, and counts down an action queued by a touch.
   */
  public void GameLossScreen(Graphics g) {
    if (notwincheck == true) {
      if (count <= 25) {

        g.drawRegion(gamemenu.popupbg2, 1, 0,
            gamemenu.popupbg2.getWidth() - 1,
            gamemenu.popupbg2.getHeight(),
            Sprite.TRANS_NONE, getWidth() / 2,
            getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(gamemenu.gameover2, getWidth() / 2, mobilescreen_hight + 120, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(gamemenu.tryagain2, mobilescreen_width + (gamemenu.popupbg2.getWidth() / 2), mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);

        // Arrows start 20 pixels inside the popup edges and move one pixel inward per paint; they
        // are drawn while each is within 45 pixels of its edge.
        if (left_p <= mobilescreen_width + 45 && right_j >= (mobilescreen_width + gamemenu.popupbg2.getWidth()) - 45) {
          switch (arrowpositon) {
            case 1:
              g.drawImage(leftarrow2, left_p++, mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);
              g.drawImage(rightarrow2, right_j--, mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);
              break;
          }
        }
      }
      // This sits outside the count test, so a queued retry still fires after the popup stops
      // drawing. A touch sets click_counter to 10, the tenth paint brings it to 0 and click_next
      // runs; otherwise it keeps dropping below 0.
      click_counter--;
      if (click_counter == 0) {
        click_next();
      }
      count += 2;
    }
  }

  /**
   * Fills an orange square behind the selected cell. The touch branch uses the pixel origin saved
   * by pointerPressed. The keyboard branch draws when the cell being drawn (idx_x, idx_y) is the
   * cursor cell, and computes its origin from ul_x, ul_y and side_size.
   */
  public void cell_selection(Graphics g) {
    if (pointerpress_select == true) {
      // A touch also moves the keyboard cursor to the touched cell, so arrow keys continue from
      // there.
      cursor_x1 = col;
      cursor_y1 = Row;
      idx_x = start_X1;
      idx_y = start_Y1;
      g.setColor(0xFF923B);// orange Color
      // Offsets grow by one pixel for each band of three cells: x adds 0, 1 or 2 for index bands
      // 0-2, 3-5 and 6-8, and y adds 1, 2 or 3.
      if (cursor_x1 >= 0 && cursor_x1 <= 2) {

        switch (cursor_y1 / 3) {
          case 0:
            g.fillRect(idx_x + 1, idx_y + 1, block_size - 1, block_size - 1);
            break;
          case 1:
            g.fillRect(idx_x + 1, idx_y + 2, block_size - 1, block_size - 1);
            break;
          case 2:
            g.fillRect(idx_x + 1, idx_y + 3, block_size - 1, block_size - 1);
            break;
        }// place line in the 3 part On Pointerkey Select
      }
      if (cursor_x1 >= 3 && cursor_x1 <= 5) {

        switch (cursor_y1 / 3) {
          case 0:
            g.fillRect(idx_x + 1 + 1, idx_y + 1, block_size - 1, block_size - 1);
            break;
          case 1:
            g.fillRect(idx_x + 1 + 1, idx_y + 2, block_size - 1, block_size - 1);
            break;
          case 2:
            g.fillRect(idx_x + 1 + 1, idx_y + 3, block_size - 1, block_size - 1);
            break;
        }// place line in the 3 part
      }
      if (cursor_x1 >= 6 && cursor_x1 <= 8) {

        switch (cursor_y1 / 3) {
          case 0:
            g.fillRect(idx_x + 1 + 2, idx_y + 1, block_size - 1, block_size - 1);
            break;
          case 1:
            g.fillRect(idx_x + 1 + 2, idx_y + 2, block_size - 1, block_size - 1);
            break;
          case 2:
            g.fillRect(idx_x + 1 + 2, idx_y + 3, block_size - 1, block_size - 1);
            break;
        }// place line in the 3 part
      }
    }

    // side_size * idx / 9 places the cell by its share of the grid. Example: side_size 240 and
    // idx_x 4 give 106, then 5 plus 1 for band 3-5.
    if (idx_x == cursor_x1 && idx_y == cursor_y1) {
      g.setColor(0xFF923B);// orange Color
      if (cursor_x1 >= 0 && cursor_x1 <= 2) {

        switch (cursor_y1 / 3) {// For Cursor Position
          case 0:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5, ul_y + (side_size * idx_y / 9) + 4, block_size - 1,
                block_size - 1);
            break;
          case 1:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5, ul_y + (side_size * idx_y / 9) + 5, block_size - 1,
                block_size - 1);
            break;
          case 2:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5, ul_y + (side_size * idx_y / 9) + 6, block_size - 1,
                block_size - 1);
            break;
        }
      }
      if (cursor_x1 >= 3 && cursor_x1 <= 5) {

        switch (cursor_y1 / 3) {
          case 0:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5 + 1, ul_y + (side_size * idx_y / 9) + 4, block_size - 1,
                block_size - 1);
            break;
          case 1:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5 + 1, ul_y + (side_size * idx_y / 9) + 5, block_size - 1,
                block_size - 1);
            break;
          case 2:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5 + 1, ul_y + (side_size * idx_y / 9) + 6, block_size - 1,
                block_size - 1);
            break;
        }
      }
      if (cursor_x1 >= 6 && cursor_x1 <= 8) {

        switch (cursor_y1 / 3) {
          case 0:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5 + 2, ul_y + (side_size * idx_y / 9) + 4, block_size - 1,
                block_size - 1);
            break;
          case 1:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5 + 2, ul_y + (side_size * idx_y / 9) + 5, block_size - 1,
                block_size - 1);
            break;
          case 2:
            g.fillRect(ul_x + (side_size * idx_x / 9) + 5 + 2, ul_y + (side_size * idx_y / 9) + 6, block_size - 1,
                block_size - 1);
            break;
        }
      }
    }
  }

  /**
   * Draws the level-complete popup with the time taken and the continue button. When
   * game_win_play_count is 8, every counter is reset to 0 first, so the next continue press raises
   * it to 1 and starts an easy game; that branch saves no best time.
   */
  public void GameWinScreen(Graphics g) {

    if (game_win_play_count == 8) {
      game_win_play_count = 0;
      level_play_count_hard = 0;// Level End Then Score Updated
      level_play_count_medium = 0;
      level_play_count_easy = 0;
      if (count <= 25) {

        g.drawRegion(gamemenu.popupbg2, 1, 0,
            gamemenu.popupbg2.getWidth() - 1,
            gamemenu.popupbg2.getHeight(),
            Sprite.TRANS_NONE, getWidth() / 2,
            getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(levelcomplete2, getWidth() / 2, mobilescreen_hight + 50, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(time_taken2, getWidth() / 2, mobilescreen_hight + 170, Graphics.VCENTER | Graphics.HCENTER);

        // sutime stopped updating when the game was won, so this is the finishing time.
        String wintake_time = time.toTime(sutime);// 02:45
        char[] aChar = wintake_time.toCharArray();
        String s1 = aChar[0] + "";
        String s2 = aChar[1] + "";
        String s4 = aChar[3] + "";
        String s5 = aChar[4] + "";
        int value = Integer.parseInt(s1);// 0
        int value1 = Integer.parseInt(s2);// 2
        int value2 = Integer.parseInt(s4);// 4
        int value3 = Integer.parseInt(s5);// 5

        if (value == 0) {
          value = 12;
        }
        // The digits sit at x offsets 75, 90, 117 and 136 with the colon at 107, on the line
        // storepix[1] - 10.
        g.drawRegion(bigfont, BIG_FONT_START[value - 1], 0, BIG_FONT_WIDTH[value - 1], bigfont.getHeight(),
            Sprite.TRANS_NONE, mobilescreen_width + 75, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);
        if (value1 == 0) {
          value1 = 12;
        }
        g.drawRegion(bigfont, BIG_FONT_START[value1 - 1], 0, BIG_FONT_WIDTH[value1 - 1], bigfont.getHeight(),
            Sprite.TRANS_NONE, mobilescreen_width + 90, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(bigfont, BIG_FONT_START[9], 0, BIG_FONT_WIDTH[9], bigfont.getHeight(),
            Sprite.TRANS_NONE, mobilescreen_width + 107, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);
        if (value2 == 0) {
          value2 = 12;
        }
        g.drawRegion(bigfont, BIG_FONT_START[value2 - 1], 0, BIG_FONT_WIDTH[value2 - 1], bigfont.getHeight(),
            Sprite.TRANS_NONE, mobilescreen_width + 117, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);
        if (value3 == 0) {
          value3 = 12;
        }
        g.drawRegion(bigfont, BIG_FONT_START[value3 - 1], 0, BIG_FONT_WIDTH[value3 - 1], bigfont.getHeight(),
            Sprite.TRANS_NONE, mobilescreen_width + 136, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);

        g.drawImage(continueimg2, mobilescreen_width + (popupbg2.getWidth() / 2), mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);

        if (left_p <= mobilescreen_width + 45 && right_j >= (mobilescreen_width + gamemenu.popupbg2.getWidth()) - 45) {
          switch (arrowpositon) {
            case 1:
              g.drawImage(leftarrow2, left_p++, mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);
              g.drawImage(rightarrow2, right_j--, mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);
              break;
          }
        }
        // A touch on continue sets click_counter to 10 and drawarrow restarts count, so the tenth
        // of the 13 popup paints runs click_next and then next_game.
        click_counter--;
        if (click_counter == 0) {
          click_next();
        }
        count += 2;
      }
    } else {
      if (wincheck == true) {
        // wincall is only incremented here, so the best-time check and save run once per game.
        if (wincall == 1) {
          // readRecords closed the store in the constructor, so it is reopened before reading
          // again.
          openRecStore();
          boolean records_check_rms = readRecords();
          if (records_check_rms) {

            // A record is written only when this time beats the stored one. Example: with 95
            // stored and a finish in 80, 80 is saved. With no record at all, the time is saved
            // directly.
            if (sutime < minsec) {

              WinnerRes(sutime_str);
            }
          } else {

            WinnerRes(sutime_str);
          }
          wincall++;
        }
        if (count <= 25) {

          g.drawRegion(gamemenu.popupbg2, 1, 0,
              gamemenu.popupbg2.getWidth() - 1, gamemenu.popupbg2.getHeight(),
              Sprite.TRANS_NONE, getWidth() / 2,
              getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
          g.drawImage(levelcomplete2, getWidth() / 2, mobilescreen_hight + storepix[0] - 20, Graphics.HCENTER | Graphics.TOP);
          g.drawImage(time_taken2, getWidth() / 2, mobilescreen_hight + (storepix[0] + 100), Graphics.VCENTER | Graphics.HCENTER);

          String wintake_time = time.toTime(sutime);// 02:45
          char[] aChar = wintake_time.toCharArray();
          String s1 = aChar[0] + "";
          String s2 = aChar[1] + "";
          String s4 = aChar[3] + "";
          String s5 = aChar[4] + "";
          int value = Integer.parseInt(s1);// 0
          int value1 = Integer.parseInt(s2);// 2
          int value2 = Integer.parseInt(s4);// 4
          int value3 = Integer.parseInt(s5);// 5

          if (value == 0) {
            value = 12;
          }
          g.drawRegion(bigfont, BIG_FONT_START[value - 1], 0, BIG_FONT_WIDTH[value - 1], bigfont.getHeight(),
              Sprite.TRANS_NONE, mobilescreen_width + 75, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);
          if (value1 == 0) {
            value1 = 12;
          }
          g.drawRegion(bigfont, BIG_FONT_START[value1 - 1], 0, BIG_FONT_WIDTH[value1 - 1], bigfont.getHeight(),
              Sprite.TRANS_NONE, mobilescreen_width + 90, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);
          g.drawRegion(bigfont, BIG_FONT_START[9], 0, BIG_FONT_WIDTH[9], bigfont.getHeight(),
              Sprite.TRANS_NONE, mobilescreen_width + 107, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);
          if (value2 == 0) {
            value2 = 12;
          }
          g.drawRegion(bigfont, // bigfont image
              BIG_FONT_START[value2 - 1], 0, BIG_FONT_WIDTH[value2 - 1], bigfont.getHeight(),
              Sprite.TRANS_NONE, mobilescreen_width + 117, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);
          if (value3 == 0) {
            value3 = 12;
          }
          g.drawRegion(bigfont, BIG_FONT_START[value3 - 1], 0, BIG_FONT_WIDTH[value3 - 1], bigfont.getHeight(),
              Sprite.TRANS_NONE, mobilescreen_width + 136, mobilescreen_hight + storepix[1] - 10, Graphics.TOP | Graphics.LEFT);

          g.drawImage(continueimg2, mobilescreen_width + (popupbg2.getWidth() / 2), mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);

          if (left_p <= mobilescreen_width + 45 && right_j >= (mobilescreen_width + gamemenu.popupbg2.getWidth()) - 45) {
            switch (arrowpositon) {
              case 1:
                g.drawImage(leftarrow2, left_p++, mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);
                g.drawImage(rightarrow2, right_j--, mobilescreen_hight + storepix[2], Graphics.VCENTER | Graphics.HCENTER);
                break;
            }
          }
          click_counter--;
          if (click_counter == 0) {
            click_next();
          }
          count += 2;
        }
      }
    }

  }

  /**
   * Draws glyph 10, then the current level's win counter as one big-font glyph. With settime's
   * mapping, glyph k shows digit k + 1, so a counter of 0 shows 1.
   */
  public void level0_display(Graphics g) {
    g.drawRegion(bigfont, BIG_FONT_START[10], 0, BIG_FONT_WIDTH[10], bigfont.getHeight(),
        Sprite.TRANS_NONE, mobilescreen_width + 170, mobilescreen_hight + 40, Graphics.TOP | Graphics.LEFT);
    if (level == DIFFICULTY_EASY)
      g.drawRegion(bigfont, BIG_FONT_START[level_play_count_easy], 0, BIG_FONT_WIDTH[level_play_count_easy],
          bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 195, mobilescreen_hight + 40, Graphics.TOP | Graphics.LEFT);
    if (level == DIFFICULTY_MEDIUM)
      g.drawRegion(bigfont, BIG_FONT_START[level_play_count_medium], 0, BIG_FONT_WIDTH[level_play_count_medium],
          bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 195, mobilescreen_hight + 40, Graphics.TOP | Graphics.LEFT);
    if (level == DIFFICULTY_HARD)
      g.drawRegion(bigfont, BIG_FONT_START[level_play_count_hard], 0, BIG_FONT_WIDTH[level_play_count_hard],
          bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 195, mobilescreen_hight + 40, Graphics.TOP | Graphics.LEFT);
  }

  /**
   * Pixel position of the digit being drawn; autofillract reads it to place the clue background.
   */
  private int numx;
  public int numy;

  /**
   * Fills a square under a clue digit. The digit position is matched against three horizontal and
   * three vertical pixel bands measured from mobilescreen_width and mobilescreen_hight. Each band
   * shifts the square by its own offset: x by -5, -4 or -3 and y by -6, -5 or -4. A position that
   * falls in none of the bands gets no square.
   */
  public void autofillract(Graphics g) {
    g.setColor(0xB3923E);

    if ((numx >= mobilescreen_width + 20 + 2 && numx <= (mobilescreen_width + 68)) && numy > mobilescreen_hight + 72 && numy <= mobilescreen_hight + 150) {
      g.fillRect(numx - 5, numy - 6, block_size - 3, block_size - 3);
    }
    if ((numx >= mobilescreen_width + 20 + 2 && numx <= (mobilescreen_width + 68)) && numy > mobilescreen_hight + 150 && numy <= mobilescreen_hight + 215) {
      g.fillRect(numx - 5, numy - 5, block_size - 3, block_size - 3);
    }
    if ((numx >= mobilescreen_width + 20 + 2 && numx <= (mobilescreen_width + 68)) && numy > mobilescreen_hight + 217 && numy <= mobilescreen_hight + 285) {
      g.fillRect(numx - 5, numy - 4, block_size - 3, block_size - 3);
    }

    if ((numx >= mobilescreen_width + 22 + 64 && numx <= (mobilescreen_width + 154)) && numy > mobilescreen_hight + 72
        && numy <= mobilescreen_hight + 150) {
      g.fillRect(numx - 4, numy - 6, block_size - 3, block_size - 3);
    }
    if ((numx >= mobilescreen_width + 22 + 64 && numx <= (mobilescreen_width + 154)) && numy > mobilescreen_hight + 150
        && numy <= mobilescreen_hight + 215) {
      g.fillRect(numx - 4, numy - 5, block_size - 3, block_size - 3);
    }
    if ((numx >= mobilescreen_width + 22 + 64 && numx <= (mobilescreen_width + 154)) && numy > mobilescreen_hight + 217
        && numy <= mobilescreen_hight + 285) {
      g.fillRect(numx - 4, numy - 4, block_size - 3, block_size - 3);
    }

    if ((numx >= mobilescreen_width + 22 + 134 && numx <= (mobilescreen_width + 224)) && numy > mobilescreen_hight + 72
        && numy <= mobilescreen_hight + 150) {
      g.fillRect(numx - 3, numy - 6, block_size - 3, block_size - 3);
    }
    if ((numx >= mobilescreen_width + 22 + 134 && numx <= (mobilescreen_width + 224)) && numy > mobilescreen_hight + 150
        && numy <= mobilescreen_hight + 215) {
      g.fillRect(numx - 3, numy - 5, block_size - 3, block_size - 3);
    }
    if ((numx >= mobilescreen_width + 22 + 134 && numx <= (mobilescreen_width + 224)) && numy > mobilescreen_hight + 217
        && numy <= mobilescreen_hight + 285) {
      g.fillRect(numx - 3, numy - 4, block_size - 3, block_size - 3);
    }
  }

  /**
   * Draws the board on every paint: the images, grid geometry, highlights, clue backgrounds and
   * digits, then the clock and the level counter. It also ends the game: once no cell is 0,
   * checkResult chooses between winn and notwin.
   */
  public void GamePlayScreen(Graphics g) {

    // Cleared on every board paint, so keypad touches wait until PopUPkey has drawn the keypad
    // again.
    vkeys_Touch = false;
    int w = getWidth();
    int h = getHeight();
    g.drawImage(gamemenu.playbg2, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
    g.drawImage(gamemenu.sudokubox2, getWidth() / 2, mobilescreen_hight + 73, Graphics.HCENTER | Graphics.TOP);

    // The touch highlight is drawn before the grid loop, under every digit.
    if (_pointerselect & pointerpress_select) {
      cell_selection(g);
    }
    // Grid geometry from the box image. Example: a 250 by 250 box gives side_size 240 and
    // block_size 26, which is 240 / 9 rounded down.
    side_size = Math.min(gamemenu.sudokubox2.getWidth() - 10, gamemenu.sudokubox2.getHeight() - 10);
    block_size = (side_size / 9);
    // ul_x centers the grid and shifts it 5 pixels left; ul_y centers it and shifts it down by
    // block_size - 5.
    ul_x = ((w - side_size) / 2) - 5;
    ul_y = ((h - side_size) / 2) + (block_size - 5);// start Low Height Of
                                                    // Sudoku Box
    by = ul_y;
    for (idx_y = 0; idx_y < 9; ++idx_y) {
      bx = ul_x;
      for (idx_x = 0; idx_x < 9; ++idx_x) {
        // Drawn before the digit so that empty cells get the highlight too; the call below repeats
        // it over the clue background for filled cells.
        if (keyPressSelection) {
          cell_selection(g);
        }

        number = game_temp_array[idx_x][idx_y];
        if (number > 0) {

          numx = bx + (block_size / 2);
          numy = by + (block_size / 2);
          // Clue cells get their background first, so the highlight and the digit draw over it.
          if (marray[idx_x][idx_y] != 0) {
            autofillract(g);
          }

          if (keyPressSelection == true) {
            cell_selection(g);
          }

          // Small-font glyph number - 1 holds the digit number.
          g.drawRegion(gamemenu.smallfont2, SMALL_FONT_START[number - 1], 0, SMALL_FONT_WIDTH[number - 1],
              gamemenu.smallfont2.getHeight(), Sprite.TRANS_NONE, numx, numy, Graphics.TOP | Graphics.LEFT);
          // The full-board scan runs after each digit drawn. It acts only when no cell is 0, so a
          // full board is checked once per drawn digit in that paint.
          flag = 0;
          for (int ii = 0; ii < 9; ii++) {
            for (int jj = 0; jj < 9; jj++) {
              if (game_temp_array[ii][jj] == 0) {
                flag = 1;
              }
            }
          }
          if (flag == 0) {
            boolean res = checkResult();
            if (res) {

              winn();
            } else {
              notwin();
            }
          }

        }
        bx += block_size;
      }
      by += block_size;
    }
    // The clock stops once the game has ended, which freezes sutime for the win popup.
    if ((wincheck || notwincheck) == false) {
      settime(g);
    }

    level0_display(g);

  }

  /**
   * Handles a touch. Every state's handling sits inside the test for the board rectangle, so a
   * touch outside that rectangle only repaints.
   */
  public void pointerPressed(int x1, int y1) {

    keyPressSelection = false;
    pointerpress_select = true;

    if (x1 >= mobilescreen_width + 15 && y1 >= (mobilescreen_hight + 77) &&
        x1 <= mobilescreen_width + 11 + gamemenu.sudokubox2.getWidth() - 4 &&
        y1 <= (mobilescreen_hight + 71) + gamemenu.sudokubox2.getHeight() - 2) {

      switch (app_state) {
        case APP_SUDOKU_GAME_PLAY:
          _pointerselect = true;
          try {
            vkeys = true;
            // Cell from the touch offset. Example: block_size 26 and a touch 60 pixels right of
            // mobilescreen_width + 15 give column 2. An index past 8 throws on the array access,
            // and the catch skips the rest.
            col = (x1 - (mobilescreen_width + 15)) / block_size;
            Row = (y1 - (mobilescreen_hight + 77)) / block_size;
            temp_store = game_temp_static_array[col][Row];

            if (temp_store == 0) {// Only empty cells open the keypad
              app_state = APP_SUDOKU_KEYPADTOUCH;
              keypressfirepopup = false;
            }
            // Pixel origin of the touched cell, used for the touch highlight.
            if (col >= 0 && col <= 8 && Row >= 0 && Row <= 8) {
              start_Y1 = (mobilescreen_hight + 77) + Row * block_size;
              start_X1 = (mobilescreen_width + 15) + col * block_size;
            }
          } catch (Exception e) {}
          break;
        case APP_SUDOKU_WIN:
          // Hit test with the try-again image's size, centered in the background at storepix[2].
          if (check_touch(x1,
              y1,
              mobilescreen_width + (gamemenu.playbg2.getWidth() / 2) - (gamemenu.tryagain2.getWidth() / 2),
              mobilescreen_hight + storepix[2],
              gamemenu.tryagain2.getWidth(),
              gamemenu.tryagain2.getHeight())) {
            // Same counting as FIRE in keyPressed, but the next game starts only after 10 paints,
            // through click_counter and click_next with action 22.
            if (level == DIFFICULTY_EASY) {
              level_play_count_easy++;
            }// Bottom Level
            if (level == DIFFICULTY_MEDIUM) {
              level_play_count_medium++;
            }// Middle Level
            if (level == DIFFICULTY_HARD) {
              level_play_count_hard++;
            }// Top Level
            game_win_play_count++;
            arrowpositon = 1;
            drawarrow();
            // Continue Option to User Can See
            click_counter = 10;// repeatation of var
            click_check = 22;
          }
          break;
        case APP_SUDOKU_LOSS:

          if (check_touch(x1,
              y1,
              mobilescreen_width + (gamemenu.playbg2.getWidth() / 2) - (gamemenu.tryagain2.getWidth() / 2),
              mobilescreen_hight + storepix[2],
              gamemenu.tryagain2.getWidth(),
              gamemenu.tryagain2.getHeight())) {
            click_counter = 10;
            click_check = 11;// repeatation of var
            arrowpositon = 1;
            drawarrow();
            break;
          }
          // The second button, at storepix[3], only restarts the arrow animation.
          if (check_touch(x1,
              y1,
              mobilescreen_width + (gamemenu.playbg2.getWidth() / 2) - (gamemenu.tryagain2.getWidth() / 2),
              mobilescreen_hight + storepix[3],
              gamemenu.tryagain2.getWidth(),
              gamemenu.tryagain2.getHeight())) {
            arrowpositon = 1;
            drawarrow();
          }
          break;
        case APP_SUDOKU_KEYPADTOUCH:
          try {
            // vkeys_Touch is true only after PopUPkey has drawn the keypad.
            if (vkeys_Touch == true) {
              keypadtouch(x1, y1);// Call KeypadTouch for Pointer Selection
            }
          } catch (Exception e) {}
      }
    }
    repaint();
  }

  /**
   * Maps a touch on the keypad to an action. The 3 by 3 digit area writes a digit, and the middle
   * button of the fourth row writes 0 to the target cell. The left and right buttons of that row
   * only move the highlight. The target is the cursor cell when FIRE opened the keypad and col,
   * Row otherwise.
   */
  public void keypadtouch(int x1, int y1) throws Exception {
    // Digit area: starting one button width right of mobilescreen_width and at storepix[0], three
    // buttons wide and three high.
    if (check_touch(x1, y1, mobilescreen_width + gamemenu.keypadbutton_img2.getWidth(),
        mobilescreen_hight + storepix[0],
        gamemenu.keypadbutton_img2.getWidth() * 3,
        gamemenu.keypadbutton_img2.getHeight() * 3)) {

      if (keypressfirepopup == true) {
        _pointerselect = false;
        popkeypres_selection_on = false;// Key press selection off
        poppointerpress_selection_on = true;// Pointer selection on
        keypressfirepopup = false;
        int totaldisY = mobilescreen_hight + storepix[0];
        int totaldisX = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth();

        int startimageX = x1 - totaldisX;
        int startimageY = y1 - totaldisY;
        int image_cell_width = gamemenu.keypadbutton_img2.getWidth();
        int image_cell_height = gamemenu.keypadbutton_img2.getHeight();

        // Example: with 60-pixel buttons, a touch 70 right and 130 below the area's corner gives
        // column 1, row 2, so digit 8.
        int image_col = startimageX / image_cell_width;
        int image_row = startimageY / image_cell_height;

        // The highlight snaps to the touched button, whose top-left is rebuilt from its row and
        // column.
        popkeyselsection_cur_y = (mobilescreen_hight + storepix[0]) + (image_row * gamemenu.keypadbutton_img2.getHeight());
        popkeyselsection_cur_x = (mobilescreen_width + gamemenu.keypadbutton_img2.getWidth()) + image_col * gamemenu.keypadbutton_img2.getWidth();

        store = keypad_arr_no[image_row][image_col];

        if (temp_store == 0) {
          game_temp_array[cursor_x1][cursor_y1] = store;
          app_state = APP_SUDOKU_GAME_PLAY;
        } else {
          app_state = APP_SUDOKU_GAME_PLAY;
        }

      } else {

        _pointerselect = false;
        popkeypres_selection_on = false;// Key press selection off
        poppointerpress_selection_on = true;// Pointer selection on
        int totaldisY = mobilescreen_hight + storepix[0];
        int totaldisX = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth();

        int startimageX = x1 - totaldisX;
        int startimageY = y1 - totaldisY;
        int image_cell_width = gamemenu.keypadbutton_img2.getWidth();
        int image_cell_height = gamemenu.keypadbutton_img2.getHeight();

        int image_col = startimageX / image_cell_width;
        int image_row = startimageY / image_cell_height;

        popkeyselsection_cur_y = (mobilescreen_hight + storepix[0]) + image_row * gamemenu.keypadbutton_img2.getHeight();
        popkeyselsection_cur_x = (mobilescreen_width + gamemenu.keypadbutton_img2.getWidth()) + image_col * gamemenu.keypadbutton_img2.getWidth();

        store = keypad_arr_no[image_row][image_col];

        if (temp_store == 0) {
          game_temp_array[col][Row] = store;
          app_state = APP_SUDOKU_GAME_PLAY;
        } else {
          app_state = APP_SUDOKU_GAME_PLAY;
        }

      }
    } else if (check_touch(x1, y1, mobilescreen_width + gamemenu.keypadbutton_img2.getWidth() * 2,
        (mobilescreen_hight + storepix[0]) + gamemenu.keypadbutton_img2.getWidth() * 3,
        gamemenu.keypadbutton_img2.getWidth(), gamemenu.keypadbutton_img2.getHeight())) {
      // Middle button of the fourth row, whose top is three button widths below storepix[0]:
      // writes 0 to the target cell.
      if (keypressfirepopup == true) {
        game_temp_array[cursor_x1][cursor_y1] = 0;
        app_state = APP_SUDOKU_GAME_PLAY;
        keypressfirepopup = false;
      } else {
        game_temp_array[col][Row] = 0;
        app_state = APP_SUDOKU_GAME_PLAY;
      }
    } else if (check_touch(x1, y1, mobilescreen_width + gamemenu.keypadbutton_img2.getWidth(),
        (mobilescreen_hight + storepix[0]) + gamemenu.keypadbutton_img2.getWidth() * 3,
        gamemenu.keypadbutton_img2.getWidth(), gamemenu.keypadbutton_img2.getHeight())) {

      // Left button of the fourth row: only the highlight moves, and since the row comes from the
      // touch it lands on the fourth row.
      if (keypressfirepopup == true) {
        _pointerselect = false;
        popkeypres_selection_on = false;
        poppointerpress_selection_on = true;
        keypressfirepopup = false;
        int totaldisY = mobilescreen_hight + storepix[0];
        int totaldisX = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth();

        int startimageX = x1 - totaldisX;
        int startimageY = y1 - totaldisY;
        int image_cell_width = gamemenu.keypadbutton_img2.getWidth();
        int image_cell_height = gamemenu.keypadbutton_img2.getHeight();

        int image_col = startimageX / image_cell_width;
        int image_row = startimageY / image_cell_height;

        popkeyselsection_cur_y = mobilescreen_hight + storepix[0] + (image_row * gamemenu.keypadbutton_img2.getHeight());
        popkeyselsection_cur_x = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth() + image_col * gamemenu.keypadbutton_img2.getWidth();

      } else {
        _pointerselect = false;
        popkeypres_selection_on = false;
        poppointerpress_selection_on = true;

        int totaldisY = mobilescreen_hight + storepix[0];
        int totaldisX = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth();

        int startimageX = x1 - totaldisX;
        int startimageY = y1 - totaldisY;
        int image_cell_width = gamemenu.keypadbutton_img2.getWidth();
        int image_cell_height = gamemenu.keypadbutton_img2.getHeight();

        int image_col = startimageX / image_cell_width;
        int image_row = startimageY / image_cell_height;

        popkeyselsection_cur_y = mobilescreen_hight + storepix[0] + image_row * gamemenu.keypadbutton_img2.getHeight();
        popkeyselsection_cur_x = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth() + image_col * gamemenu.keypadbutton_img2.getWidth();

      }

    } else if (check_touch(x1, y1, mobilescreen_width + gamemenu.keypadbutton_img2.getWidth() * 3,
        (mobilescreen_hight + storepix[0]) + gamemenu.keypadbutton_img2.getWidth() * 3,
        gamemenu.keypadbutton_img2.getWidth(), gamemenu.keypadbutton_img2.getHeight())) {

      // Right button of the fourth row, handled the same way as the left one.
      if (keypressfirepopup == true) {
        _pointerselect = false;
        popkeypres_selection_on = false;
        poppointerpress_selection_on = true;
        keypressfirepopup = false;
        int totaldisY = mobilescreen_hight + storepix[0];
        int totaldisX = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth();

        int startimageX = x1 - totaldisX;
        int startimageY = y1 - totaldisY;
        int image_cell_width = gamemenu.keypadbutton_img2.getWidth();
        int image_cell_height = gamemenu.keypadbutton_img2.getHeight();

        int image_col = startimageX / image_cell_width;
        int image_row = startimageY / image_cell_height;

        popkeyselsection_cur_y = mobilescreen_hight + storepix[0] + (image_row * gamemenu.keypadbutton_img2.getHeight());
        popkeyselsection_cur_x = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth() + image_col * gamemenu.keypadbutton_img2.getWidth();

      } else {
        _pointerselect = false;
        popkeypres_selection_on = false;
        poppointerpress_selection_on = true;

        int totaldisY = mobilescreen_hight + storepix[0];
        int totaldisX = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth();

        int startimageX = x1 - totaldisX;
        int startimageY = y1 - totaldisY;
        int image_cell_width = gamemenu.keypadbutton_img2.getWidth();
        int image_cell_height = gamemenu.keypadbutton_img2.getHeight();

        int image_col = startimageX / image_cell_width;
        int image_row = startimageY / image_cell_height;

        popkeyselsection_cur_y = mobilescreen_hight + storepix[0] + (image_row * gamemenu.keypadbutton_img2.getHeight());
        popkeyselsection_cur_x = mobilescreen_width + gamemenu.keypadbutton_img2.getWidth() + image_col * gamemenu.keypadbutton_img2.getWidth();

      }
    }
  }

  /**
   * Draws the highlight when either selection mode is on and the highlight lies inside the keypad,
   * then the labels. Glyphs 0 to 8 (digits 1 to 9) go in three rows, and glyph 10 goes on the
   * middle button of the fourth row. Each label sits at its button's center minus 10 pixels both
   * ways.
   */
  public void popupkeyselect(Graphics g) {
    if (popkeypres_selection_on == true && (popkeyselsection_cur_x >= (mobilescreen_width + keypadbutton_img2.getWidth())
        && (popkeyselsection_cur_x <= mobilescreen_width + keypadbutton_img2.getWidth() * 4))
        && (popkeyselsection_cur_y >= mobilescreen_hight + storepix[0] && popkeyselsection_cur_y <= mobilescreen_hight + storepix[1])) {
      g.drawImage(keypadbuttonselect_img2, popkeyselsection_cur_x, popkeyselsection_cur_y, Graphics.LEFT | Graphics.TOP);
    }

    if (poppointerpress_selection_on == true && (popkeyselsection_cur_x >= (mobilescreen_width + keypadbutton_img2.getWidth())
        && (popkeyselsection_cur_x <= mobilescreen_width + keypadbutton_img2.getWidth() * 4))
        && (popkeyselsection_cur_y >= mobilescreen_hight + storepix[0] && popkeyselsection_cur_y <= mobilescreen_hight + storepix[1])) {
      g.drawImage(keypadbuttonselect_img2, popkeyselsection_cur_x, popkeyselsection_cur_y, Graphics.LEFT | Graphics.TOP);
    }

    // j and k count columns for the second and third rows, whose glyph indices start at 3 and 6.
    int j = 0;
    int k = 0;
    for (int i = 0; i < 3; i++) {
      // Level 0 for First Row Values
      g.drawRegion(bigfont, BIG_FONT_START[i], 0, BIG_FONT_WIDTH[i], bigfont.getHeight(),
          Sprite.TRANS_NONE, keypadbutton_img2.getWidth() + mobilescreen_width + (keypadbutton_img2.getWidth() * i)
              + (keypadbutton_img2.getWidth() / 2) - 10,
          mobilescreen_hight + storepix[0] + (keypadbutton_img2.getHeight() / 2) - 10, Graphics.TOP | Graphics.LEFT);
    }
    for (int i = 3; i <= 5; i++) {
      // Level 1 for Second Row Values
      g.drawRegion(bigfont, BIG_FONT_START[i], 0, BIG_FONT_WIDTH[i], bigfont.getHeight(),
          Sprite.TRANS_NONE, keypadbutton_img2.getWidth() + mobilescreen_width + (keypadbutton_img2.getWidth() * j)
              + (keypadbutton_img2.getWidth() / 2) - 10,
          (mobilescreen_hight + storepix[0]) + keypadbutton_img2.getHeight() + (keypadbutton_img2.getHeight() / 2) - 10,
          Graphics.TOP | Graphics.LEFT);
      j++;
    }

    for (int i = 6; i <= 8; i++) {
      // Level 2 for Third Row Values
      g.drawRegion(bigfont, BIG_FONT_START[i], 0, BIG_FONT_WIDTH[i], bigfont.getHeight(),
          Sprite.TRANS_NONE, keypadbutton_img2.getWidth() + mobilescreen_width + (keypadbutton_img2.getWidth() * k)
              + (keypadbutton_img2.getWidth() / 2) - 10,
          (mobilescreen_hight + storepix[0]) + (keypadbutton_img2.getHeight() * 2) + (keypadbutton_img2.getHeight() / 2) - 10,
          Graphics.TOP | Graphics.LEFT);
      k++;
    }

    // Glyph 10 sits on the button that keypadtouch treats as writing 0.
    g.drawRegion(bigfont, BIG_FONT_START[10], 0, BIG_FONT_WIDTH[10], bigfont.getHeight(),
        Sprite.TRANS_NONE, (mobilescreen_width + (keypadbutton_img2.getWidth()) * 2)
            + (keypadbutton_img2.getWidth() / 2) - 10,
        (mobilescreen_hight + storepix[0]) + (keypadbutton_img2.getHeight() * 3) + (keypadbutton_img2.getHeight() / 2) - 10,
        Graphics.TOP | Graphics.LEFT);

  }

  /**
   * Draws the keypad when the touched cell or the cursor cell is editable, and marks it drawn
   * through vkeys_Touch. The popup background is drawn centered without its first pixel column;
   * then come four rows of three buttons, starting one button width right of mobilescreen_width at
   * storepix[0].
   */
  public void PopUPkey(Graphics g) {// Draw Popup Option Key For Key Press
    if (game_temp_static_array[col][Row] == 0 || game_temp_static_array[cursor_x1][cursor_y1] == 0) {// For
                                                                                                     // Pointer
                                                                                                     // and
                                                                                                     // KeyPress
      vkeys_Touch = true;

      g.drawRegion(gamemenu.popupbg2, 1, 0,
          gamemenu.popupbg2.getWidth() - 1, gamemenu.popupbg2.getHeight(),
          Sprite.TRANS_NONE, getWidth() / 2,
          getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
      for (int i = 1; i <= 3; i++) {

        g.drawImage(keypadbutton_img2, mobilescreen_width + keypadbutton_img2.getWidth() * i, mobilescreen_hight + storepix[0],
            Graphics.LEFT | Graphics.TOP);// Draw For 1st Row
      }
      for (int i = 1; i <= 3; i++) {

        g.drawImage(keypadbutton_img2, mobilescreen_width + keypadbutton_img2.getWidth() * i, mobilescreen_hight + storepix[0]
            + keypadbutton_img2.getHeight(), Graphics.LEFT | Graphics.TOP);// Draw For 2nd Row
      }
      for (int i = 1; i <= 3; i++) {

        g.drawImage(keypadbutton_img2, mobilescreen_width + keypadbutton_img2.getWidth() * i, mobilescreen_hight + storepix[0]
            + keypadbutton_img2.getHeight() * 2, Graphics.LEFT | Graphics.TOP);// Draw For 3rd Row
      }
      for (int i = 1; i <= 3; i++) {

        g.drawImage(keypadbutton_img2, mobilescreen_width + keypadbutton_img2.getWidth() * i, mobilescreen_hight + storepix[0]
            + keypadbutton_img2.getHeight() * 3, Graphics.LEFT | Graphics.TOP);// Draw For 4th Row For Zero
      }
    }
  }

  /**
   * Swaps two lines of the solution inside one band of three; a random draw picks whether the
   * lines run along the first or the second index.
   */
  private void change() {
    Random r_number = new Random();
    int randtemp1 = r_number.nextInt(2);
    if (randtemp1 == 0) {
      rowchange();
    } else {
      colchange();
    }
  }

  /**
   * Picks line r from 0 to 8 and a partner in r's band: 0 or 1 for r up to 2, 3 or 4 for 3 to 5,
   * and 6 or 7 for 6 to 8. Keeping both lines in one band keeps every box valid; when r equals its
   * partner nothing changes.
   */
  private void colchange() {

    Random r_number = new Random();
    int r = r_number.nextInt(9);
    if (r <= 2) {
      int sec = r_number.nextInt(2);
      changecol(sec, r);
    } else if (r >= 2 && r <= 5) {
      int sec = r_number.nextInt(2);
      if (sec == 0)
        sec = 3;
      else
        sec = 4;
      changecol(sec, r);

    } else {

      int sec = r_number.nextInt(2);
      if (sec == 0)
        sec = 6;
      else
        sec = 7;
      changecol(sec, r);

    }

  }

  /**
   * Swaps entries r and sec of the second index in every line, through a two-line copy. Example:
   * with r = 7 and sec = 6, game_array[x][7] and game_array[x][6] trade places for each x.
   */
  private void changecol(int sec, int r) {
    int[][] temp = new int[10][10];
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < 9; j++) {
        if (i == 0)
          temp[i][j] = game_array[j][r];
        else
          temp[i][j] = game_array[j][sec];
      }
    }

    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        if (r == i) {
          game_array[j][sec] = temp[0][j];
        } else {
          if (sec == i) {
            game_array[j][r] = temp[1][j];
          } else {
            game_array[i][j] = game_array[i][j];

          }
        }
      }
    }
  }

  /**
   * Same choice of line and partner as colchange, passed to changrow.
   */
  private void rowchange() {
    Random r_number = new Random();
    int r = r_number.nextInt(9);
    if (r <= 2) {

      int sec = r_number.nextInt(2);
      changrow(sec, r);
    } else if (r >= 2 && r <= 5) {
      int sec = r_number.nextInt(2);
      if (sec == 0)
        sec = 3;
      else
        sec = 4;
      changrow(sec, r);

    } else {

      int sec = r_number.nextInt(2);
      if (sec == 0)
        sec = 6;
      else
        sec = 7;
      changrow(sec, r);

    }
  }

  /**
   * Swaps lines r and sec of the first index, through the same two-line copy.
   */
  private void changrow(int sec, int r) {
    int[][] temp = new int[10][10];
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < 9; j++) {
        if (i == 0)
          temp[i][j] = game_array[r][j];
        else
          temp[i][j] = game_array[sec][j];
      }
    }
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        if (r == i) {
          game_array[sec][j] = temp[0][j];
        } else {
          if (sec == i) {
            game_array[r][j] = temp[1][j];
          } else {
            game_array[i][j] = game_array[i][j];
          }
        }
      }
    }
  }

  /**
   * Mirrors the grid across its diagonal by swapping each [i][j] above it with [j][i]. A valid
   * grid stays valid, because lines map onto lines and boxes onto boxes.
   */
  private void transpose() {
    for (int i = 0; i < 9; i++) {
      for (int j = i + 1; j < 9; j++) {
        int temp = game_array[i][j];
        game_array[i][j] = game_array[j][i];
        game_array[j][i] = temp;
      }
    }
  }

  /**
   * Clears random cells of game_temp_array, then copies the result into game_temp_static_array and
   * marray. A cell is cleared only if it is filled, both lines through it hold at least 4 filled
   * cells and its box at least 3. The loop ends when the level's count is reached or after 101
   * drawn cells in a row are rejected.
   */
  boolean create_puzzle() {
    int rand1, rand2;
    int c = 0;
    int k = 0;
    int total = 81;
    Random r_number = new Random();
    while (true) {

      // Draws 0 to 9; a 0 in either value is redrawn, so both run from 1 to 9 and lose 1 to become
      // indices.
      rand1 = r_number.nextInt(10);
      rand2 = r_number.nextInt(10);
      if (rand1 == 0 && rand2 == 0) {
        continue;
      }
      if (rand1 == 0) {
        continue;
      }
      if (rand2 == 0) {
        continue;
      }
      // c counts cells tried since the last clearing and is reset to 0 after each one.
      if (c++ > 100) {
        break;
      }
      if (game_temp_array[rand1 - 1][rand2 - 1] == 0) {
        continue;
      }
      k = 0;
      for (int i = 0; i < 9; i++) {
        if (game_temp_array[i][rand2 - 1] != 0) {
          k++;
        }

      }
      // Needs at least 4 filled cells, so the line keeps 3 after this one is cleared.
      if (k <= 3) {
        continue;
      }
      k = 0;
      for (int i = 0; i < 9; i++) {
        if (game_temp_array[rand1 - 1][i] != 0) {
          k++;
        }

      }
      if (k <= 3) {
        continue;
      }
      k = 0;
      int l = 0;
      // first row and column of the 3x3 box
      int i = (rand1 - 1) / 3 * 3;
      // Start of the cell's own block. Example: rand2 = 4 gives (4 - 1)/3*3 = 3; rand2 = 9 gives
      // 8/3*3 = 6. i is derived from rand1 the same way.
      int j = (rand2 - 1) / 3 * 3;
      // k and l mark the exclusive end of the box along each index; m counts its filled cells.
      k = i + 3;
      l = j + 3;
      int m = 0;
      for (; i < k; i++) {
        for (j = (rand2 - 1) / 3 * 3; j < l; j++) {
          if (game_temp_array[i][j] != 0) {
            m++;
          }
        }

      }
      if (m < 3) {
        continue;
      }

      game_temp_array[rand1 - 1][rand2 - 1] = 0;

      c = 0;
      // total starts at 81 and drops once per cleared cell while it is at or above the threshold.
      // Easy: 42 clearings take it from 81 to 39, and the 43rd fails the test and breaks, leaving
      // 38 clues. Medium clears 48 (33 left) and hard clears 53 (28 left).
      if (level == DIFFICULTY_EASY) {
        if (total >= 40) {
          total--;
          continue;
        }
      } else if (level == DIFFICULTY_MEDIUM) {
        if (total >= 35) {
          total--;
          continue;
        }
      } else if (level == DIFFICULTY_HARD) {
        if (total >= 30) {
          total--;
          continue;
        }
      } else {
        // Other levels never reach the break: any level but 3 only lowers total, and level 3 never
        // lowers it, so both end through the attempt limit.
        if (level != 3) {
          total--;
          continue;
        }
        if (total >= 35) {
          continue;
        }
      }
      break;
    }

    // copy the temp_array to the static array
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        game_temp_static_array[i][j] = game_temp_array[i][j];
        marray[i][j] = game_temp_array[i][j];
      }
    }

    return true;
  }

  /**
   * Fills arr[0] with the digits 1 to 9 in random order, row by row. Each draw from 1 to 9 is kept
   * only if arr[0] does not hold it yet, and it goes to row l / 3, column l % 3. Needs arr[0] to
   * exist.
   */
  boolean init_array() {
    int i, j, k = 0, l = 0;
    Random generator = new Random();
    int rand;
    boolean flag;
    int mm, nn;
    i = 0;
    j = 0;

    for (i = 0; i < 3; i++) {
      j = 0;
      for (j = 0; j < 3; j++) {
        arr[k].array[i][j] = 0;
      }
    }
    do {
      k = 0;
      int n = 10;
      flag = false;
      rand = generator.nextInt(n);
      // A 0 draw is skipped; continue in a do-while jumps to the always-true test, so the loop
      // simply draws again.
      if (rand == 0) {
        continue;
      }
      for (i = 0; i < 3; i++) {
        for (j = 0; j < 3; j++) {
          if (arr[k].array[i][j] == rand) {
            flag = true;
            break;
          }
        }
        if (flag) {
          break;
        }
      }
      // i and j both reach 3 only when the search ran to its end without a break, which means rand
      // is new.
      if (!flag && (i == 3 && j == 3)) {

        // k becomes the row, l / 3. Example: the sixth digit (l = 5) goes to row 1, column 2.
        if (l < 3) {
          k = 0;
        } else if (l < 6) {
          k = 1;
        } else if (l < 9) {
          k = 2;
        }
        arr[0].array[k][l - k * 3] = rand;
        for (mm = 0; mm < 3; mm++) {
          for (nn = 0; nn < 3; nn++) {
            System.out.println("");
          }
        }
        // l counts placed digits; placing the ninth (l = 8) ends the loop.
        if (l < 8) {
          l++;
        } else {
          break;
        }
      }
    } while (true);
    return true;
  }

  /**
   * Returns a new block with the rows (shift false) or the columns (shift true) of the given block
   * rotated by one: index 0 moves to 1, 1 to 2, and 2 back to 0. The given block is not changed.
   */
  _array manoj(_array array, boolean shift) // to shift the arrays
  {
    int i, j;
    _array temp_arr;
    temp_arr = new _array();
    if (shift == false) {
      for (i = 0; i < 3; i++) {
        for (j = 0; j < 3; j++) {
          temp_arr.array[i < 2 ? i + 1 : 0][j] = array.array[i][j];
        }
      }
    } else if (shift == true) {
      for (i = 0; i < 3; i++) {
        for (j = 0; j < 3; j++) {
          temp_arr.array[i][j < 2 ? j + 1 : 0] = array.array[i][j];
        }
      }
    }
    return temp_arr;
  }

  /**
   * Builds a valid solution in game_array from arr[0]. Blocks 1 and 2 are row rotations of blocks
   * 0 and 1, and blocks 3 to 8 are column rotations of the block three before. A line along the
   * first index meets one row in three rotations of it, and a line along the second meets one
   * column in three rotations, so both hold all nine digits.
   */
  boolean init_oarray() {
    // arrays of objects
    arr[1] = manoj(arr[0], false); // to shift the arrays
    arr[2] = manoj(arr[1], false); // to shift the arrays

    // for the 4,5 and 6th arrays
    arr[3] = manoj(arr[0], true); // to shift the arrays
    arr[4] = manoj(arr[1], true); // to shift the arrays
    arr[5] = manoj(arr[2], true); // to shift the arrays

    // for the 7,8 and 9th arrays
    arr[6] = manoj(arr[3], true); // to shift the arrays
    arr[7] = manoj(arr[4], true); // to shift the arrays
    arr[8] = manoj(arr[5], true); // to shift the arrays

    int i;

    for (i = 0; i < 9; i++) {
      // p picks the band along the first index and q the band along the second. Example: block 5
      // gets p = 1 and q = 2, covering [3..5][6..8].
      arr[i].p = i / 3; // initializing based on number of array from 0 to 8
      arr[i].q = i - arr[i].p * 3; // initializing like above
    }

    for (int k = 0; k < 9; k++) // 9 arrays loop
    {
      for (i = 0; i < 3; i++) // 3 times
      {
        for (int j = 0; j < 3; j++) {
          game_array[arr[k].p * 3 + i][arr[k].q * 3 + j] = arr[k].array[i][j];
        }
      }
    }
    for (i = 0; i < 9; i++) {
      int m = game_array[0][i];
      game_array[0][i] = game_array[3][i];
      game_array[3][i] = m;
    }
    // The constructor copies again after the transpose, replacing this copy.
    for (i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        game_temp_array[i][j] = game_array[i][j];
      }
    }
    return true;
  }

  /**
   * Checks the player's grid against the Sudoku rules: true only when every cell holds a digit
   * that no other cell of its two lines or its 3x3 box holds. A puzzle may have more than one
   * solution, so the grid need not match game_array.
   */
  public boolean checkResult() {

    int k = 0;
    int l = 0;
    int[] puzzle = new int[81];
    boolean res = false;
    // Flattening puts [ii][jj] at ii * 9 + jj, so i / 9 and i % 9 below give back the two indices.
    // Example: [4][7] becomes 43, in box 43 / 27 = 1 and 7 / 3 = 2.
    for (int ii = 0; ii < 9; ii++) {
      for (int jj = 0; jj < 9; jj++) {
        puzzle[k] = game_temp_array[ii][jj];
        k++;
      }
    }
    // res turns true only after a cell that clashes with none; the break leaves it false at the
    // first clash. Cell k is [k / 9][k % 9], so its box is k / 27 and k % 9 / 3.
    for (int i = 0; i < 81; i++) {
      boolean clash = puzzle[i] == 0;
      // Each cell is compared with all 80 others, up to 6480 comparisons per call.
      for (int j = 0; j < 81; j++) {
        if (j != i && puzzle[j] == puzzle[i]
            && (j / 9 == i / 9 || j % 9 == i % 9 || (j / 27 == i / 27 && j % 9 / 3 == i % 9 / 3))) {
          clash = true;
        }
      }
      if (clash) {
        res = false;
        break;
      }
      res = true;
    }
    return res;
  }

  /**
   * Starts a new game whose level follows game_win_play_count: 0 to 2 easy, 3 to 5 medium, 6 to 8
   * hard; a higher count starts nothing. The new instance is shown at once, and app_state is set
   * on this old one.
   */
  public void next_game() {
    if (game_win_play_count <= 2) {// Game Play Win 3 Time Then One
                                         // Mission is Complete Mission Value is
                                         // 1
      StartSudoku s = new StartSudoku(DIFFICULTY_EASY);
      Res.display.setCurrent(s);
      app_state = APP_SUDOKU_GAME_PLAY;

    }
    if (game_win_play_count >= 3 && game_win_play_count <= 5) {
      StartSudoku s = new StartSudoku(DIFFICULTY_MEDIUM);
      Res.display.setCurrent(s);
      app_state = APP_SUDOKU_GAME_PLAY;
    }
    if (game_win_play_count >= 6 && game_win_play_count <= 8) {
      StartSudoku s = new StartSudoku(DIFFICULTY_HARD);
      Res.display.setCurrent(s);
      app_state = APP_SUDOKU_GAME_PLAY;
    }
  }

}
