/*
 * Shows seven consecutive days of appointments side by side, each day with a date label, a
 * scrollable list of that day's appointments and a "Nuovo" button. The constructor first builds
 * every component in initialize. Then fillDates works out the seven dates from the given start and
 * writes them into the labels and the two date pickers. Then loadAppointments queries the database
 * once per day and fills the lists. The dates array is the state these steps share, so initialize
 * must run before fillDates, and fillDates before loadAppointments. Lists and buttons send their
 * events to listener objects built with this panel, and openNewDialog and openAppointmentDialog
 * open an AppointmentFrame for a new or an existing appointment.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Appointment;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;

/*
 * Pannello che mostra gli appuntamenti dei prossimi 7 giorni,
 * una lista per ogni giorno.
 */

public class AppointmentWeekPanel
    extends JPanel
{
    
    private JLabel headerLabel = null;
    private JLabel fromTodayLabel = null;
    private JLabel untilLabel = null;
    /**
     * Picker for the first day shown; fillDates sets it to dates[0]. It is built with a different
     * DateButton constructor than endDatePicker.
     */
    private DateButton startDatePicker = null;
    /**
     * Set by fillDates to dates[6], the last of the seven days.
     */
    private DateButton endDatePicker = null;
    
    /**
     * Supplies the database handle that loadAppointments queries, and is the owner passed to every
     * AppointmentFrame and to the error dialog.
     */
    MainFrame mainFrame;
        
    
    private StyledButton closeButton = null;
    /**
     * The seven days in order, where dates[i] is i days after the start. It stays null until
     * fillDates runs, and loadAppointments reads it without checking.
     */
    Date[] dates = null;
    
    
    /**
     * Holds the dd/MM/yyyy text for the entry of dates at the same index; fillDates copies these
     * into the day labels.
     */
    private String[] dateTexts = null;
    /**
     * Each dayNListScroll wraps the dayNList with the same number N.
     */
    private JScrollPane day0ListScroll = null;
    private JScrollPane day1ListScroll = null;
    private JScrollPane day2ListScroll = null;
    private JScrollPane day3ListScroll = null;
    
    
    
    private JScrollPane day4ListScroll = null;
    /**
     * Each dayN label shows the date at index N once fillDates has run.
     */
    private JLabel day0Label = null;
    private JLabel day4Label = null;
    private JScrollPane day5ListScroll = null;
    private JScrollPane day6ListScroll = null;
    private JLabel day1Label = null;
    private JLabel day2Label = null;
    private JLabel day3Label = null;
    private JLabel day5Label = null;
    private JLabel day6Label = null;
    /**
     * Each newButtonN is wired to ButtonListenerN, and N matches the day index.
     */
    private StyledButton newButton0 = null;
    private StyledButton newButton1 = null;
    private StyledButton newButton2 = null;
    private StyledButton newButton3 = null;
    private StyledButton newButton4 = null;
    private StyledButton newButton5 = null;
    private StyledButton newButton6 = null;
    private StyledButton nextWeekButton = null;
    private StyledButton previousWeekButton = null;
    
    /**
     * Each dayNList shows the appointments loaded for dates[N]. These lists are package-private,
     * unlike most of the components around them.
     */
    SelectableList day0List = null;
    SelectableList day1List = null;
    SelectableList day2List = null;
    SelectableList day3List = null;
    SelectableList day4List = null;
    SelectableList day5List = null;
    SelectableList day6List = null;
    
    
    /**
     * The start date must not be null, because fillDates calls getTime on it.
     */
    public AppointmentWeekPanel(MainFrame mainFrame,Date date){
        super();
        
        this.mainFrame=mainFrame;
        // The order matters: initialize creates the pickers, labels and lists that the next two
        // calls write to, and fillDates fills the dates array that loadAppointments reads. Moving
        // either call earlier fails with a NullPointerException.
        initialize();
        
        // One audit entry is written each time a panel is constructed, before any data is loaded.
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlAppuntamentiSettimana");
        fillDates(date);
        loadAppointments(); //mi calcolo gli appuntamenti dei 7 giorni e li porto in memoria
        
        
    }
    
    
    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        
        
        // Each day label starts with a placeholder text that fillDates replaces during
        // construction.
        day6Label = new JLabel();
        day6Label.setHorizontalAlignment(SwingConstants.CENTER);
        day6Label.setText("XX/XX/XXXX");
        day6Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        day5Label = new JLabel();
        day5Label.setHorizontalAlignment(SwingConstants.CENTER);
        day5Label.setText("XX/XX/XXXX");
        day5Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        day3Label = new JLabel();
        day3Label.setHorizontalAlignment(SwingConstants.CENTER);
        day3Label.setText("XX/XX/XXXX");
        day3Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        day2Label = new JLabel();
        day2Label.setHorizontalAlignment(SwingConstants.CENTER);
        day2Label.setText("XX/XX/XXXX");
        day2Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        day1Label = new JLabel();
        day1Label.setHorizontalAlignment(SwingConstants.CENTER);
        day1Label.setText("XX/XX/XXXX");
        day1Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        day4Label = new JLabel();
        day4Label.setHorizontalAlignment(SwingConstants.CENTER);
        day4Label.setText("XX/XX/XXXX");
        day4Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        day0Label = new JLabel();
        day0Label.setText("XX/XX/XXXX");
        day0Label.setHorizontalAlignment(SwingConstants.CENTER);
        day0Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        untilLabel = new JLabel();
        untilLabel.setText("Fino al:");
        untilLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        fromTodayLabel = new JLabel();
        fromTodayLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        fromTodayLabel.setText("Da oggi:");
        headerLabel = new JLabel();
        headerLabel.setText("");

        // getResource returns null if this image is not on the classpath, and ImageIcon then
        // throws, so the panel cannot be built without the image.
        headerLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/appuntamenti_prossimi_7_giorni.jpg")));
        headerLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
        
        this.setSize(650, 550);
        this.setBackground(ForVetUtil.panelBackground);
        // The layout set here reads the Constraints object passed with each add call below.
        this.setLayout(new com.pelvarex.layout.ProportionalLayout());
        this.add(headerLabel, new com.pelvarex.layout.Constraints(8, 974, 126, 6, 1, 1, 1, 1));
        headerLabel.setPreferredSize(new java.awt.Dimension(629, 65));
        this.add(fromTodayLabel, new com.pelvarex.layout.Constraints(131, 100, 177, 13, 1, 1, 1, 1));
        fromTodayLabel.setPreferredSize(new java.awt.Dimension(57, 25));
        this.add(untilLabel, new com.pelvarex.layout.Constraints(131, 390, 177, 302, 1, 1, 1, 1));
        untilLabel.setPreferredSize(new java.awt.Dimension(57, 25));
        // initialize is called only from the constructor, while every component field is still
        // null. So this check and each later null check is true, and each component is built
        // exactly once.
        if (startDatePicker == null) {
            startDatePicker = new DateButton(true);
            startDatePicker.setText("...");
            startDatePicker.setPreferredSize(new java.awt.Dimension(121, 25));
            
        }
        this.add(startDatePicker, new com.pelvarex.layout.Constraints(131, 291, 177, 105, 1, 1, 1, 1));
      
        
        if (endDatePicker == null) {
            endDatePicker = new DateButton();
            endDatePicker.setText("...");
            endDatePicker.setPreferredSize(new java.awt.Dimension(121, 25));
            
        }
        this.add(endDatePicker, new com.pelvarex.layout.Constraints(131, 580, 177, 394, 1, 1, 1, 1));
        
        
        
        
        if (closeButton == null) {
            closeButton = new StyledButton();
            closeButton.setText("Chiudi");
            closeButton.setPreferredSize(new java.awt.Dimension(122, 37));
            // Like every list and button here, the close button gets a listener constructed with
            // this panel, so the listener holds a reference back to it.
            closeButton.addActionListener(new OpenWindowListener(this));
        }
        this.add(closeButton, new com.pelvarex.layout.Constraints(924, 200, 991, 13, 1, 1, 1, 1));
       
        
        // All seven day lists follow the same pattern: a SelectableList inside a scroll pane, with
        // its own mouse listener class built from this panel. Because each list has a different
        // listener class, changing the click behaviour of one day means editing that day's class.
        if (day0ListScroll == null) {
            day0ListScroll = new JScrollPane();
            day0ListScroll.setPreferredSize(new java.awt.Dimension(153, 153));
            if (day0List == null) {
                day0List = new SelectableList();
                day0List.setFont(new Font("Tahoma", Font.PLAIN, 10));
                day0List.addMouseListener(new FirstListClickAdapter(this));
            }
            day0ListScroll.setViewportView(day0List);
        }
        this.add(day0ListScroll, new com.pelvarex.layout.Constraints(226, 248, 504, 13, 1, 1, 1, 1));
        if (day1ListScroll == null) {
            day1ListScroll = new JScrollPane();
            day1ListScroll.setPreferredSize(new java.awt.Dimension(153, 153));
            if (day1List == null) {
                day1List = new SelectableList();
                day1List.addMouseListener(new Day1ListOpenAdapter(this));
                day1List.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            day1ListScroll.setViewportView(day1List);
        }
        this.add(day1ListScroll, new com.pelvarex.layout.Constraints(226, 494, 504, 259, 1, 1, 1, 1));
        if (day2ListScroll == null) {
            day2ListScroll = new JScrollPane();
            day2ListScroll.setPreferredSize(new java.awt.Dimension(153, 153));
            if (day2List == null) {
                day2List = new SelectableList();
                day2List.addMouseListener(new SecondListClickAdapter(this));
                day2List.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            day2ListScroll.setViewportView(day2List);
        }
        this.add(day2ListScroll, new com.pelvarex.layout.Constraints(226, 746, 504, 511, 1, 1, 1, 1));
        if (day3ListScroll == null) {
            day3ListScroll = new JScrollPane();
            day3ListScroll.setPreferredSize(new java.awt.Dimension(153, 153));
            if (day3List == null) {
                day3List = new SelectableList();
                day3List.setFont(new Font("Tahoma", Font.PLAIN, 10));
                day3List.addMouseListener(new ListOpenAdapter(this));
            }
            day3ListScroll.setViewportView(day3List);
        }
        this.add(day3ListScroll, new com.pelvarex.layout.Constraints(226, 993, 504, 757, 1, 1, 1, 1));
        if (day4ListScroll == null) {
            day4ListScroll = new JScrollPane();
            day4ListScroll.setPreferredSize(new java.awt.Dimension(153, 153));
            if (day4List == null) {
                day4List = new SelectableList();
                day4List.setFont(new Font("Tahoma", Font.PLAIN, 10));
                day4List.addMouseListener(new ThirdListClickAdapter(this));
            }
            day4ListScroll.setViewportView(day4List);
        }
        this.add(day4ListScroll, new com.pelvarex.layout.Constraints(582, 248, 860, 13, 1, 1, 1, 1));
        this.add(day0Label, new com.pelvarex.layout.Constraints(197, 248, 228, 13, 1, 1, 1, 1));
        day0Label.setPreferredSize(new java.awt.Dimension(153, 17));
        this.add(day4Label, new com.pelvarex.layout.Constraints(553, 248, 584, 13, 1, 1, 1, 1));
        day4Label.setPreferredSize(new java.awt.Dimension(153, 17));
        if (day5ListScroll == null) {
            day5ListScroll = new JScrollPane();
            day5ListScroll.setPreferredSize(new java.awt.Dimension(153, 153));
            if (day5List == null) {
                day5List = new SelectableList();
                day5List.setFont(new Font("Tahoma", Font.PLAIN, 10));
                day5List.addMouseListener(new DoneListOpenAdapter(this));
            }
            day5ListScroll.setViewportView(day5List);
        }
        this.add(day5ListScroll, new com.pelvarex.layout.Constraints(582, 494, 860, 259, 1, 1, 1, 1));
        if (day6ListScroll == null) {
            day6ListScroll = new JScrollPane();
            day6ListScroll.setPreferredSize(new java.awt.Dimension(153, 153));
            if (day6List == null) {
                day6List = new SelectableList();
                day6List.setFont(new Font("Tahoma", Font.PLAIN, 10));
                day6List.addMouseListener(new SpouseListOpenAdapter(this));
            }
            day6ListScroll.setViewportView(day6List);
        }
        this.add(day6ListScroll, new com.pelvarex.layout.Constraints(582, 746, 860, 511, 1, 1, 1, 1));
        this.add(day1Label, new com.pelvarex.layout.Constraints(197, 494, 228, 259, 1, 1, 1, 1));
        day1Label.setPreferredSize(new java.awt.Dimension(153, 17));
        this.add(day2Label, new com.pelvarex.layout.Constraints(197, 746, 228, 511, 1, 1, 1, 1));
        day2Label.setPreferredSize(new java.awt.Dimension(153, 17));
        this.add(day3Label, new com.pelvarex.layout.Constraints(197, 993, 228, 757, 1, 1, 1, 1));
        day3Label.setPreferredSize(new java.awt.Dimension(153, 17));
        this.add(day5Label, new com.pelvarex.layout.Constraints(553, 494, 584, 259, 1, 1, 1, 1));
        day5Label.setPreferredSize(new java.awt.Dimension(153, 17));
        this.add(day6Label, new com.pelvarex.layout.Constraints(553, 746, 584, 511, 1, 1, 1, 1));
        day6Label.setPreferredSize(new java.awt.Dimension(153, 17));
        // Each of the seven Nuovo buttons gets its own ButtonListener class, and the class number
        // matches the day index.
        if (newButton0 == null) {
            newButton0 = new StyledButton();
            newButton0.setText("Nuovo");
            newButton0.setPreferredSize(new java.awt.Dimension(153, 25));
            newButton0.addActionListener(new ButtonListener0(this));
        }
        this.add(newButton0, new com.pelvarex.layout.Constraints(506, 248, 551, 13, 1, 1, 1, 1));
        if (newButton1 == null) {
            newButton1 = new StyledButton();
            newButton1.setText("Nuovo");
            newButton1.setPreferredSize(new java.awt.Dimension(153, 25));
            newButton1.addActionListener(new ButtonListener1(this));
        }
        this.add(newButton1, new com.pelvarex.layout.Constraints(506, 494, 551, 259, 1, 1, 1, 1));
        if (newButton2 == null) {
            newButton2 = new StyledButton();
            newButton2.setText("Nuovo");
            newButton2.setPreferredSize(new java.awt.Dimension(153, 25));
            newButton2.addActionListener(new ButtonListener2(this));
        }
        this.add(newButton2, new com.pelvarex.layout.Constraints(506, 746, 551, 511, 1, 1, 1, 1));
        if (newButton3 == null) {
            newButton3 = new StyledButton();
            newButton3.setText("Nuovo");
            newButton3.setPreferredSize(new java.awt.Dimension(153, 25));
            newButton3.addActionListener(new ButtonListener3(this));
        }
        this.add(newButton3, new com.pelvarex.layout.Constraints(506, 993, 551, 757, 1, 1, 1, 1));
        if (newButton4 == null) {
            newButton4 = new StyledButton();
            newButton4.setText("Nuovo");
            newButton4.setPreferredSize(new java.awt.Dimension(153, 25));
            newButton4.addActionListener(new ButtonListener4(this));
        }
        this.add(newButton4, new com.pelvarex.layout.Constraints(862, 248, 908, 13, 1, 1, 1, 1));
        if (newButton5 == null) {
            newButton5 = new StyledButton();
            newButton5.setText("Nuovo");
            newButton5.setPreferredSize(new java.awt.Dimension(153, 25));
            
            newButton5.addActionListener(new ButtonListener5(this));
        }
        this.add(newButton5, new com.pelvarex.layout.Constraints(862, 494, 908, 259, 1, 1, 1, 1));
        if (newButton6 == null) {
            newButton6 = new StyledButton();
            newButton6.setText("Nuovo");
            newButton6.setPreferredSize(new java.awt.Dimension(153, 25));
            newButton6.addActionListener(new ButtonListener6(this));
        }
        this.add(newButton6, new com.pelvarex.layout.Constraints(862, 746, 908, 511, 1, 1, 1, 1));
        // Both week buttons are created hidden with setVisible(false) and share one Constraints
        // value, so they show nothing unless something calls setVisible(true). The forward button
        // uses NewWindowListener and the back button uses ComboSelectionListener.
        if (nextWeekButton == null) {
            nextWeekButton = new StyledButton();
            nextWeekButton.setText("Avanti 7 giorni");
            nextWeekButton.setVisible(false);
            nextWeekButton.setPreferredSize(new java.awt.Dimension(10, 10));
            nextWeekButton.addActionListener(new NewWindowListener(this));
        }
        this.add(nextWeekButton, new com.pelvarex.layout.Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        if (previousWeekButton == null) {
            previousWeekButton = new StyledButton();
            previousWeekButton.setText("Indietro 7 giorni");
            previousWeekButton.setVisible(false);
            previousWeekButton.setPreferredSize(new java.awt.Dimension(10, 10));
            previousWeekButton.addActionListener(new ComboSelectionListener(this));
        }
        this.add(previousWeekButton, new com.pelvarex.layout.Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        
    }
    
   


    /**
     * Rebuilds both arrays from scratch, so calling it again with a new date replaces the whole
     * week in the labels and pickers. The lists keep their old contents until loadAppointments
     * runs again.
     */
    final void fillDates(Date date){
        
        
        
        dates = new Date[7];
        dateTexts = new String[7];
        
        /* Riempiamo l'array con le date dei 7 giorni a partire da quella indicata*/
        
        Date startDate=new Date(date.getTime());
        // The calendar starts at the given instant, including its time of day, in the default time
        // zone. Each add keeps that wall-clock time, so only the day changes from one entry to the
        // next.
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        // The display formatter is created on each call and used only inside this method.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // dates[0] is the caller's Date object itself, not a copy, while the other six entries are
        // new objects returned by getTime.
        dates[0] = date;
        dateTexts[0] = sdf.format(date);
        for (int i = 1; i <= 6; i++) {
            // add carries over into month and year. For example, if the start is the last day of a
            // year, entries 1 to 6 become the first six days of January of the next year.
            c.add(GregorianCalendar.DAY_OF_YEAR, 1);
            dates[i] = c.getTime();
            Date aDate = c.getTime();
            // The Date and the text at index i always describe the same day, because both come
            // from the same calendar state.
            dateTexts[i] = sdf.format(aDate);
        }
        


/**
 * Imposto i due date picker_ in base alle date calcolate
 */

        startDatePicker.setDate(dates[0]);
        // The two pickers show the first and last day of the range; they are set here, not read
        // back.
        endDatePicker.setDate(dates[6]);

        // These lines replace the placeholder text set in initialize.
        day0Label.setText(dateTexts[0]);
        day1Label.setText(dateTexts[1]);
        day2Label.setText(dateTexts[2]);
        day3Label.setText(dateTexts[3]);
        day4Label.setText(dateTexts[4]);
        day5Label.setText(dateTexts[5]);
        day6Label.setText(dateTexts[6]);
        
    }

    
    /**
     * Carica gli appuntamenti di ciascuno dei 7 giorni nella lista corrispondente
     */
    public final void loadAppointments(){
        
        // yyyy-MM-dd is the key format passed to loadAppointmentsOnDate. The dd/MM/yyyy format is used
        // only for display on the labels.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        
        // All seven queries run before any list is changed. If one throws SQLException, none of
        // the lists are updated and they keep what they showed before.
        try {
            // Each call passes one day's yyyy-MM-dd key, so each load makes seven separate queries
            // in order from index 0 to 6.
            Vector appointments0=ForVetUtil.loadAppointmentsOnDate(mainFrame.database,sdf1.format(dates[0]));
            Vector appointments1=ForVetUtil.loadAppointmentsOnDate(mainFrame.database,sdf1.format(dates[1]));
            Vector appointments2=ForVetUtil.loadAppointmentsOnDate(mainFrame.database,sdf1.format(dates[2]));
            Vector appointments3=ForVetUtil.loadAppointmentsOnDate(mainFrame.database,sdf1.format(dates[3]));
            Vector appointments4=ForVetUtil.loadAppointmentsOnDate(mainFrame.database,sdf1.format(dates[4]));
            Vector appointments5=ForVetUtil.loadAppointmentsOnDate(mainFrame.database,sdf1.format(dates[5]));
            Vector appointments6=ForVetUtil.loadAppointmentsOnDate(mainFrame.database,sdf1.format(dates[6]));
            
            
          
            
            day0List.setListData(appointments0);
            day1List.setListData(appointments1);
            day2List.setListData(appointments2);
            day3List.setListData(appointments3);
            day4List.setListData(appointments4);
            day5List.setListData(appointments5);
            day6List.setListData(appointments6);
            
            
            
           } catch (SQLException e) {
            
               // The error message and stack trace go to the user, with the main frame as owner;
               // nothing is retried.
               ForVetUtil.showException(this.mainFrame,e.getMessage(),e.getStackTrace());
               return;
            
            
        }
        
    }
    
    /**
     * Builds a new AppointmentFrame for theDate on every call, giving it the main frame and this
     * panel, and makes it visible.
     */
    protected final void openNewDialog(Date theDate){
        AppointmentFrame ad=new AppointmentFrame(this.mainFrame,theDate,this);
        ad.setVisible(true);
        
    }
    
    /**
     * Works like openNewDialog, but builds the frame from an existing Appointment instead of a
     * date.
     */
    protected final void openAppointmentDialog(Appointment appointment){
        AppointmentFrame ad=new AppointmentFrame(this.mainFrame,appointment,this);
        ad.setVisible(true);
        
    }
    
    
    
}
