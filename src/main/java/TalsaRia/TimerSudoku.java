/*
 * Measures elapsed wall-clock time in whole seconds and formats seconds as text. resetTime starts
 * the clock, elapsedSeconds reads it and saves the raw milliseconds, and restartTime moves the
 * start back by that saved amount so counting resumes from the last reading.
 */
package TalsaRia;

public class TimerSudoku {
   private long startTime;
   private long elapsed;
   
   public void resetTime() {
      startTime = System.currentTimeMillis();
   }
   
   public void restartTime() {
      // Depends on elapsedSeconds having been called at the pause, since only that call updates
      // elapsed.
      startTime = System.currentTimeMillis() - elapsed;
   }
   
   public int elapsedSeconds() {
      elapsed = System.currentTimeMillis() - startTime;     
      return (int) ((elapsed) / 1000L);
   }
   
   /**
    * Gives minutes and seconds as two digits each around the letter m, with any hours prepended
    * unpadded: 307 gives "05m07", 45 gives "00m45" and 3725 gives "102m05".
    */
   public static String toTime(int s) {
      String mtime = null;
      StringBuffer time =  new StringBuffer();
      int h = s / 3600, m;
      if (h > 0) {
         time.append(h);
         s -= (h * 3600);
      }
      
      m = s / 60;
      if (m > 0) {
         s -= (m * 60);
      }
      
      if (m > 0)  {
         if (m < 10) {
          if (s < 10) {
                mtime = time.append("0").append(m).append("m").append("0").append(s) .toString();
            }
          else {
                mtime =   time.append("0").append(m).append("m").append(s).toString();
            }
          
        }   
         else{
         if (s < 10) {
             mtime =     time.append(m).append("m").append("0").append(s).toString();
            }
          else {
             mtime =      time.append(m).append("m").append(s).toString();
            }
         }
      } else {
          if (s < 10) {
              mtime =  time.append("0").append("0").append("m").append("0").append(s).toString();
            }
          else {
              mtime =    time.append("0").append("0").append("m").append(s).toString();
            }
         
      }
      return mtime;
   }
}
