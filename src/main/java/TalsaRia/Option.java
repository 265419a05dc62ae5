/*
 * Sound settings popup with three rows (on, off and back), chosen by arrowpositon 1 to 3 through
 * keys or taps. paint draws the rows and slides a pair of arrows inward on the chosen row for 13
 * frames after each drawarrow reset. The on/off choice lives in the static soundonoff, so every
 * Option instance shares it. Because the players are static, a new click sound or gameplay track
 * closes the previous one. Back replaces this screen with a new GameMenu, at once by keys or by
 * tap after a three-frame countdown through click_next.
 */
package TalsaRia;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Option extends Canvas implements Runnable {

    public Player player;
    /**
     * Click-sound player shared by all instances; playsound closes it before creating the next.
     */
    public static Player midiPlayer;
    public static Player midiplayer_gameplay;
    Image popupbg;
    Image soundoff;
    Image soundon;
    Image sound_setting;
    /**
     * Global sound switch read by playsound and gameplaysound; it is static, so a change here also
     * reaches the Option held by HighScore.
     */
    static boolean soundonoff = true;
    /**
     * Second gate that applies only to the gameplay track; the click sound ignores it.
     */
    static boolean gameplaysound_check = true;
    /**
     * Marker rows from Pixle1: the title and the on/off rows hang 20, 100 and 140 px below entry
     * 0, and the back row sits at entry 2.
     */
    int[] storepixpink = new int[3];
    Pixle1 getpixpink1;
    Image rightarrow;
    Image leftarrow;
    /**
     * Drawing stops once this exceeds 25, that is, 13 frames after drawarrow sets it to 1.
     */
    int cout = 1;
    int arrowLeftX;
    int arrowRightX;
    int mobilescreen_width;
    int mobilescreen_hight;
    Image back;
    static VolumeControl vc;
    /**
     * Selected row: 1 is on, 2 is off and 3 is back; 0 selects nothing and draws no arrows.
     */
    int arrowpositon = 0;
    boolean gameplaysound = true;
    int click_check = 0;
    /**
     * Frames left before click_next; it is 3 after a back tap, and otherwise it turns negative
     * after the first drawn frame.
     */
    int click_counter = 0;

    public Option() {

        try {
            setFullScreenMode(true);
            getpixpink1 = new Pixle1();
            popupbg = Image.createImage("/popupbg.png");
            soundoff = Image.createImage("/off.png");
            soundon = Image.createImage("/on.png");
            sound_setting = Image.createImage("/soundsetting.png");
            leftarrow = Image.createImage("/leftarrow.png");
            rightarrow = Image.createImage("/rightarrow.png");
            back = Image.createImage("/back.png");
            storepixpink = getpixpink1.getPixlePostion(popupbg);
            // Left edge of the centred popup, the origin for the fixed offsets used by paint and
            // by the back hit box.
            mobilescreen_width = getWidth() / 2 - popupbg.getWidth() / 2;
            mobilescreen_hight = getHeight() / 2 - popupbg.getHeight() / 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        // Queues the next repaint before drawing, so frames keep coming.
        run();
        if (cout <= 25) {
            g.drawRegion(popupbg, 1, 0, popupbg.getWidth() - 1, popupbg.getHeight(), Sprite.TRANS_NONE, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(sound_setting, getWidth() / 2, mobilescreen_hight + (storepixpink[0] + 20), Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(soundon, getWidth() / 2, mobilescreen_hight + (storepixpink[0] + 100), Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(soundoff, getWidth() / 2, mobilescreen_hight + (storepixpink[0] + 140), Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(back, getWidth() / 2, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);
            // The arrows start 50 px in from each edge and move 1 px per frame, and they are drawn
            // while each stays within 100 px of its edge, so the cout limit ends the slide first.
            if (arrowLeftX <= mobilescreen_width + 100 && arrowRightX >= mobilescreen_width + popupbg.getWidth() - 100) {
                switch (arrowpositon) {
                    case 1:
                        g.drawImage(leftarrow, arrowLeftX++, mobilescreen_hight + (storepixpink[0] + 100), Graphics.VCENTER | Graphics.HCENTER);
                        g.drawImage(rightarrow, arrowRightX--, mobilescreen_hight + (storepixpink[0] + 100), Graphics.VCENTER | Graphics.HCENTER);
                        break;
                    case 2:
                        g.drawImage(leftarrow, arrowLeftX++, mobilescreen_hight + (storepixpink[0] + 140), Graphics.VCENTER | Graphics.HCENTER);
                        g.drawImage(rightarrow, arrowRightX--, mobilescreen_hight + (storepixpink[0] + 140), Graphics.VCENTER | Graphics.HCENTER);
                        break;
                    case 3:
                        g.drawImage(leftarrow, arrowLeftX++, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);
                        g.drawImage(rightarrow, arrowRightX--, mobilescreen_hight + storepixpink[2], Graphics.VCENTER | Graphics.HCENTER);
                        break;
                    default:
                }
            }
            // A back tap's 3 reaches 0 on the third drawn frame, which then switches to the menu.
            click_counter--;
            if (click_counter == 0) {
                click_next();
            }
            cout = cout + 2;
        }
    }

    /**
     * True only when (x1, y1) lies strictly inside the box that starts at (x, y) and measures dx
     * by dy; edge points miss.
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
        // Runs only at the end of the countdown; code 11 shows a new GameMenu with its arrow on
        // row 1.
        if (click_counter == 0) {
            switch (click_check) {
                case 11:
                    GameMenu gamemenu = new GameMenu();
                    gamemenu.arrowpositon = 1;
                    gamemenu.drawarrow();
                    Res.display.setCurrent(gamemenu);
                    gamemenu.app_state = GameMenu.APP_MENU_MAIN;
            }
        }
    }

    public void pointerPressed(int x1, int y1) {
        // These hit boxes are one image width wide, centred like the buttons, and begin 15 px
        // above the on row and 10 px above the off row.
        if (check_touch(x1, y1, getWidth() / 2 - soundon.getWidth() / 2, mobilescreen_hight + (storepixpink[0] + 85), soundon.getWidth(), soundon.getHeight() + soundon.getHeight() / 2)) {
            System.out.println("sound on");
            arrowpositon = 1;
            drawarrow();
            // Set before playsound so that the confirming click plays.
            soundonoff = true;
            playsound();
        }
        if (check_touch(x1, y1, getWidth() / 2 - soundoff.getWidth() / 2, mobilescreen_hight + (storepixpink[0] + 130), soundoff.getWidth(), soundoff.getHeight() + soundoff.getHeight() / 2)) {

            System.out.println("sound off");
            arrowpositon = 2;
            drawarrow();
            // No click here: with the flag now false, playsound would do nothing.
            soundonoff = false;
        }
        // The back hit box starts 92 px right of the popup's left edge and 20 px above the back
        // row, as wide as back and one and a half times its height. The three boxes are tested
        // independently, so a point inside more than one triggers each of them.
        if (check_touch(x1, y1, mobilescreen_width + 92, mobilescreen_hight + storepixpink[2] - 20, back.getWidth(), back.getHeight() + back.getHeight() / 2)) {
            click_check = 11;
            playsound();
            arrowpositon = 3;
            drawarrow();
            // The menu switch waits three drawn frames, so the arrow slide on back is seen first.
            click_counter = 3;
        }
    }

    /**
     * A new player is created on every call, and only while sound is on; the previous one is
     * closed first.
     */
    public void playsound() {
        try {
            if (soundonoff == true) {
                if (midiPlayer != null) {
                    midiPlayer.close();
                }
                // The MIDI resource is opened fresh on each call; any failure, including a missing
                // resource, is swallowed and no new player starts.
                midiPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sine.mid"), "audio/midi");
                midiPlayer.start();
                midiPlayer.setLoopCount(1);

            }
        } catch (Exception e) {
        }
    }

    /**
     * A loop count of -1 repeats the gameplay music indefinitely. It needs both the global sound
     * flag and gameplaysound_check. The previous gameplay player is closed first.
     */
    public void gameplaysound() {
        try {
            if (soundonoff == true && gameplaysound_check == true) {
                if (midiplayer_gameplay != null) {
                    midiplayer_gameplay.close();
                }
                midiplayer_gameplay = Manager.createPlayer(getClass().getResourceAsStream("/lady_gaga-poker_face(1).mid"), "audio/midi");
                midiplayer_gameplay.setLoopCount(-1);
                midiplayer_gameplay.start();

            }
        } catch (Exception e) {
        }
    }

    public static void gamePlaySoundOff() {
        try {
            // Stops the gameplay track without closing it; if no track was ever created, the null
            // access throws and is ignored.
            midiplayer_gameplay.stop();
        } catch (Exception e) {
        }
    }

    public void drawarrow() {
        cout = 1;
        arrowLeftX = mobilescreen_width + 50;
        arrowRightX = mobilescreen_width + popupbg.getWidth() - 50;
    }

    protected void keyPressed(int keyCode) {

        int key = this.getGameAction(keyCode);

        // -7 is checked on both the mapped and the raw code, and the switch below still runs
        // afterwards.
        if (key == -7 || keyCode == -7) {
            playsound();
            GameMenu gamemenu = new GameMenu();
            gamemenu.arrowpositon = 1;
            gamemenu.drawarrow();
            Res.display.setCurrent(gamemenu);
            gamemenu.app_state = GameMenu.APP_MENU_MAIN;
        }

        switch (key) {

            case Canvas.UP:
                playsound();
                key_press_up();
                break;
            case Canvas.FIRE:
                // FIRE acts on the selected row: row 1 turns sound on and plays a click, row 2
                // turns it off silently, and row 3 returns to a new GameMenu.
                if (arrowpositon == 1) {
                    soundonoff = true;
                    playsound();
                }
                if (arrowpositon == 2) {
                    soundonoff = false;
                }
                if (arrowpositon == 3) {
                    playsound();
                    GameMenu gamemenu = new GameMenu();
                    gamemenu.arrowpositon = 1;
                    gamemenu.drawarrow();
                    Res.display.setCurrent(gamemenu);
                    gamemenu.app_state = GameMenu.APP_MENU_MAIN;
                }
                break;
            case Canvas.DOWN:
                playsound();
                key_press_down();
                break;

            // RIGHT switches sound off without moving the arrow or restarting the animation.
            case Canvas.RIGHT:
                soundonoff = false;
                break;

            case Canvas.LEFT:
                // LEFT returns to a new GameMenu without setting that menu's arrow.
                GameMenu gamemenu = new GameMenu();
                Res.display.setCurrent(gamemenu);
                gamemenu.app_state = GameMenu.APP_MENU_MAIN;
                break;

        }
    }

    public void key_press_up() {
        // Wraps upward: 1 becomes 0 and then 3, and the initial 0 also lands on 3 (0, then -1,
        // then 3).
        arrowpositon--;
        if (arrowpositon < 1) {
            arrowpositon = 3;
        }
        drawarrow();
    }

    public void key_press_down() {
        // Wraps downward: 3 becomes 0 and then 1, and from the initial 0 the first press selects
        // row 1.
        if (arrowpositon == 3) {
            arrowpositon = 0;
        }
        arrowpositon++;
        drawarrow();
    }

    public void start() {
        // A thread runs only for rows 1 and 2.
        if (arrowpositon >= 1 && arrowpositon <= 2) {
            Thread t = new Thread(this);
            t.start();
        }
    }

    public void run() {
        try {
            // sleep(0) adds no real delay, and repaint only queues a paint.
            Thread.sleep(0);
            repaint();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
