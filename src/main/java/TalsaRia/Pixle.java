/*
 * Finds, in the leftmost pixel column of an image, each vertical run of pixels that differ from
 * one fixed colour value. It returns the middle row of each run, top to bottom, in an array of
 * four. The opacity pass runs before the scan, and midValue writes each midpoint into pos at the
 * static count total.
 */
package TalsaRia;

import javax.microedition.lcdui.Image;

public class Pixle {

    int pos[];
    int start;
    int end;
    boolean set = false;
    int flag = 0;
    static int total = 0;

    public int[] getPixlePostion(Image bitmap) {
        int pix[] = new int[1 * bitmap.getHeight()];
        bitmap.getRGB(pix, 0, 1, 0, 0, 1, bitmap.getHeight());
        pos = new int[4];
        total = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < 1; x++) {
                int index = y * 1 + x;
                int R = (pix[index] >> 16) & 0xff; //bitwise shifting
                int G = (pix[index] >> 8) & 0xff;
                int B = pix[index] & 0xff;
                // Alpha is forced to 0xff so the comparison with the fixed opaque value depends
                // only on RGB.
                pix[index] = 0xff000000 | R << 16 | G << 8 | B; //0xff is for complete non-transparency
            }
        }

        for (int i = 0; i < pix.length; i++) {
            if (pix[i] != -1638659) {
                set = true;
                if (flag == 0) {
                    flag = 1;
                    start = i;
                }
            }
            // A run closes only on a matching pixel, so a run that reaches the bottom row is not
            // recorded. If rows 10 to 20 differ, row 21 closes the run and midValue gets 10 and
            // 20, giving 15.
            if (set && (pix[i] == -1638659)) {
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
