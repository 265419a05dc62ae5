/*
 * Runs the menu screens of a Sudoku game on an MIDP Canvas. It shows two logos in turn, then a
 * splash image, a main menu (new game, best time, options, exit) and a difficulty sub menu, and
 * finally hands the display to other screens. app_state picks what paint draws, and paint calls
 * run, which calls repaint, so each frame asks for the next; this loop advances the logo timer and
 * the menu animation. Keys act at once, while a touch sets click_check and click_counter, and the
 * drawing code runs the chosen action through click_next ten drawn frames later. drawarrow must
 * run whenever the selection changes, because it reopens the 13-frame draw window and restarts the
 * arrow slide.
 */
package TalsaRia;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Holds every menu image, the layout origin, the selected row and the pending-click state that the
 * input handlers and the drawing methods share. It implements Runnable so that start can request a
 * repaint from a new thread.
 */
class GameMenu extends Canvas implements Runnable {

    /** Unused counter. */
    int jj = 0;
    /** splash image.transparent png. */
    Image splash;
    /** mainmenu backgorund image.transparent png. */
    Image menubg;
    /** Left arrow image.transparent png. */
    Image leftarrow;
    /** Right arrow image. transparent png.*/
    Image rightarrow;
    /** New Game Button Image. transparent png.*/
    Image newgame;
    /** High Score Button Image. transparent png.*/
    Image highscore;
    /** Option Button Image.transparent png.*/
    Image option;
    /** Exit Button Image.transparent png.*/
    Image exit;
    /** Easy Game Button Image. transparent png.*/
    Image easy;
    /** Medium Game Button Image.transparent png.*/
    Image medium;
    /** Hard Game Button Image.*/
    Image hard;
    /** Back Button Image.transparent png.*/
    Image back;
    ///===================================================================
    /** Game Wining Image.transparent png.*/
    Image winimg2;
    /** Game Not Winig Image.transparent png.*/
    Image notwinimg2;
    /** Play Game BNackground Image.transparent png.*/
    Image playbg2;
    /** Sudoku Small & Big BOX Image.transparent png.*/
    Image sudokubox2;
    /** PopUp BackGround Image.transparent png.*/
    Image popupbg2;
    /** Game Over Image.transparent png.*/
    Image gameover2;
    /** Level Complete Image.transparent png.*/
    Image levelcomplete2;
    /** Time Taken PopUp Image.transparent png.*/
    Image time_taken2;
    /** Try again Game Button Image.transparent png.*/
    Image tryagain2;
    /** Main Menu Button Image.transparent png.*/
    Image mainmenu2;
    /** Left Arrow Button Image.transparent png.*/
    Image leftarrow2;
    /** Right Arrow Button Image.transparent png.*/
    Image rightarrow2;
    /** Continue Game Button Image.transparent png.*/
    Image continueimg2;
    /** KeyPad Button Game Image.transparent png.*/
    Image keypadbutton_img2;
    /** KeyPad Selected Button Image.transparent png.*/
    Image keypadbuttonselect_img2;
    /** Back Button Image.transparent png.*/
    Image back2;
    /** Sudoku Selection Image.transparent png.*/
    Image sudokuselection;
    /** Small Fonts Image.transparent png.*/
    Image smallfont2;
    /** Big Fonts Image.transparent png.*/
    Image bigfont2;
    /** Logo Image.transparent png.*/
    Image manotech_logo, audigame_logo;
    //=====================================================================
    /** Menu action to run once the click counter runs out. */
    int click_check = 0;
    /** Small Counter value use for touch & key.*/
    int click_counter = 0;
    /** boolean value for cheking Double Click. */
    boolean checktouchon_press = true;
    /** String for Key in GOgame Option Box.*/
    private String keyValue = "";
    /** boolean value for Key in GOgame Option Box.*/
    public boolean forcheck = false;
    /** Frame counter for the menu drawing. */
    int cout = 1;
    /** Positon Left Arrow-> value. */
    int arrowLeftX;
    /** Positon Right Arrow <-. value. */
    int arrowRightX;
    /** boolean value for Key in GOgame Option Box.*/
    public boolean check = true;
    /** boolean value for arrow show. */
    public boolean aarrowshow = true;
    /**
     * Selected row, 1 to 4 from the top; the drawing switches only draw arrows for these values,
     * so the start value 0 shows none.
     */
    int arrowpositon = 0;
    int arrypos_sub_menu = 0;
    /**
     * Top-left corner of the splash image when it is centred on screen; for example, a 240-wide
     * screen and a 200-wide splash give 20. Buttons, arrows and hit boxes are all placed from this
     * point plus offsets within menubg.
     */
    int mobilescreen_width, mobilescreen_hight;
    int gameKey;
    /**
     * Values of app_state. APP_MANOTECH is the starting state; APP_AUDIGAME has no branch in paint
     * and does nothing on touch, and no code here assigns it.
     */
    static final int APP_SPLASH = 0;
    static final int APP_MENU_MAIN = 1;
    static final int APP_SUB_MENU = 2;
    static final int APP_MANOTECH = 3;
    static final int APP_AUDIGAME = 4;
    /**
     * Vertical offsets of the four menu rows from the layout origin. The constructor replaces this
     * array with the result of getPixlePostion on menubg, and the draw and touch code read indices
     * 0 to 3.
     */
    int pixelpos[] = new int[3];
    Pixle getpix = new Pixle();
    Option sound_op = new Option();
    HighScore higsco = new HighScore();
    /**
     * Reset in the constructor, so the logo sequence counts seconds from the moment the canvas was
     * built.
     */
    TimerSudoku logo_timer = new TimerSudoku();
    int sutime;
    /**
     * Starts on the logo sequence; manotech moves it to APP_SPLASH once the timer reaches 6
     * seconds.
     */
    int app_state = APP_MANOTECH;
    /**
     * Static, and rebuilt with the same three entries before each VservManager is created on both
     * the touch and key exit paths.
     */
    static Hashtable configHashTable;

