/*
 * Shows the stored best time as a centred popup. The constructor loads the images and finds marker
 * rows in the popup background. Each paint reopens the record store, reads the last saved time and
 * draws it digit by digit from a glyph strip. paint calls run, which requests another repaint, so
 * frames keep coming, but drawing happens only while cout is at most 25; drawarrow resets cout to
 * 1 and restarts the arrow slide. A tap on back sets click_counter so that click_next switches to
 * a fresh GameMenu a few frames later, while key code -7 or FIRE switches at once.
 */
package TalsaRia;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

public class HighScore extends Canvas implements Runnable {

    /**
     * Opened by openRecStore and closed again at the end of readRecords, so every read needs a
     * fresh open first.
     */
    private RecordStore rs = null;
    public static final String REC_STORE = "SudokuWinner";

    /**
     * Left x of each glyph in bigfont, paired by index with BIG_FONT_WIDTH: digits 1 to 9 sit at
     * indexes 0 to 8, index 9 is the separator and index 11 is the glyph for 0; for example digit
     * 5 uses start 118 and width 11.
     */
    static final int[] BIG_FONT_START = {0, 21, 47, 68, 96, 118, 143, 168, 192, 216, 233, 260};
    static final int[] BIG_FONT_WIDTH = {10, 15, 10, 17, 11, 14, 13, 12, 13, 7, 15, 18};
    /**
     * Last formatted time read by readRecords; it is kept between calls, so a read that throws
     * returns the previous value.
     */
    String score;
    Image popupbg;
    Image best_time;
    Image back;
    Image rightarrow;
    Image leftarrow;
    Image bigfont;
    /**
     * Marker row offsets in popupbg, found by Pixle1: entry 0 anchors the title and the digits,
     * entry 2 the back button row.
     */
    int storepixpink[] = new int[3];
    Pixle1 getpixpink;
    int mobilescreen_width;
    /**
     * Frame counter that starts at 1 and grows by 2 per drawn frame, so after a reset 13 frames
     * draw (1, 3, ..., 25) before paint stops drawing.
     */
    int cout = 1;
    /**
     * Only value 1 makes paint draw the arrows; start also requires 1 or 2.
     */
    int arrowpositon = 0;
    int mobilescreen_hight;
    /**
     * Arrow x positions, set by drawarrow 50 px inside the popup edges and moved 1 px inward on
     * each drawn frame.
     */
    int arrowLeftX;
    int arrowRightX;
    TimerSudoku time_high;
    String high_score;
    /**
     * Value 11 marks a pending return to the menu, acted on by click_next.
     */
    int click_check = 0;
    /**
     * Frames left before click_next fires: a tap sets it to 3 and each drawn frame takes one off.
     * From its initial 0 it goes to -1 and never reaches 0 again unless a tap resets it.
     */
    int click_counter = 0;
    /**
     * Used only for its click sound; Option's on/off flag is static, so the setting chosen on that
     * screen applies here too.
     */
    Option sound_op = new Option();

