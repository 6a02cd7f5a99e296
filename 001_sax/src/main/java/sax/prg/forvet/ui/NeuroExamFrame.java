package sax.prg.forvet.ui;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.table.DocumentTableModel;
import sax.prg.forvet.table.VaccineTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Final, so no subclass can override the JFrame callbacks this frame relies on. The many fields
 * below have package-private access where other classes in sax.prg.forvet.ui may read or set them
 * directly. Narrowing those to private, or renaming them, can break such access at compile time.
 */
public final class NeuroExamFrame extends JFrame {
    /**
     * The explicit "= null" initializers run after the JFrame superclass constructor has returned.
     * Any value stored in one of these fields while that constructor runs would be reset to null.
     * Fields declared without an initializer, from toolButton1 onward, do not have that reset
     * step.
     */
    private JPanel mainPanel = null;
    private JLabel topLabel = null;
    private JPanel headerPanel = null;
    private JLabel headerLabel1 = null;
    private JLabel headerLabel2 = null;
    private JLabel headerLabel3 = null;
    private JLabel headerLabel4 = null;
    private JLabel headerLabel5 = null;
    private JPanel summaryPanel = null;
    private JLabel summaryLabel1 = null;
    private JLabel summaryLabel2 = null;
    private JLabel summaryLabel3 = null;
    private JTabbedPane mainTabs = null;
    private StyledButton mainButton = null;
    /**
     * Package-private and left unassigned here. It stays null until something in this package or
     * this class sets it, so code that uses it must run after that assignment.
     */
    MainFrame mainFrame;
    /**
     * The frame keeps a single Animal reference, which is null until it is assigned.
     */
    private Animal animal;
    private JLabel animalLabel1 = null;
    private JLabel animalLabel2 = null;
    private JLabel animalLabel3 = null;
    private JLabel animalLabel4 = null;
    private JLabel animalLabel5 = null;
    private JLabel animalLabel6 = null;
    private JLabel animalLabel7 = null;
    private JScrollPane mainScroll = null;
    private JPanel firstTabPanel = null;
    private JPanel secondTabPanel = null;
    private JPanel thirdTabPanel = null;
    private JTabbedPane innerTabs = null;
    private JPanel innerPanel1 = null;
    private JPanel innerPanel2 = null;
    private JPanel innerPanel3 = null;
    private StyledButton listButton1 = null;
    private StyledButton listButton2 = null;
    private StyledButton listButton3 = null;
    private SelectableList itemList = null;
    private JScrollPane itemListScroll = null;
    private JLabel notesLabel = null;
    private JScrollPane notesScroll = null;
    private UpperCaseTextArea notesArea = null;
    private JScrollPane secondListScroll = null;
    private SelectableList secondList = null;
    private JLabel dataTitleLabel = null;
    private JPanel dataPanel = null;
    private JLabel dataHeaderLabel = null;
    private JLabel dataLabel1 = null;
    private UpperCaseTextField dataField1 = null;
    private JLabel dataLabel2 = null;
    private UpperCaseTextField dataField2 = null;
    private JLabel dataLabel3 = null;
    private UpperCaseTextField dataField3 = null;
    private JLabel dataLabel4 = null;
    private UpperCaseTextField dataField4 = null;
    private JLabel dataLabel5 = null;
    private UpperCaseTextField dataField5 = null;
    private JLabel dataLabel6 = null;
    private UpperCaseTextField dataField6 = null;
    private JLabel dataLabel7 = null;
    private UpperCaseTextField dataField7 = null;
    private JLabel dataLabel8 = null;
    private UpperCaseTextField dataField8 = null;
    private JLabel dataLabel9 = null;
    private UpperCaseTextField dataField9 = null;
    private JLabel dataLabel10 = null;
    private UpperCaseTextField dataField10 = null;
    private JLabel dataLabel11 = null;
    private UpperCaseTextField dataField11 = null;
    private JLabel dataLabel12 = null;
    private UpperCaseTextField dataField12 = null;
    private JPanel detailPanel = null;
    private JLabel detailLabel1 = null;
    private JLabel detailLabel2 = null;
    private JLabel detailLabel3 = null;
    private JLabel detailLabel4 = null;
    private JLabel detailLabel5 = null;
    private JLabel detailLabel6 = null;
    private JLabel detailLabel7 = null;
    private JLabel detailLabel8 = null;
    private JLabel detailLabel9 = null;
    private JLabel detailLabel10 = null;
    private JLabel detailLabel11 = null;
    private JLabel detailLabel12 = null;
    private JLabel detailLabel13 = null;
    private JPanel buttonPanel = null;
    private StyledButton toolButton1;
    private StyledButton toolButton2;
    private StyledButton toolButton3;
    private StyledButton toolButton4;
    private StyledButton toolButton5;
    private StyledButton toolButton6;
    private SelectCombo selectCombo;
    private StyledButton toolButton7;
    /**
     * Unlike toolButton1 through toolButton7, this button is package-private, so code elsewhere in
     * the package can reach it directly.
     */
    StyledButton toolButton8;
    /**
     * Package-private, so the table can be reached from outside this class within the package. The
     * declared type is the plain JTable, so callers only get JTable members unless they cast.
     */
    JTable mainTable;
    private JScrollPane mainTableScroll;
    private JLabel tableLabel;
    private JPanel listPanel;
    /**
     * Package-private, like the text areas and combos that follow. Each of their scroll panes and
     * labels stays private, so outside code can reach the input component itself but not the
     * container around it.
     */
    SelectableList selectionList;
    private JScrollPane selectionListScroll;
    private JLabel selectionLabel;
    private StyledButton selectionButton;
    /**
     * UpperCaseTextArea and UpperCaseTextField are used for every free-text input in this frame,
     * so all such entries go through the same component types.
     */
    UpperCaseTextArea remarksArea;
    private JScrollPane remarksScroll;
    private JPanel observationPanel;
    UpperCaseTextArea observationArea1;
    private JScrollPane observationScroll1;
    UpperCaseTextArea observationArea2;
    private JScrollPane observationScroll2;
    UpperCaseTextArea observationArea3;
    private JScrollPane observationScroll3;
    UpperCaseTextArea observationArea4;
    private JScrollPane observationScroll4;
    private JLabel observationLabel1;
    private JLabel observationLabel2;
    private JLabel observationLabel3;
    private JLabel observationLabel4;
    private JPanel textPanel;
    UpperCaseTextArea textArea;
    private JScrollPane textScroll;
    private JLabel textLabel;
    private JPanel commentsPanel;
    private StyledButton commentsButton;
    UpperCaseTextArea commentArea1;
    private JScrollPane commentScroll1;
    UpperCaseTextArea commentArea2;
    private JScrollPane commentScroll2;
    UpperCaseTextArea commentArea3;
    private JScrollPane commentScroll3;
    UpperCaseTextArea commentArea4;
    private JScrollPane commentScroll4;
    private JLabel commentLabel1;
    private JLabel commentLabel2;
    private JLabel commentLabel3;
    private JLabel commentLabel4;
    private JPanel commentsGridPanel;
    private JPanel firstExamPanel;
    private StyledButton firstExamButton;
    /**
     * Package-private combos carry the first exam section's selections. There are sixteen combos
     * but only thirteen labels in this group, so the label and combo numbers do not line up
     * one-to-one.
     */
    SelectCombo firstExamCombo1;
    SelectCombo firstExamCombo2;
    SelectCombo firstExamCombo3;
    SelectCombo firstExamCombo4;
    SelectCombo firstExamCombo5;
    SelectCombo firstExamCombo6;
    SelectCombo firstExamCombo7;
    SelectCombo firstExamCombo8;
    SelectCombo firstExamCombo9;
    SelectCombo firstExamCombo10;
    SelectCombo firstExamCombo11;
    SelectCombo firstExamCombo12;
    SelectCombo firstExamCombo13;
    SelectCombo firstExamCombo14;
    SelectCombo firstExamCombo15;
    SelectCombo firstExamCombo16;
    private JLabel firstExamLabel1;
    private JLabel firstExamLabel2;
    private JLabel firstExamLabel3;
    private JLabel firstExamLabel4;
    private JLabel firstExamLabel5;
    private JLabel firstExamLabel6;
    private JLabel firstExamLabel7;
    private JLabel firstExamLabel8;
    private JLabel firstExamLabel9;
    private JLabel firstExamLabel10;
    private JLabel firstExamLabel11;
    private JLabel firstExamLabel12;
    private JLabel firstExamLabel13;
    private JPanel secondExamPanel;
    private StyledButton secondExamButton;
    /**
     * Twenty package-private combos belong to the second exam section, with sixteen labels
     * declared for it.
     */
    SelectCombo secondExamCombo1;
    SelectCombo secondExamCombo2;
    SelectCombo secondExamCombo3;
    SelectCombo secondExamCombo4;
    SelectCombo secondExamCombo5;
    SelectCombo secondExamCombo6;
    SelectCombo secondExamCombo7;
    SelectCombo secondExamCombo8;
    SelectCombo secondExamCombo9;
    SelectCombo secondExamCombo10;
    SelectCombo secondExamCombo11;
    SelectCombo secondExamCombo12;
    SelectCombo secondExamCombo13;
    SelectCombo secondExamCombo14;
    SelectCombo secondExamCombo15;
    SelectCombo secondExamCombo16;
    SelectCombo secondExamCombo17;
    SelectCombo secondExamCombo18;
    SelectCombo secondExamCombo19;
    SelectCombo secondExamCombo20;
    private JLabel secondExamLabel1;
    private JLabel secondExamLabel2;
    private JLabel secondExamLabel3;
    private JLabel secondExamLabel4;
    private JLabel secondExamLabel5;
    private JLabel secondExamLabel6;
    private JLabel secondExamLabel7;
    private JLabel secondExamLabel8;
    private JLabel secondExamLabel9;
    private JLabel secondExamLabel10;
    private JLabel secondExamLabel11;
    private JLabel secondExamLabel12;
    private JLabel secondExamLabel13;
    private JLabel secondExamLabel14;
    private JLabel secondExamLabel15;
    private JLabel secondExamLabel16;
    private JPanel thirdExamPanel;
    private StyledButton thirdExamButton;
    private JLabel thirdExamLabel1;
    private JLabel thirdExamLabel2;
    private JLabel thirdExamLabel3;
    private JLabel thirdExamLabel4;
    private JLabel thirdExamLabel5;
    private JLabel thirdExamLabel6;
    private JLabel thirdExamLabel7;
    private JLabel thirdExamLabel8;
    private JLabel thirdExamLabel9;
    private JLabel thirdExamLabel10;
    private JLabel thirdExamLabel11;
    private JLabel thirdExamLabel12;
    private JLabel thirdExamLabel13;
    private JLabel thirdExamLabel14;
    private JLabel thirdExamLabel15;
    private JLabel thirdExamLabel16;
    private JLabel thirdExamLabel17;
    private JLabel thirdExamLabel18;
    private JLabel thirdExamLabel19;
    private JLabel thirdExamLabel20;
    private JLabel thirdExamLabel21;
    /**
     * Forty-one combos are declared here. Two more labels and a forty-second combo follow
     * separately, so code that walks this group by number has to include thirteenExamCombo42 as
     * well.
     */
    SelectCombo thirdExamCombo1;
    SelectCombo thirdExamCombo2;
    SelectCombo thirdExamCombo3;
    SelectCombo thirdExamCombo4;
    SelectCombo thirdExamCombo5;
    SelectCombo thirdExamCombo6;
    SelectCombo thirdExamCombo7;
    SelectCombo thirdExamCombo8;
    SelectCombo thirdExamCombo9;
    SelectCombo thirdExamCombo10;
    SelectCombo thirdExamCombo11;
    SelectCombo thirdExamCombo12;
    SelectCombo thirdExamCombo13;
    SelectCombo thirdExamCombo14;
    SelectCombo thirdExamCombo15;
    SelectCombo thirdExamCombo16;
    SelectCombo thirdExamCombo17;
    SelectCombo thirdExamCombo18;
    SelectCombo thirdExamCombo19;
    SelectCombo thirdExamCombo20;
    SelectCombo thirdExamCombo21;
    SelectCombo thirdExamCombo22;
    SelectCombo thirdExamCombo23;
    SelectCombo thirdExamCombo24;
    SelectCombo thirdExamCombo25;
    SelectCombo thirdExamCombo26;
    SelectCombo thirdExamCombo27;
    SelectCombo thirdExamCombo28;
    SelectCombo thirdExamCombo29;
    SelectCombo thirdExamCombo30;
    SelectCombo thirdExamCombo31;
    SelectCombo thirdExamCombo32;
    SelectCombo thirdExamCombo33;
    SelectCombo thirdExamCombo34;
    SelectCombo thirdExamCombo35;
    SelectCombo thirdExamCombo36;
    SelectCombo thirdExamCombo37;
    SelectCombo thirdExamCombo38;
    SelectCombo thirdExamCombo39;
    SelectCombo thirdExamCombo40;
    SelectCombo thirdExamCombo41;
    private JLabel thirdExamLabel22;
    private JLabel thirdExamLabel23;
    /**
     * Declared after thirdExamLabel22 and thirdExamLabel23 rather than with the other third-exam
     * combos. It has the same package-private access as they do.
     */
    SelectCombo thirdExamCombo42;
    private JPanel extraPanel;
    private JTabbedPane detailTabs;
    private JPanel detailTabPanel;
    private JLabel reportTitleLabel = null;
    private JScrollPane reportScroll = null;
    private UpperCaseTextArea reportArea = null;
    private UpperCaseTextField reportField = null;
    private JLabel reportLabel1 = null;
    private JLabel reportLabel2 = null;
    private JLabel reportLabel3 = null;
    private JLabel reportLabel4 = null;
    private JLabel reportLabel5 = null;
    private JLabel reportLabel6 = null;
    private JLabel reportLabel7 = null;
    private JLabel reportLabel8 = null;
    private JLabel reportLabel9 = null;
    private JLabel reportLabel10 = null;
    private JScrollPane findingsScroll = null;
    private UpperCaseTextArea findingsArea = null;
    private JLabel findingsLabel1 = null;
    private JLabel findingsLabel2 = null;
    private JLabel findingsLabel3 = null;
    private JLabel findingsLabel4 = null;
    private JLabel findingsLabel5 = null;
    private JLabel findingsLabel6 = null;
    private JLabel findingsLabel7 = null;
    private JLabel findingsLabel8 = null;
    private JLabel findingsLabel9 = null;
    private JLabel findingsLabel10 = null;
    private JLabel findingsLabel11 = null;
    private JLabel findingsLabel12 = null;
    private JLabel findingsLabel13 = null;
    private JLabel findingsLabel14 = null;
    private JLabel findingsLabel15 = null;
    private JLabel findingsLabel16 = null;
    private JLabel findingsLabel17 = null;
    private JLabel findingsLabel18 = null;
    private JLabel findingsLabel19 = null;
    private JLabel findingsLabel20 = null;
    private JLabel findingsLabel21 = null;
    private JLabel findingsLabel22 = null;
    private JLabel findingsLabel23 = null;
    private JLabel findingsLabel24 = null;
    private JLabel findingsLabel25 = null;
    private JLabel findingsLabel26 = null;
    private JLabel findingsLabel27 = null;
    private JLabel findingsLabel28 = null;
    private JLabel findingsLabel29 = null;
    private JLabel findingsLabel30 = null;
    private JLabel findingsLabel31 = null;
    private JLabel findingsLabel32 = null;
    private JLabel findingsLabel33 = null;
    private JLabel findingsLabel34 = null;
    private JLabel findingsLabel35 = null;
    private JLabel findingsLabel36 = null;
    private JLabel findingsLabel37 = null;
    private JLabel findingsLabel38 = null;
    private JLabel findingsLabel39 = null;
    private JLabel findingsLabel40 = null;
    private JLabel findingsLabel41 = null;
    private JLabel findingsLabel42 = null;
    private JLabel findingsLabel43 = null;
    private JLabel findingsLabel44 = null;
    private JLabel findingsLabel45 = null;
    private JLabel findingsLabel46 = null;
    private JLabel findingsLabel47 = null;
    private JScrollPane resultsScroll = null;
    private JLabel resultsTitleLabel = null;
    private SelectableList resultsList = null;
    private JLabel resultsLabel1 = null;
    private JLabel resultsLabel2 = null;
    private JLabel resultsLabel3 = null;
    private JLabel resultsLabel4 = null;
    private JLabel resultsLabel5 = null;
    private JLabel resultsLabel6 = null;
    private JLabel resultsLabel7 = null;
    private JLabel resultsLabel8 = null;
    private JLabel resultsLabel9 = null;
    private JLabel resultsLabel10 = null;
    private JLabel resultsLabel11 = null;
    private JLabel resultsLabel12 = null;
    private JLabel resultsLabel13 = null;
    private JLabel resultsLabel14 = null;
    private JLabel resultsLabel15 = null;
    private JLabel resultsLabel16 = null;
    private JLabel resultsLabel17 = null;
    private JLabel resultsLabel18 = null;
    private JLabel resultsLabel19 = null;
    private JLabel resultsLabel20 = null;
    private JLabel resultsLabel21 = null;
    private JLabel resultsLabel22 = null;
    private JLabel resultsLabel23 = null;
    private JLabel resultsLabel24 = null;
    private JLabel resultsLabel25 = null;
    private JLabel resultsLabel26 = null;
    private JLabel resultsLabel27 = null;
    private JLabel resultsLabel28 = null;
    private JLabel resultsLabel29 = null;
    private JLabel resultsLabel30 = null;
    private JLabel resultsLabel31 = null;
    private JLabel resultsLabel32 = null;
    private JLabel resultsLabel33 = null;
    private JLabel resultsLabel34 = null;
    private JLabel resultsLabel35 = null;
    private JLabel resultsLabel36 = null;
    private JLabel resultsLabel37 = null;
    private JLabel resultsLabel38 = null;
    private JLabel resultsLabel39 = null;
    private JLabel resultsLabel40 = null;
    private JLabel resultsLabel41 = null;
    private JLabel resultsLabel42 = null;
    private JLabel resultsLabel43 = null;
    private JLabel resultsLabel44 = null;
    private JLabel resultsLabel45 = null;
    private JLabel resultsLabel46 = null;
    private JLabel resultsLabel47 = null;
    private JLabel resultsLabel48 = null;
    private JLabel resultsLabel49 = null;
    private JPanel historyPanel = null;
    private JLabel historyLabel = null;
    private JScrollPane historyScroll = null;
    private JTable historyTable = null;
    /**
     * Left null until assigned elsewhere in this class. Code that touches the table model must run
     * after that assignment.
     */
    private DocumentTableModel documentTableModel;
    /**
     * Starts as false, the Java default for an instance boolean, because it has no initializer.
     * Unlike the "= null" fields, it is not reset after the superclass constructor.
     */
    private boolean initialized;
    /**
     * Like documentTableModel, this has no initializer and remains null until it is set.
     */
    private VaccineTableModel vaccineTableModel;
}
