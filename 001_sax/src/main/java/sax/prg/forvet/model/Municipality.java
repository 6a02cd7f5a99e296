/*
 * Holds one municipality from table comuni_cf, found by name and province or built from a row: its
 * code, postal code, name and province. It is only read and displayed; nothing is written back.
 */
package sax.prg.forvet.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class Municipality extends AbstractEntity {

    private String municipalityCode, postalCode, name, province;

    // COSTRUTTORI
    public Municipality(final Connection connection,
			final String municipalityName,
			final String municipalityProvince)
	throws SQLException {
	PreparedStatement pst =
	    connection.
	    prepareStatement("select * from comuni_cf where denominazione=? and provincia=?");
	pst.setString(1, municipalityName);
	pst.setString(2, municipalityProvince);
	ResultSet res = pst.executeQuery();
	// Each matching row overwrites the fields, so the last match wins; with no match all four
	// fields stay null and toString gives "null (null)".
	while (res.next()) {
	    this.name = municipalityName;
	    this.province = municipalityProvince;
	    this.municipalityCode = res.getString("codComune");
	    res.getString("sigla");
	    this.postalCode = res.getString("cap");
	}
	res.close();
	pst.close();
    }

    /**
     * Reads the row the caller has already positioned.
     */
    public Municipality(final Connection connection, final ResultSet municipalityRow)
	throws SQLException {
	this.name = municipalityRow.getString("denominazione");
	this.province = municipalityRow.getString("provincia");
	this.municipalityCode = municipalityRow.getString("codComune");
	municipalityRow.getString("sigla");
	this.postalCode = municipalityRow.getString("cap");
    }

    // GETTERS & SETTERS
    public final String getPostalCode() {
	return this.postalCode;
    }

    public final String getMunicipalityCode() {
	return this.municipalityCode;
    }

    public final String getName() {
	return this.name;
    }

    public final String getProvince() {
	return this.province;
    }

    @Override
    public final String toString() {
	// For example, name "X" and province "Y" give "X (Y)".
	return this.name + " (" + this.province + ")";
    }

}