    /**
     * Creates the menu canvas and loads all images.
     */
    public GameMenu() {
        // Loading stops at the first image that fails, because the catch only prints the trace.
        // Later images stay null, and mobilescreen_width and mobilescreen_hight stay 0 because
        // they are computed last.
        try {
            setFullScreenMode(true);
            logo_timer.resetTime();
            manotech_logo = Image.createImage("/manotechlogo.png");
            audigame_logo = Image.createImage("/audigamelogo.png");
            splash = Image.createImage("/splash.png");
            menubg = Image.createImage("/menubg.png");
            // Must run after menubg has loaded, because the row offsets are taken from that image.
            pixelpos = getpix.getPixlePostion(menubg);
            leftarrow = Image.createImage("/leftarrow.png");
            rightarrow = Image.createImage("/rightarrow.png");
            newgame = Image.createImage("/newgame.png");
            highscore = Image.createImage("/best_time.png");
            option = Image.createImage("/option.png");
            exit = Image.createImage("/exit.png");
            easy = Image.createImage("/easy.png");
            medium = Image.createImage("/medium.png");
            hard = Image.createImage("/hard.png");
            back = Image.createImage("/back.png");
            ///=======================================================
            playbg2 = Image.createImage("/playbg.png");
            sudokubox2 = Image.createImage("/sudokubox.png");
            sudokuselection = Image.createImage("/sudokuselection.png");
            smallfont2 = Image.createImage("/smallfont.png");
            popupbg2 = Image.createImage("/popupbg.png");
            gameover2 = Image.createImage("/gameover.png");
            levelcomplete2 = Image.createImage("/levelcomplete.png");
            time_taken2 = Image.createImage("/time_taken.png");
            tryagain2 = Image.createImage("/tryagain.png");
            mainmenu2 = Image.createImage("/mainmenu.png");
            leftarrow2 = Image.createImage("/leftarrow.png");
            rightarrow2 = Image.createImage("/rightarrow.png");
            continueimg2 = Image.createImage("/continue.png");
            keypadbutton_img2 = Image.createImage("/keypadbutton.png");
            bigfont2 = Image.createImage("/bigfont.png");
            keypadbuttonselect_img2 = Image.createImage("/keypadbuttonselect.png");
            // The origin uses the splash image's size, while menu items add menubg's half-width to
            // it. Buttons therefore line up with the centred menubg only when the two images are
            // the same width.
            mobilescreen_width = (this.getWidth() / 2) - splash.getWidth() / 2;
            mobilescreen_hight = (getHeight() / 2) - splash.getHeight() / 2;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the frame from whole seconds since construction. Seconds 0 to 2 draw the first logo
     * centred on white, 3 to 5 draw the second on black, and any later value switches app_state to
     * APP_SPLASH, which paint draws from the next frame on. For example, at 4 seconds the second
     * logo shows. It relies on paint's repaint loop to be called again as time passes.
     */
    public void manotech(Graphics g) {
        sutime = logo_timer.elapsedSeconds();
        System.out.println("_______" + sutime);
        if (sutime > -1 && sutime <= 2) {
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(manotech_logo, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
        } else if (sutime >= 3 && sutime <= 5) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(audigame_logo, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
        } else {
            app_state = APP_SPLASH;
        }
    }

    /**
     * Calls run first, which requests another repaint, so painting continues while the canvas is
     * shown; each call draws exactly one state. The splash is drawn without any background fill.
     */
    public void paint(Graphics g) {
        run();
        switch (app_state) {
            case APP_SPLASH:
                g.drawImage(splash, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
                break;
            case APP_MENU_MAIN:
                mainmenu(g);
                break;
            case APP_SUB_MENU:
                sub_menu(g);
                break;
            case APP_MANOTECH:
                manotech(g);
                break;

        }
    }

    /**
     * Display Main Menu After Load Splash
     *@param g
     */
    public void mainmenu(javax.microedition.lcdui.Graphics g) {
        // Any drawing failure, such as a null image, is swallowed and that frame is skipped; cout
        // is then not advanced for it.
        try {
            // cout starts at 1 from drawarrow and rises by 2 per drawn frame, so only 13 frames
            // (cout 1, 3, ..., 25) are drawn after each reset. After that nothing is drawn, and
            // click_counter stops counting until drawarrow runs again.
            if (cout <= 25) {
                // Draws menubg without its leftmost pixel column, centred on the screen.
                g.drawRegion(menubg, 1, 0, menubg.getWidth() - 1, menubg.getHeight(), Sprite.TRANS_NONE, (getWidth() / 2), (getHeight() / 2),
                        Graphics.HCENTER | Graphics.VCENTER);
                // Each button is centred horizontally on menubg's middle and vertically on its row
                // offset from pixelpos.
                g.drawImage(newgame, (mobilescreen_width + menubg.getWidth() / 2), (mobilescreen_hight + pixelpos[0]), Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(highscore, (mobilescreen_width + menubg.getWidth() / 2), (mobilescreen_hight + pixelpos[1]), Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(option, (mobilescreen_width + menubg.getWidth() / 2), (mobilescreen_hight + pixelpos[2]), Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(exit, (mobilescreen_width + menubg.getWidth() / 2), (mobilescreen_hight + pixelpos[3]), Graphics.HCENTER | Graphics.VCENTER);

                // The arrows slide inward one pixel per frame. arrowLeftX starts 20 px in from the
                // left edge of menubg and arrowRightX starts 20 px in from the right, and they are
                // drawn while each is no more than 45 px in.
                if (arrowLeftX <= (mobilescreen_width + 45) && arrowRightX >= (mobilescreen_width + menubg.getWidth() - 45)) {
                    // Case numbers match the arrowpositon rows. The post-increment draws each
                    // arrow at its current spot, then moves it one pixel toward the centre. Over
                    // 13 frames the left arrow goes from origin+20 to origin+32, so the 45-pixel
                    // limit is not reached within one draw window.
                    switch (arrowpositon) {
                        case 1:
                            aarrowshow = false;
                            g.drawImage(leftarrow, arrowLeftX++, (mobilescreen_hight + pixelpos[0]), Graphics.HCENTER | Graphics.VCENTER);
                            g.drawImage(rightarrow, arrowRightX--, (mobilescreen_hight + pixelpos[0]), Graphics.HCENTER | Graphics.VCENTER);
                            break;
                        case 2:
                            aarrowshow = false;
                            g.drawImage(leftarrow, arrowLeftX++, (mobilescreen_hight + pixelpos[1]), Graphics.HCENTER | Graphics.VCENTER);
                            g.drawImage(rightarrow, arrowRightX--, (mobilescreen_hight + pixelpos[1]), Graphics.HCENTER | Graphics.VCENTER);
                            break;
                        case 3:
                            aarrowshow = false;
                            g.drawImage(leftarrow, arrowLeftX++, (mobilescreen_hight + pixelpos[2]), Graphics.HCENTER | Graphics.VCENTER);
                            g.drawImage(rightarrow, arrowRightX--, (mobilescreen_hight + pixelpos[2]), Graphics.HCENTER | Graphics.VCENTER);
                            break;
                        case 4:
                            aarrowshow = false;
                            g.drawImage(leftarrow, arrowLeftX++, (mobilescreen_hight + pixelpos[3]), Graphics.HCENTER | Graphics.VCENTER);
                            g.drawImage(rightarrow, arrowRightX--, (mobilescreen_hight + pixelpos[3]), Graphics.HCENTER | Graphics.VCENTER);
                            break;
                    }
                }
                // Counts drawn frames after a touch set click_counter to 10; the tenth frame takes
                // it to 0, re-enables touch and runs the chosen action. With no click pending it
                // goes below 0 and does not equal 0 again until a touch resets it.
                click_counter--;
                if (click_counter == 0) {
                    checktouchon_press = true;
                    click_next();
                }
                cout += 2;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Draws the difficulty screen the same way as mainmenu, with easy, medium, hard and back in
     * the four rows. It shares cout, the arrow positions and the click countdown with mainmenu,
     * but leaves aarrowshow unchanged. A countdown that reaches 0 here runs click_next with a code
     * from 21 to 24.
     */
    public void sub_menu(javax.microedition.lcdui.Graphics g) {
        try {
            if (cout <= 25) {
                g.drawRegion(menubg, 1, 0, menubg.getWidth() - 1, menubg.getHeight(), Sprite.TRANS_NONE, (getWidth() / 2), (getHeight() / 2),
                        Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(easy, (mobilescreen_width + menubg.getWidth() / 2), (mobilescreen_hight + pixelpos[0]), Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(medium, (mobilescreen_width + menubg.getWidth() / 2), (mobilescreen_hight + pixelpos[1]), Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(hard, (mobilescreen_width + menubg.getWidth() / 2), (mobilescreen_hight + pixelpos[2]), Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(back, (mobilescreen_width + menubg.getWidth() / 2), (mobilescreen_hight + pixelpos[3]), Graphics.HCENTER | Graphics.VCENTER);
                if (arrowLeftX <= (mobilescreen_width + 45) && arrowRightX >= (mobilescreen_width + menubg.getWidth() - 45)) {
                    switch (arrowpositon) {
                        case 1:
                            g.drawImage(leftarrow, arrowLeftX++, (mobilescreen_hight + pixelpos[0]), Graphics.HCENTER | Graphics.VCENTER);
                            g.drawImage(rightarrow, arrowRightX--, (mobilescreen_hight + pixelpos[0]), Graphics.HCENTER | Graphics.VCENTER);
                            break;
                        case 2:
                            g.drawImage(leftarrow, arrowLeftX++, (mobilescreen_hight + pixelpos[1]), Graphics.HCENTER | Graphics.VCENTER);
                            g.drawImage(rightarrow, arrowRightX--, (mobilescreen_hight + pixelpos[1]), Graphics.HCENTER | Graphics.VCENTER);
                            break;
                        case 3:
                            g.drawImage(leftarrow, arrowLeftX++, (mobilescreen_hight + pixelpos[2]), Graphics.HCENTER | Graphics.VCENTER);
                            g.drawImage(rightarrow, arrowRightX--, (mobilescreen_hight + pixelpos[2]), Graphics.HCENTER | Graphics.VCENTER);
                            break;
                        case 4:
                            g.drawImage(leftarrow, arrowLeftX++, (mobilescreen_hight + pixelpos[3]), Graphics.HCENTER | Graphics.VCENTER);
                            g.drawImage(rightarrow, arrowRightX--, (mobilescreen_hight + pixelpos[3]), Graphics.HCENTER | Graphics.VCENTER);
                            break;
                    }
                }
                click_counter--;
                if (click_counter == 0) {
                    checktouchon_press = true;
                    click_next();
                }
                cout += 2;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Checks whether the point lies inside the given rectangle.
     * @return true if the point is inside
     */
    public boolean check_touch(int pointX, int pointY, int x, int y, int dx, int dy) {
        // Bounds are strict on every side, so a point on the rectangle's edge is outside. With x
        // 10 and dx 20, pointX 11 to 29 passes, while 10 and 30 fail.
        if (pointX > x && pointX < (x + dx)) {
            if (pointY > y && pointY < (y + dy)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Function for click display start game according to apps state and click value.
     */
    public void click_next() {
        // Re-checks the counter, so a call made while a click is still pending does nothing.
        if (click_counter == 0) {
            // Codes 11 to 14 come from the main menu rows and 21 to 24 from the sub menu rows;
            // pointerPressed sets them.
            switch (click_check) {
                case 11:
                    app_state = APP_SUB_MENU;
                    break;
                case 12:
                    // Showing higsco replaces this canvas on the display; its arrow is then reset
                    // and row 1 selected.
                    Res.display.setCurrent(higsco);
                    higsco.drawarrow();
                    higsco.arrowpositon = 1;

                    break;
                case 13:
                    Res.display.setCurrent(sound_op);
                    sound_op.drawarrow();
                    sound_op.arrowpositon = 1;
                    break;
                case 14:
                    {
                        // A fresh table is built for each exit choice and passed with Res.midlet
                        // to a new VservManager, whose showAtEnd is called. The menu state is left
                        // as it was.
                        configHashTable = new Hashtable();
                        configHashTable.put("showAt", "both");
                        configHashTable.put("appId_end", "YOUR_APP_ID");
                        configHashTable.put("viewMandatory_end", "false");
                        VservManager adManager = new VservManager(Res.midlet,
                                configHashTable);
                        adManager.showAtEnd();
                    }
                    break;

                case 21:
                    // Each difficulty pairs a StartSudoku argument (0, 1, 2) with a
                    // game_win_play_count value (0, 3, 6). Here the static is set before the
                    // game is constructed.
                    StartSudoku.game_win_play_count = 0;
                    StartSudoku game = new StartSudoku(StartSudoku.DIFFICULTY_EASY);
                    Res.display.setCurrent((game));
                    break;
                case 22:
                    StartSudoku.game_win_play_count = 3;
                    StartSudoku game1 = new StartSudoku(StartSudoku.DIFFICULTY_MEDIUM);
                    Res.display.setCurrent((game1));
                    break;
                case 23:
                    StartSudoku.game_win_play_count = 6;
                    StartSudoku game2 = new StartSudoku(StartSudoku.DIFFICULTY_HARD);
                    Res.display.setCurrent((game2));
                    break;
                case 24:
                    // The arrow slide was already restarted by drawarrow in pointerPressed, so
                    // only the state and the row change here.
                    app_state = APP_MENU_MAIN;
                    arrowpositon = 1;

                    break;

            }
        }
    }

    /**
     * One Pressed Screen for diiferent different menu item display.
     * according to differren screen variable and as well as app... 
     */
    public void pointerPressed(int x, int y) {
        // Touch is ignored while a click is pending. Each accepted button sets checktouchon_press
        // to false, and the drawing code sets it true again when the countdown ends, so a second
        // tap during the 10-frame delay cannot queue another action.
        if (checktouchon_press) {
            switch (app_state) {
                case APP_SPLASH:
                    // Any touch on the splash opens the main menu at once, without the countdown.
                    if (check_touch(x, y, 0, 0, getWidth(), getHeight())) {
                        try {
                            app_state = APP_MENU_MAIN;
                            drawarrow();
                            arrowpositon = 1;
                        } catch (Exception ex) {
                        }
                    }
                    break;
                case APP_MENU_MAIN:
                    // Each hit box is the button's width centred on menubg's middle, starts 20
                    // pixels above the row's centre line and is 1.5 times the image's height. For
                    // a 30-pixel-high image with its row centre at 100, that covers y 81 to 124
                    // under check_touch's strict bounds; the first matching row wins.
                    if (((check_touch(x, y, (mobilescreen_width + menubg.getWidth() / 2 - newgame.getWidth() / 2), (mobilescreen_hight + pixelpos[0] - 20), newgame.getWidth(), (newgame.getHeight() + newgame.getHeight() / 2))))) {
                        sound_play();
                        drawarrow();
                        arrowpositon = 1;
                        // The action is deferred: click_next runs it once the drawing code has
                        // counted click_counter down from 10.
                        click_check = 11;
                        click_counter = 10;
                        checktouchon_press = false;

                    } else if (((check_touch(x, y, (mobilescreen_width + menubg.getWidth() / 2 - highscore.getWidth() / 2), (mobilescreen_hight + pixelpos[1] - 20), highscore.getWidth(), (highscore.getHeight() + highscore.getHeight() / 2))))) {
                        arrowpositon = 2;
                        checktouchon_press = false;
                        sound_play();
                        drawarrow();
                        click_check = 12;
                        click_counter = 10;
                    } else if (((check_touch(x, y, (mobilescreen_width + menubg.getWidth() / 2 - option.getWidth() / 2), (mobilescreen_hight + pixelpos[2] - 20), option.getWidth(), (option.getHeight() + option.getHeight() / 2))))) {
                        sound_play();
                        arrowpositon = 3;
                        checktouchon_press = false;
                        drawarrow();
                        click_check = 13;
                        click_counter = 10;
                    } else if (((check_touch(x, y, (mobilescreen_width + menubg.getWidth() / 2 - exit.getWidth() / 2), (mobilescreen_hight + pixelpos[3] - 20), exit.getWidth(), (exit.getHeight() + exit.getHeight() / 2))))) {
                        sound_play();
                        checktouchon_press = false;
                        arrowpositon = 4;
                        drawarrow();
                        click_check = 14;
                        click_counter = 10;
                    }//end of main menu

                    break;
                case APP_SUB_MENU:
                    // Uses the same layout and countdown as the main menu and queues codes 21 to
                    // 24. The back row's hit-box height is taken from the exit image rather than
                    // from back.
                    if (((check_touch(x, y, (mobilescreen_width + menubg.getWidth() / 2 - easy.getWidth() / 2), (mobilescreen_hight + pixelpos[0] - 20), easy.getWidth(), (easy.getHeight() + easy.getHeight() / 2))))) {
                        sound_play();
                        drawarrow();
                        arrowpositon = 1;
                        click_check = 21;
                        click_counter = 10;
                        checktouchon_press = false;

                    } else if (((check_touch(x, y, (mobilescreen_width + menubg.getWidth() / 2 - medium.getWidth() / 2), (mobilescreen_hight + pixelpos[1] - 20), medium.getWidth(), (medium.getHeight() + medium.getHeight() / 2))))) {
                        sound_play();
                        drawarrow();
                        arrowpositon = 2;
                        click_check = 22;
                        click_counter = 10;
                        checktouchon_press = false;
                    } else if (((check_touch(x, y, (mobilescreen_width + menubg.getWidth() / 2 - hard.getWidth() / 2), (mobilescreen_hight + pixelpos[2] - 20), hard.getWidth(), (hard.getHeight() + hard.getHeight() / 2))))) {
                        sound_play();
                        drawarrow();
                        arrowpositon = 3;
                        click_check = 23;
                        click_counter = 10;
                        checktouchon_press = false;
                    } else if (((check_touch(x, y, (mobilescreen_width + menubg.getWidth() / 2 - back.getWidth() / 2), (mobilescreen_hight + pixelpos[3] - 20), back.getWidth(), (exit.getHeight() + exit.getHeight() / 2))))) {
                        sound_play();
                        drawarrow();
                        arrowpositon = 4;
                        click_check = 24;
                        click_counter = 10;
                        checktouchon_press = false;
                    }
                    break;
                case APP_AUDIGAME:
                    break;


            }
        }
        // Requested for every touch, including ignored ones.
        repaint();
    }

    /**
     * Resets the menu frame counter and the arrow animation positions.
     */
    public void drawarrow() {
        // Setting cout to 1 reopens the 13-frame draw window in mainmenu and sub_menu. The arrows
        // restart 20 pixels inside menubg's left and right edges, which needs mobilescreen_width
        // and menubg set by the constructor.
        cout = 1;
        arrowLeftX = (mobilescreen_width + 20);
        arrowRightX = (mobilescreen_width + menubg.getWidth() - 20);
    }

    public void start() {
        // A thread is created only when row 1, 2 or 3 is selected. It runs run once and requests a
        // single repaint; paint's own loop carries on from there.
        if (arrowpositon >= 1 && arrowpositon <= 3) {
            Thread t = new Thread(this);
            t.start();
        }
    }

    /**
     * Requests a repaint of the canvas.
     */
    public void run() {
        try {

            // sleep(0) causes no real delay; the only effect of run is the repaint request.
            Thread.sleep(0);
            this.repaint();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles key presses for the splash, main menu and sub menu.
     */
    protected void keyPressed(int keyCode) {
            // Every key, even one that changes nothing, restarts the draw window and the arrow
            // slide.
            drawarrow();
            int key = this.getGameAction(keyCode);
            // -7 is the soft key code
            if (keyCode == -7 || key == -7) {
                System.out.println("i am here");
                // In the main menu this runs the exit choice and returns before the repaint. In
                // the sub menu it goes back to the main menu and then continues into the switch
                // below, now in the main-menu branch with row 1 selected. Other states ignore it.
                switch (app_state) {
                    case APP_MENU_MAIN:
                        sound_play();
                        configHashTable = new Hashtable();
                        configHashTable.put("showAt", "both");
                        configHashTable.put("appId_end", "YOUR_APP_ID");
                        configHashTable.put("viewMandatory_end", "false");
                        VservManager adManager = new VservManager(Res.midlet,
                                configHashTable);
                        adManager.showAtEnd();
                        return;
                    case APP_SUB_MENU:
                        sound_play();
                        app_state = APP_MENU_MAIN;
                        arrowpositon = 1;
                        break;
                }
            }

            // Keys act at once on FIRE, without the touch countdown. The selected row comes from
            // arrowpositon, set by UP and DOWN below or by an earlier touch.
            switch (app_state) {
                case APP_SPLASH:
                    // Bitwise OR on booleans evaluates all three comparisons; the result is the
                    // same as with ||.
                    if (key == Canvas.FIRE | key == Canvas.LEFT | key == Canvas.RIGHT) {
                        sound_play();
                        app_state = APP_MENU_MAIN;
                        drawarrow();

                        arrowpositon = 1;
                    }
                    break;
                case APP_MENU_MAIN:
                    switch (arrowpositon) {
                        case 1:

                            // Opening the sub menu keeps arrowpositon at 1, so the first
                            // difficulty is selected.
                            if (key == FIRE) {
                                app_state = APP_SUB_MENU;
                                sound_op.playsound();
                            }
                            break;
                        case 2:
                            if (key == FIRE) {
                                sound_op.playsound();
                                Res.display.setCurrent((higsco));
                                higsco.drawarrow();
                                higsco.arrowpositon = 1;
                            }
                            break;
                        case 3:

                            if (key == FIRE) {
                                sound_play();
                                Res.display.setCurrent((sound_op));
                                sound_op.arrowpositon = 1;
                                sound_op.drawarrow();
                            }
                            break;
                        case 4:
                            if (key == FIRE) {
                                sound_play();
                                configHashTable = new Hashtable();
                                configHashTable.put("showAt", "both");
                                configHashTable.put("appId_end", "YOUR_APP_ID");
                                configHashTable.put("viewMandatory_end", "false");
                                VservManager adManager = new VservManager(Res.midlet,
                                        configHashTable);
                                adManager.showAtEnd();
                                return;
                            }
                    }
                    break;
                case APP_SUB_MENU:
                    switch (arrowpositon) {
                        case 1:
                            if (key == FIRE) {
                                sound_op.playsound();
                                // On this path the game is constructed before game_win_play_count
                                // is set to 0, 3 or 6, the reverse of the order in click_next.
                                StartSudoku game = new StartSudoku(StartSudoku.DIFFICULTY_EASY);
                                StartSudoku.game_win_play_count = 0;
                                Res.display.setCurrent((game));

                            }
                            break;
                        case 2:
                            if (key == FIRE) {
                                sound_op.playsound();
                                StartSudoku game1 = new StartSudoku(StartSudoku.DIFFICULTY_MEDIUM);
                                StartSudoku.game_win_play_count = 3;
                                Res.display.setCurrent((game1));

                            }
                            break;
                        case 3:
                            if (key == FIRE) {
                                sound_op.playsound();
                                StartSudoku game2 = new StartSudoku(StartSudoku.DIFFICULTY_HARD);
                                StartSudoku.game_win_play_count=6;
                                Res.display.setCurrent((game2));

                            }
                            break;
                        case 4:
                            if (key == FIRE) {
                                sound_op.playsound();
                                app_state = APP_MENU_MAIN;
                                arrowpositon = 1;
                            }
                            break;
                    }
                    break;

            }

            // UP and DOWN are handled after the state switch and in every state, including the
            // splash and logo screens, so they move the selection there too.
            if (this.getGameAction(keyCode) == Canvas.DOWN) {
                key_press_down();
            }
            if (this.getGameAction(keyCode) == Canvas.UP) {
                key_press_up();
            }
        
        // Repaints even on keys that did nothing; the exit paths return before reaching it.
        this.repaint();
    }

    public void key_press_up() {
        sound_op.playsound();
        // Wraps from row 1 to row 4: 1 becomes 0 and then 4, and a start value of 0 also becomes
        // 4.
        arrowpositon--;
        if (arrowpositon < 1) {
            arrowpositon = 4;
        }

        // Restarting the slide makes the arrows reappear beside the newly selected row.
        this.drawarrow();
    }

    public void key_press_down() {
        sound_op.playsound();

        // Wraps row 4 to row 1 by setting 0 before the increment; from 0 the selection moves to 1.
        if (arrowpositon == 4) {
            arrowpositon = 0;
        }
        arrowpositon++;
        this.drawarrow();
    }

    /**
     * A single entry point for the menu sound, though several paths call sound_op.playsound
     * directly instead.
     */
    public void sound_play() {
        sound_op.playsound();
    }
}
