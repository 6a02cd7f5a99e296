/*
 * Appends one timestamped line to boot.aud in the working directory when logging is enabled,
 * creating the file if it is absent; I/O errors are printed, not thrown.
 */
package sax.prg.forvet;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class log {

    /**
     * On success each call opens, writes and closes the file by itself.
     */
    public static final void Scrivi(String txt, boolean log_attivo) {
        if (log_attivo) //solo se è attivo
        {
            try {
                // Only hour, minute and second are kept, so a line reads like 14.05.09 | message,
                // with no date.
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH.mm.ss");
                Date oggi = new Date(System.currentTimeMillis());
                String orario = sdf2.format(oggi);
                String file_name = "boot.aud";
                File f = new File(file_name);
                txt = orario + " | " + txt;
                if (f != null)
                {
                    if (f.exists()) {
                        // Append mode keeps earlier lines.
                        BufferedWriter bw = new BufferedWriter(new FileWriter(file_name, true));
                        bw.write(txt);
                        bw.newLine();
                        bw.flush();
                        if (bw != null) {
                            bw.close();
                        }
                    } else { //non esiste, quindi la creo
                        // Same steps as the append branch; append false here just creates the new
                        // file.
                        BufferedWriter bw = new BufferedWriter(new FileWriter(file_name, false));
                        bw.write(txt);
                        bw.newLine();
                        bw.flush();
                        if (bw != null) {
                            bw.close();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
