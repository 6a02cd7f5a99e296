/*
 * Groups the invoice summaries of one person and derives rounded money totals from them for one
 * sortable row. Each total method turns every summary's raw total into an AmountFormatter, built
 * with the default rate and the rivalsa rate from the running MainFrame's settings. It adds up one
 * component of those formatters and rounds only the final sum to 2 decimals. roundedTotal combines
 * three of these totals, and compareTo orders rows by summary count or by tax total, according to
 * the mode given at construction.
 */
package sax.prg.forvet.calc;

import java.util.Iterator;
import java.util.Vector;

import sax.prg.forvet.UTIL.AmountFormatter;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;

public final class OrderRow implements Comparable {
	
	private Person product;
	private Vector summaries;
	/**
	 * Chooses the comparison in compareTo: 0 sorts by summary count and 2 by tax total; any other
	 * value makes every row compare equal.
	 */
	private int sortMode;
	
	public OrderRow(Person product, Vector summaries, int sortMode) {
		this.product = product;
		this.summaries = summaries;
		this.sortMode = sortMode;
	}
	
	public final Person getProduct() { return this.product; }
	
	public final int summaryCount() { return this.summaries.size(); }
	
	/**
	 * Reads MainFrame.instance for every item, so the main frame and its settings must exist
	 * before any total is asked for. An empty Vector gives roundTo(0.0, 2). Rounding is applied
	 * once, to the sum, not to each item's part.
	 */
	public final double roundedTaxTotal() {
		double sum = 0.0;
		final Iterator ii = this.summaries.iterator();
		while (ii.hasNext()) {
			final InvoiceSummary item = (InvoiceSummary) ii.next();
			final AmountFormatter af =
					new AmountFormatter(item.total(), ForVetUtil.defaultRate(), MainFrame.instance.getSettings().getRivalsaRate());
			sum = sum + af.getFirstTax();
		}
		return ForVetUtil.roundTo(sum,2);
	}
	
	
	public final double roundedBaseTotal() {
		double sum = 0.0;
		final Iterator ii = this.summaries.iterator();
		while (ii.hasNext()) {
			final InvoiceSummary item = (InvoiceSummary) ii.next();
			final AmountFormatter af =
					new AmountFormatter(item.total(), ForVetUtil.defaultRate(), MainFrame.instance.getSettings().getRivalsaRate());
			sum = sum + af.getNet();
		}
		return ForVetUtil.roundTo(sum,2);
	}
	
	public final double roundedSurchargeTotal() {
		double sum = 0.0;
		final Iterator ii = this.summaries.iterator();
		while (ii.hasNext()) {
			final InvoiceSummary item = (InvoiceSummary) ii.next();
			final AmountFormatter af =
					new AmountFormatter(item.total(), ForVetUtil.defaultRate(), MainFrame.instance.getSettings().getRivalsaRate());
			sum = sum + af.getSecondTax();
		}
		return ForVetUtil.roundTo(sum,2);
	}
	
	public final double roundedDeductionTotal() {
		double sum = 0.0;
		final Iterator ii = this.summaries.iterator();
		while (ii.hasNext()) {
			final InvoiceSummary item = (InvoiceSummary) ii.next();
			final AmountFormatter af =
					new AmountFormatter(item.total(), ForVetUtil.defaultRate(), MainFrame.instance.getSettings().getRivalsaRate());
			sum = sum + af.deductionAmount();
		}
		return ForVetUtil.roundTo(sum,2);
	}
	
	
	/**
	 * Tax, net and surcharge, as the invoices' own totals; the deduction is not added. The extra
	 * rounding of each part is a no-op, since all are already rounded to 2 decimals.
	 */
	public final double roundedTotal() {
		final double sum = ForVetUtil.roundTo(this.roundedTaxTotal(),2) + ForVetUtil.roundTo(this.roundedBaseTotal(),2)
				+ ForVetUtil.roundTo(this.roundedSurchargeTotal(),2);
		return ForVetUtil.roundTo(sum,2);
	}
	
	// Sorts in descending order: by number of summaries (mode 0) or by tax total (mode 2).
	public final int compareTo(Object _other) {
		// Throws ClassCastException if the other object is not an OrderRow. Example in mode 0: 3
		// summaries against 5 gives 1, so this row sorts after the other.
		final OrderRow other = (OrderRow) _other;
		int result = 0;
		switch (this.sortMode) {
		case 0:
			if (this.summaries.size() == other.summaries.size()) result = 0;
			else if (this.summaries.size() > other.summaries.size()) result = -1;
			else if (this.summaries.size() < other.summaries.size()) result = 1;
			break;
		case 2:
			// Each comparison here can call roundedTaxTotal up to six times, and each call
			// rebuilds an AmountFormatter for every summary.
			if (this.roundedTaxTotal() == other.roundedTaxTotal()) result = 0;
			else if (this.roundedTaxTotal() > other.roundedTaxTotal()) result = -1;
			else if (this.roundedTaxTotal() < other.roundedTaxTotal()) result = 1;
			break;
		default: break;
		}
		return result;
	}
	
}
