/*
 * A button that shows a chosen date and keeps it in three forms: the Date itself, a yyyy-MM-dd ISO
 * string and a dd/MM/yyyy label. Only setDate, setToFirstDayOfCurrentMonth and
 * setToLastDayOfCurrentMonth fill these fields, and each of them sets dateSet, which callers read
 * through isDateSet. The constructors attach listener objects, and the protected focusNext,
 * focusPrevious, onFocusGained and onFocusLost methods handle focus moves and background colour.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Bottone per date ...
 *
 */
public final class DateButton extends JButton {
  
  /**
   * Cleared to null by setDate(null); otherwise holds the value last stored by one of the three
   * setters.
   */
  private Date date;
  /**
   * Zero-padded yyyy-MM-dd text, cleared to null together with date.
   */
  private String isoDate;
  /**
   * Zero-padded dd/MM/yyyy text that the setters show as the button label.
   */
  private String italianDate;
  /**
   * Becomes true once any setter stores a date, and only setDate(null) resets it.
   */
  private boolean dateSet = false;
  /**
   * Fixed at construction and only reported by isRequired.
   */
  private boolean required = false;
  
  /**
   * Both constructors set a bold 12-point Tahoma font on a white background, but only this one
   * adds an action listener.
   */
  public DateButton() { // Costruttore per impostazione default, non richiesto
    
    super.setFont(new java.awt.Font("Tahoma", 1, 12));
    super.setBackground(java.awt.Color.white);
    
    addActionListener(new DateButtonAction(this));
    addKeyListener(new SKeyAdapter(this)); 
    addMouseListener(new SHoverOutAdapter(this));
    addMouseListener(new SHoverInAdapter(this));
    addFocusListener(new SFocusAdapter(this));

  } // Fine metodo DateButton
  
  public DateButton(boolean required) {
    
    this.required = required;
    super.setFont(new java.awt.Font("Tahoma", 1, 12));
    super.setBackground(java.awt.Color.white);
    
    addKeyListener(new SDateKeyAdapter(this)); 
    addMouseListener(new SDateHoverOutAdapter(this));
    addMouseListener(new SDateHoverInAdapter(this));
    addFocusListener(new SDateFocusAdapter(this));

  } // Fine metodo DateButton
  
  protected final void focusPrevious() {
  	
  		super.transferFocusBackward();  
  	
  }
  
  /**
   * A pale yellow background marks the focused button, and onFocusLost puts white back.
   */
  protected final void onFocusGained() {
  	
    super.setBackground(new Color(252, 252, 198));
  
  }
  
  protected final void onFocusLost() {

  super.setBackground(Color.white);
  super.setRolloverEnabled(true);
  	
  }
  
  protected final void focusNext() {
  	
		super.transferFocus();       
  	
  }
  
  /**
   * Null shows "..." and clears isoDate and dateSet, so isDateSet reports false after
   * clearing.
   */
  public final void setDate(Date date) {
    
    // This call goes through the overridden setText, and because "..." has no hyphen at index 4 it
    // is shown unchanged.
    if(date == null) {
      this.setText("...");
      this.date = null;
      this.isoDate = null;
      this.dateSet = false;
    } else {
    	this.date = date;
      // Both formatters zero-pad, so a four-digit year gives ten characters in each form; they
      // also use the default locale.
      SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      SimpleDateFormat italianDateFormat = new SimpleDateFormat("dd/MM/yyyy");
      this.isoDate = sqlDateFormat.format(date);
      this.italianDate = italianDateFormat.format(date);
      this.dateSet = true;
      // The weekday name here and in the tooltip comes from the default locale and is upper-cased.
      SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
      String day = dayFormat.format(date).toUpperCase();
      System.out.println(day);
      // Calling super.setText skips the override's ISO check, which is not needed because
      // italianDate holds slashes.
      super.setText(italianDate);
      SimpleDateFormat tooltipDateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy");
      super.setToolTipText(tooltipDateFormat.format(date).toUpperCase());
    }
  }
  
  public final boolean isDateSet() {
    return dateSet;
  }
  
  public final Date getDate() {
    return date;
  }
  
  public final String getIsoDate() {
    return isoDate;
  }
  
  @Override
  public final void setText(String text) {
  	
    // Text with a hyphen at index 4 is read as an ISO date and turned into dd/MM/yyyy by
    // ForVetUtil.toItalianDate, but only when its trimmed length is 10. Any other text of that
    // shape leaves the label unchanged, and all remaining text is shown as given.
    if(text.indexOf("-") == 4) {
      if(text.trim().length() == 10) super.setText(ForVetUtil.toItalianDate(text));
    } else super.setText(text);
    
  }
  
  public final boolean isRequired() {
    
    return required;
    
  }
  
  /**
   * Unlike setDate, this builds date at midnight of the day rather than keeping a time of day.
   */
  public final void setToFirstDayOfCurrentMonth() {
    
    // Month and year come from the current time. The month string stays zero-padded, for example
    // "07", in both text forms.
    Date tmpDate = new Date(System.currentTimeMillis());

  SimpleDateFormat mySqlDateFormat = new SimpleDateFormat("MM");
  String month = mySqlDateFormat.format(tmpDate);
  SimpleDateFormat mySqlYearFormat = new SimpleDateFormat("yyyy");
  String year = mySqlYearFormat.format(tmpDate);
  String day = "01";  
  this.isoDate = year + "-" + month + "-" + day;
  this.dateSet = true;
  this.italianDate = day + "/" + month + "/" + year;
  super.setText(italianDate);
  // GregorianCalendar counts months from 0
  this.date = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, 1).getTime();
    
  }
  
  public final void setToLastDayOfCurrentMonth() {
    
    Date tmpDate = new Date(System.currentTimeMillis());

  SimpleDateFormat mySqlDateFormat = new SimpleDateFormat("MM");
  String month = mySqlDateFormat.format(tmpDate);
  SimpleDateFormat mySqlYearFormat = new SimpleDateFormat("yyyy");
  String year = mySqlYearFormat.format(tmpDate);

  // daysInMonth supplies the last day as a string. That string is used as-is in both text forms
  // and is parsed for the Date, where a month of "02" becomes calendar month 1.
  String day = ForVetUtil.daysInMonth(Integer.parseInt(month), Integer.parseInt(year));  
  this.isoDate = year + "-" + month + "-" + day;
  this.dateSet = true;
  this.italianDate = day + "/" + month + "/" + year;
  super.setText(italianDate);
  // GregorianCalendar counts months from 0
  this.date = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day)).getTime();
    
  }

} // Fine classe
