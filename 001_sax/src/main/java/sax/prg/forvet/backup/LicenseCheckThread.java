/*
 * Polls a web service about the license key in use. Each cycle waits one minute, then posts an
 * encoded string, the processed registration value and the build version. If the reply has HTTP
 * status 200, its text is compared with four fixed encoded strings, and each match shows an error
 * message with the shortened serial and ends the process with exit code 0. Any other status or
 * reply lets the loop sleep five more minutes and repeat, so a check happens roughly every six
 * minutes.
 */
package sax.prg.forvet.backup;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.network.WebServiceClient;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;

/**
 * Thread di controllo periodico della validità della licenza utilizzata.
 */
public final class LicenseCheckThread extends Thread {

        private MainFrame app;
        
        private String serial = "";

        /**
         * Costruttore
         */
        public LicenseCheckThread(MainFrame app) {

            this.app = app;
            
            // Keeps the first two characters and everything from index 6 on, dropping characters 2
            // to 5; a raw code "ABCDEFGH" gives "ABGH". The raw code needs at least six characters
            // or substring throws.
            String serial = ForVetUtil.rawLicenseCode(app);
            
            this.serial = serial.substring(0, 2) + serial.substring(6);
        }

        @Override
        public final void run() {

            while (true) {
                
                /* Dorme per 1 minuto */
                try {
                    sleep(60000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // A new client is made each cycle, so its status code and response text belong
                // only to this cycle's post.
                WebServiceClient client = new WebServiceClient();

                String ID = ForVetUtil.buildVersion();

                String hardSerial = ForVetUtil.readSerial(app);

                // A "TIME" result selects the first encoded string as the first argument and any
                // other serial selects the second; both calls send the same processed registration
                // value and build version.
                if (hardSerial.equals("TIME")) {

                    client.postKeyAndVersion(ForVetUtil.processString("ORPOSUOSUOQLOFCUPOUPOOSROSROSRUPUORLOQSOQPUPFOSCORSOSUUPUOQQORSOSUUPOOQPORSORHOQFOSFOSUOQPOROOSLOQFOQSOQQORSUPOORRORPORSORROQOORFOSUOQFOQRORSUPUOQLORPOQLZ"), ForVetUtil.processString(app.getRegistration().getEighth()), ID);
                
                } else {
                    
                    client.postKeyAndVersion(ForVetUtil.processString("OCLORPORPORQUPUUHFUHFOQOOQOOQOULPOCQORRORLULHOQUOCRORPULPORCOCRORPUHFORLOCROCSOCHORHORPORLOCFOQQOCHORRORCOCRUHFOCOOCLOCROCOORFULPORQOCLORQP"), ForVetUtil.processString(app.getRegistration().getEighth()), ID);
                
                }

                // Any status other than 200 skips all four comparisons, so a network or server
                // error never stops the program.
                if (client.getStatusCode() == 200) {

                    if (client.getResponseText().equals("UOPUOCURCURPUOLUCOURFUUPUCFUOLUOOUUPUCHUOCUOOF")) {
                        
                        DogRegistrationForm.showMessage(app, "Attenzione, la chiave che si sta utilizzando \u00e8 stata bloccata!\nContatta l'amministratore. (Serial:"+serial+")", "", JOptionPane.ERROR_MESSAGE);
                        
                        System.exit(0);
                    
                    } else if (client.getResponseText().equals("UUSUUFUCFUCSUUPUOFUOQUCSUOLUFSUULUURUFPR")) {
                        
                        DogRegistrationForm.showMessage(app, "Attenzione, la chiave che si sta utilizzando non \u00e8 stata trovata!\nContatta l'amministratore. (Serial:"+serial+")", "", JOptionPane.ERROR_MESSAGE);
                        
                        System.exit(0);
                    
                    } else if (client.getResponseText().equals("ULUUSQUHQUPUULRULQUHFUPUUSUUHOUSUUSPULOUSUUSOULOUSQY")) {
                        
                        DogRegistrationForm.showMessage(app, "Attenzione, si \u00e8 verificato un errore!\nContatta l'amministratore. (Serial:"+serial+")", "", JOptionPane.ERROR_MESSAGE);
                        
                        System.exit(0);
                    
                    } else if (client.getResponseText().equals("QPHQPOUUOUUHUFOUFHUFLUUHUFOQPCUUHQPUQHHUFLQPOU")) {
                        
                        DogRegistrationForm.showMessage(app, "Attenzione, la chiave \u00e8 scaduta!\nContatta l'amministratore. (Serial:"+serial+")", "", JOptionPane.ERROR_MESSAGE);
                        
                        System.exit(0);
                    
                    }
                }
                
                /* Dorme per 5 minuti */
                try {
                	
                    sleep(300000);
                
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
            }//While generale

        }//run
}//End of class
