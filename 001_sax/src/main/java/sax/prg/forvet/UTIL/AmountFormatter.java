/*
 * Splits a gross amount into two taxes and a net, treating each rate as a percentage already
 * included in the amount. It also formats the figures as text with a decimal comma. The
 * constructor computes every figure once, and the getters and text methods only read the rounded
 * fields.
 */
package sax.prg.forvet.UTIL;

public final class AmountFormatter {

//============================================================ Fields

private double firstTax;
private double secondTax;
private double net;
private double  gross;

//============================================================ Constructors

public AmountFormatter(double grossParam, double tax1, double tax2) {

  gross = grossParam;

  // The first tax is taken out of the gross as gross*r1/(100+r1), then the second is taken the
  // same way from what remains. Example: gross 122, tax1 22, tax2 0 gives firstTax 22, secondTax
  // 0, net 100.
  firstTax = grossParam * tax1 / (tax1 + 100);
  secondTax = (grossParam - firstTax) * tax2 / (tax2 + 100);
  net = grossParam - firstTax - secondTax;

  // net is derived from the unrounded taxes, then all three figures are rounded to 2 decimals
  // separately.
  firstTax = ForVetUtil.roundTo(firstTax, 2);
  secondTax = ForVetUtil.roundTo(secondTax, 2);
  net = ForVetUtil.roundTo(net, 2);

}

//============================================================ Methods

public final double getFirstTax() {
  return firstTax;
}

public final double getNet() {
  return net;
}

public final double getSecondTax() {
  return secondTax;
}

public final double getGross() {
  return gross;
}

public final String firstTaxText() {
  Double myDouble = new Double(firstTax);
  String s = myDouble.toString();
  s = s.replace('.', ',');


  // Double.toString always gives at least one decimal digit, and one digit gets a zero appended.
  // Example: 22.0 becomes '22,0', where the comma sits 2 from the end, and then '22,00'.
  if (s.indexOf(",") != -1) {
    int l = s.length() - s.indexOf(",");
    if (l != 3) {
      s = s + "0";
    }
  }

  return s;
} // end firstTaxText

public final String netText() {
  Double myDouble = new Double(net);
  String s = myDouble.toString();
  s = s.replace('.', ',');

  if (s.indexOf(",") != -1) {
    int l = s.length() - s.indexOf(",");
    if (l != 3) {
      s = s + "0";
    }
  }

  return s;
} // end netText

public final String secondTaxText() {
  Double myDouble = new Double(secondTax);
  String s = myDouble.toString();
  s = s.replace('.', ',');

  if (s.indexOf(",") != -1) {
    int l = s.length() - s.indexOf(",");
    if (l != 3) {
      s = s + "0";
    }
  }
  return s;
} // end secondTaxText

public final String totalText() {
  // Sums the rounded parts and rounds again to 2 decimals, so the total can differ from gross.
  double total = firstTax + net + secondTax;
  total = ForVetUtil.roundTo(total, 2);
  Double myDouble = new Double(total);
  String s = myDouble.toString();
  s = s.replace('.', ',');

  if (s.indexOf(",") != -1) {
    int l = s.length() - s.indexOf(",");
    if (l != 3) {
      s = s + "0";
    }
  }

  return s;
} // end totalText

public final double netPlusSecondTax() {
  double d = net + secondTax;
  // Rounded to 4 decimals, while the other figures use 2.
  d = ForVetUtil.roundTo(d, 4);
  return d;
} // end netPlusSecondTax

public final String netPlusSecondTaxText() {
  double d = net + secondTax;
  d = ForVetUtil.roundTo(d, 4);
  Double myDouble = new Double(d);
  String s = myDouble.toString();
  s = s.replace('.', ',');

  if (s.indexOf(",") != -1) {
    int l = s.length() - s.indexOf(",");
    if (l != 3) {
      s = s + "0";
    }
  }
  return s;
} // end netPlusSecondTaxText

/**
 * Withholding (ritenuta d'acconto) at the configured rate, on the net, as the invoice and quote
 * PDFs compute it.
 */
public final double deductionAmount() {
  // Example: if configuredValue returns 20 and net is 100, the result is 20.0.
  return ForVetUtil.roundTo(net * ForVetUtil.configuredValue() / 100, 2);
} // end deductionAmount

} // end AmountFormatter
