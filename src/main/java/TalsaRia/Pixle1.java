/*
 * Finds, in the leftmost pixel column of an image, each vertical run of pixels equal to one fixed
 * colour value and returns each run's middle row in an array of four. HighScore and Option use
 * entries 0 and 2 as the y offsets of their title and back rows.
 */
package TalsaRia;

import javax.microedition.lcdui.Image;

public class Pixle1 {

    int pos[];
    int start;
    int end;
    boolean set = false;
    int flag = 0;
    static int total = 0;
    int index;

    public int[] getPixlePostion(Image bitmap) {
        int pix[] = new int[1 * bitmap.getHeight()];
        bitmap.getRGB(pix, 0, 1, 0, 0, 1, bitmap.getHeight());
        pos = new int[4];
        total = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < 1; x++) {
                index = y * 1 + x;
                int R = (pix[index] >> 16) & 0xff; //bitwise shifting
                int G = (pix[index] >> 8) & 0xff;
                int B = pix[index] & 0xff;
                // Forcing alpha to 0xff lets the match against the opaque value depend only on
                // RGB.
                pix[index] = 0xff000000 | R << 16 | G << 8 | B; //0xff is for complete non-transparency
            }
        }

        for (int i = 0; i < pix.length; i++) {
            if (pix[i] == -65281) {
                set = true;
                if (flag == 0) {
                    flag = 1;
                    start = i;
                }
            }
            // The first non-matching pixel after a run closes it; rows 40 to 43 give 40 + 3 / 2 =
            // 41 by integer division. A run touching the bottom edge is not recorded, and pos has
            // room for four runs.
            if (set && (pix[i] != -65281)) {
                flag = 0;
                set = false;

                end = i - 1;
                midValue(start, end);
            }
        }
        return pos;
    }

    private void midValue(int startpixel, int endpixel) {
        pos[total] = startpixel + ((endpixel - startpixel) / 2);
        total++;
    }
}