    public HighScore() {
        try {
            setFullScreenMode(true);
            getpixpink = new Pixle1();
            time_high = new TimerSudoku();
            popupbg = Image.createImage("/popupbg.png");
            best_time = Image.createImage("/best_time.png");
            back = Image.createImage("/back.png");
            leftarrow = Image.createImage("/leftarrow.png");
            rightarrow = Image.createImage("/rightarrow.png");
            bigfont = Image.createImage("/bigfont.png");
            // The marker rows must be known before any drawing, since paint offsets every row from
            // them.
            storepixpink = getpixpink.getPixlePostion(popupbg);
            // Left edge of the centred popup; for example, a 240 px wide screen and a 200 px popup
            // give 20.
            mobilescreen_width = getWidth() / 2 - popupbg.getWidth() / 2;
            mobilescreen_hight = getHeight() / 2 - popupbg.getHeight() / 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paint(Graphics g) {
        try {
            // Opened on every paint because readRecords closes the store when it is done.
            openRecStore();
            high_score = readRecords();
            // Queues the next repaint before drawing, which keeps frames coming even after cout
            // passes 25.
            run();
            if (high_score != null) {
                if (cout <= 25) {
                    // Expects the five-character MMmSS form from TimerSudoku.toTime: indexes 0 and
                    // 1 are minutes, index 2 holds the letter m and is skipped, and indexes 3 and
                    // 4 are seconds, so "05m07" gives 0, 5, 0, 7. A non-digit makes parseInt
                    // throw, and the empty catch below abandons the frame.
                    char[] chars = high_score.toCharArray();
                    String digit0Text = chars[0] + "";
                    String digit1Text = chars[1] + "";
                    String digit3Text = chars[3] + "";
                    String digit4Text = chars[4] + "";

                    int digit0 = Integer.parseInt(digit0Text);
                    int digit1 = Integer.parseInt(digit1Text);
                    int digit3 = Integer.parseInt(digit3Text);
                    int digit4 = Integer.parseInt(digit4Text);

                    // The source region starts at x 1 and is one pixel narrower, leaving out
                    // column 0, the column Pixle1 scans for marker rows.
                    g.drawRegion(popupbg, 1, 0, popupbg.getWidth() - 1, popupbg.getHeight(), Sprite.TRANS_NONE, getWidth() / 2,
                            getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                    g.drawImage(best_time, getWidth() / 2, mobilescreen_hight + (storepixpink[0] + 30), Graphics.VCENTER | Graphics.HCENTER);
                    g.drawImage(back, getWidth() / 2, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);

                    //======digit0
                    // the glyph for 0 is the last one in the font strip
                    if (digit0 == 0) {
                        digit0 = 12;
                    }
                    // The x offsets 66, 83, 100, 110 and 128 from the popup's left edge place the
                    // four digits with the separator in the middle, all on the row 60 px below
                    // marker 0.
                    g.drawRegion(bigfont, BIG_FONT_START[digit0 - 1], 0, BIG_FONT_WIDTH[digit0 - 1], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 66, mobilescreen_hight + storepixpink[0] + 60, 0);
                    //======digit1
                    if (digit1 == 0) {
                        digit1 = 12;
                    }
                    g.drawRegion(bigfont, BIG_FONT_START[digit1 - 1], 0, BIG_FONT_WIDTH[digit1 - 1], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 83, mobilescreen_hight + storepixpink[0] + 60, 0);
                    //======separator
                    g.drawRegion(bigfont, BIG_FONT_START[9], 0, BIG_FONT_WIDTH[9], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 100, mobilescreen_hight + storepixpink[0] + 60, 0);
                    //======digit3
                    if (digit3 == 0) {
                        digit3 = 12;
                    }
                    g.drawRegion(bigfont, BIG_FONT_START[digit3 - 1], 0, BIG_FONT_WIDTH[digit3 - 1], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 110, mobilescreen_hight + storepixpink[0] + 60, 0);
                    //======digit4
                    if (digit4 == 0) {
                        digit4 = 12;
                    }
                    g.drawRegion(bigfont, BIG_FONT_START[digit4 - 1], 0, BIG_FONT_WIDTH[digit4 - 1], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 128, mobilescreen_hight + storepixpink[0] + 60, 0);

                    // The arrows slide inward while each is still within 100 px of its edge; from
                    // drawarrow's 50 px start this allows 51 steps, more than the 13 frames cout
                    // permits.
                    if (arrowLeftX <= mobilescreen_width + 100 && arrowRightX >= mobilescreen_width + popupbg.getWidth() - 100) {
                        switch (arrowpositon) {
                            case 1:

                                // Post-increment draws at the current x and then moves it 1 px for
                                // the next frame.
                                g.drawImage(leftarrow, arrowLeftX++, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);
                                g.drawImage(rightarrow, arrowRightX--, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);
                                break;

                            default:
                        }
                    }
                    // Counts down the tap delay: the 3 set by pointerPressed reaches 0 on the
                    // third drawn frame.
                    click_counter--;
                    if (click_counter == 0) {
                        click_next();
                    }
                    cout = cout + 2;
                }
            } else {
                // With no record read, the same layout is drawn with the 0 glyph (index 11) in
                // every digit slot.
                if (cout <= 25) {
                    g.drawRegion(popupbg, 1, 0, popupbg.getWidth() - 1, popupbg.getHeight(), Sprite.TRANS_NONE, getWidth() / 2,
                            getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                    g.drawImage(best_time, getWidth() / 2, mobilescreen_hight + (storepixpink[0] + 30), Graphics.VCENTER | Graphics.HCENTER);
                    g.drawImage(back, getWidth() / 2, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);

                    //======digit0

                    g.drawRegion(bigfont, BIG_FONT_START[11], 0, BIG_FONT_WIDTH[11], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 66, mobilescreen_hight + storepixpink[0] + 60, 0);
                    //======digit1

                    g.drawRegion(bigfont, BIG_FONT_START[11], 0, BIG_FONT_WIDTH[11], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 83, mobilescreen_hight + storepixpink[0] + 60, 0);
                    //======separator
                    g.drawRegion(bigfont, BIG_FONT_START[9], 0, BIG_FONT_WIDTH[9], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 100, mobilescreen_hight + storepixpink[0] + 60, 0);
                    //======digit3
                    g.drawRegion(bigfont, BIG_FONT_START[11], 0, BIG_FONT_WIDTH[11], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 110, mobilescreen_hight + storepixpink[0] + 60, 0);
                    //======digit4
                    g.drawRegion(bigfont, BIG_FONT_START[11], 0, BIG_FONT_WIDTH[11], bigfont.getHeight(), Sprite.TRANS_NONE, mobilescreen_width + 128, mobilescreen_hight + storepixpink[0] + 60, 0);

                    if (arrowLeftX <= mobilescreen_width + 100 && arrowRightX >= mobilescreen_width + popupbg.getWidth() - 100) {
                        switch (arrowpositon) {
                            case 1:

                                g.drawImage(leftarrow, arrowLeftX++, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);
                                g.drawImage(rightarrow, arrowRightX--, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);
                                break;

                            default:
                        }
                    }
                    click_counter--;
                    if (click_counter == 0) {
                        click_next();
                    }
                    cout = cout + 2;
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Every input handler calls this, so the popup redraws for 13 frames and the arrows slide
     * again from 50 px inside each edge.
     */
    public void drawarrow() {
        cout = 1;
        arrowLeftX = mobilescreen_width + 50;
        arrowRightX = mobilescreen_width + popupbg.getWidth() - 50;
    }

    /**
     * True only when (x1, y1) lies strictly inside the box that starts at (x, y) and measures dx
     * by dy; points on the edges miss.
     */
    public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
        if (x1 > (x) && x1 < (x + dx)) {
            if (y1 > (y) && y1 < (y + dy)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void click_next() {
        // Acts only once the countdown has hit 0; code 11 makes a new GameMenu with its arrow on
        // the first row the current screen.
        if (click_counter == 0) {
            switch (click_check) {
                case 11:
                    GameMenu gamemenu = new GameMenu();
                    gamemenu.drawarrow();
                    gamemenu.arrowpositon = 1;
                    Res.display.setCurrent(gamemenu);
                    gamemenu.app_state = GameMenu.APP_MENU_MAIN;

            }
        }
    }

    public void pointerPressed(int x1, int y1) {
        // The back hit box starts 92 px right of the popup's left edge and 20 px above the back
        // row; it is as wide as back and one and a half times its height.
        if (check_touch(x1, y1, mobilescreen_width + 92, mobilescreen_hight + storepixpink[2] - 20, back.getWidth(), back.getHeight() + back.getHeight() / 2)) {
            sound_op.playsound();
            click_check = 11;
            // The screen switch waits three drawn frames, so the arrow slide on back is seen
            // first.
            click_counter = 3;
            arrowpositon = 1;
            drawarrow();
        }
    }

    protected void keyPressed(int keyCode) {

        int key = this.getGameAction(keyCode);

        // -7 is tested on both the mapped game action and the raw code, and the switch below still
        // runs afterwards.
        if (key == -7 || keyCode == -7) {
            sound_op.playsound();
            drawarrow();
            arrowpositon = 1;
            GameMenu gamemenu = new GameMenu();
            gamemenu.drawarrow();
            gamemenu.arrowpositon = 1;
            Res.display.setCurrent(gamemenu);
            gamemenu.app_state = GameMenu.APP_MENU_MAIN;
        }

        switch (key) {

            case Canvas.UP:
                sound_op.playsound();
                // Reopens and rereads the store; the returned string is dropped, but score is
                // updated.
                openRecStore();
                readRecords();
                drawarrow();
                arrowpositon = 1;
                break;

            // DOWN only replays the popup animation.
            case Canvas.DOWN:
                sound_op.playsound();
                drawarrow();
                arrowpositon = 1;
                break;
            case Canvas.FIRE:
                sound_op.playsound();
                drawarrow();
                arrowpositon = 1;
                GameMenu gamemenu = new GameMenu();
                gamemenu.drawarrow();
                gamemenu.arrowpositon = 1;
                Res.display.setCurrent(gamemenu);
                gamemenu.app_state = GameMenu.APP_MENU_MAIN;
                break;

        }
    }

    public void start() {
        // A thread is started only when the arrow sits on row 1 or 2.
        if (arrowpositon >= 1 && arrowpositon <= 2) {
            Thread t = new Thread(this);
            t.start();
        }
    }

    public void run() {
        try {
            // sleep(0) adds no real delay, and repaint only queues a paint, so this returns at
            // once.
            Thread.sleep(0);
            repaint();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    //RecordStore start here
    public void openRecStore() {
        try {
            System.out.println("heloo open record");
            // Passing true creates the store when it does not exist; if the open throws, rs keeps
            // its previous value.
            rs = RecordStore.openRecordStore(REC_STORE, true);
        } catch (Exception e) {
        }
    }

    /**
     * Each record holds elapsed seconds as decimal text; the last readable record wins, and the
     * store is closed after the scan. For example "307" becomes toTime(307) = "05m07". On any
     * exception the previous score, or null, is returned.
     */
    public String readRecords() {
        try {
            byte[] recData = new byte[5];
            int len;

            // Record IDs are read in order from 1 to getNumRecords, and each pass overwrites
            // score.
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                // The 5-byte buffer grows only for a longer record and is otherwise reused, so
                // len, not the array length, bounds the text.
                if (rs.getRecordSize(i) > recData.length) {
                    recData = new byte[rs.getRecordSize(i)];
                }
                len = rs.getRecord(i, recData, 0);
                int highscore = Integer.parseInt(new String(recData, 0, len));
                score = time_high.toTime(highscore);
            }
            rs.closeRecordStore();
        } catch (Exception e) {

        }
        return score;

    }
}
