/*
 * Holds one animal record of table anagraanimale and reads and writes it through a JDBC connection
 * kept in the object. A record is filled either from a ResultSet row the caller has already
 * positioned or from a lookup by animal code. Both paths copy the same columns and then build the
 * owner Person from the owner code. insert assigns a new animal code and writes every column.
 * update rewrites the descriptive columns of the row matched by both animal code and owner code.
 * cancel stamps that same row with the current date rather than removing it. Setters change only
 * the in-memory fields; nothing reaches the database until insert or update runs.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class Animal extends AbstractEntity implements Serializable {

    /**
     * animalCode together with ownerCode forms the match used by update and cancel, while the
     * lookup constructor matches on animalCode alone.
     */
    private int animalCode;
    private int ownerCode;
    private String name;
    private String sex;
    private String species;
    private String colour;
    private String proportions;
    private String tattoo;
    /**
     * The birth date is kept as text and written back with setString, so no date parsing or
     * validation happens in this class.
     */
    private String birthDate;
    /**
     * weight and age come from getDouble and getInt, which yield 0 for an SQL NULL, so a missing
     * value is written back as 0 by the next update.
     */
    private double weight;
    private int age;
    private String breed;
    private String size;
    private String morphology;
    private String microchip;
    private String photo;
    private String notes;
    /**
     * sterilized and deceased are free text; toString tests only whether deceased is null, so any
     * non-null value, even an empty string, adds the deceased marker to the label.
     */
    private String sterilized;
    private String deceased;
    /**
     * Every SQL method uses this connection, so it must still be open whenever insert, update or
     * cancel is called; the class never closes it.
     */
    private Connection connection;
    /**
     * Only the two loading constructors set the owner; it stays null after Animal(Connection) and
     * after a lookup that finds no row.
     */
    private Person person;

    /**
     * Reads the row the cursor is on now without calling next, so the caller must have advanced rs
     * first; a missing column name makes the matching getter throw SQLException.
     */
    public Animal(Connection con, ResultSet rs) throws SQLException {
        this.connection = con;
        this.animalCode = rs.getInt("cod_animale");
        this.ownerCode = rs.getInt("cod_persona");
        this.name = rs.getString("nome_animale");
        this.sex = rs.getString("sesso_animale");
        this.species = rs.getString("specie_animale");
        this.colour = rs.getString("colore_animale");
        this.proportions = rs.getString("proporzioni_animale");
        this.tattoo = rs.getString("tatuaggio_animale");
        this.birthDate = rs.getString("datanascita_animale");
        this.weight = rs.getDouble("peso_animale");
        this.age = rs.getInt("eta_animale");
        this.breed = rs.getString("razza_animale");
        this.size = rs.getString("taglia_animale");
        this.morphology = rs.getString("morfologia_animale");
        this.microchip = rs.getString("microchip_animale");
        this.photo = rs.getString("foto_animale");
        this.notes = rs.getString("note_animale");
        this.sterilized = rs.getString("sterilizzato");
        this.deceased = rs.getString("deceduto");
        rs.getString("annullato");
        // The owner is built right after ownerCode is read, from the same connection, so it
        // follows the owner column of this row.
        person = new Person(con, ownerCode);
    }

    /**
     * Starts an empty animal whose fields are 0 or null until setters fill them, typically before
     * insert.
     */
    public Animal(Connection con) {
        connection = con;
    }

    /**
     * Looks the animal up by code alone; when no row matches, every field keeps its default (0 or
     * null), person stays null and no exception is raised.
     */
    public Animal(Connection con, int animalKey) throws SQLException {
        connection = con;
        PreparedStatement stmt = con.prepareStatement("select * from anagraanimale where cod_animale=?");
        stmt.setInt(1, animalKey);
        ResultSet rs = stmt.executeQuery();
        // Only the first returned row is copied; any further rows are ignored.
        if (rs.next()) {
            animalCode = rs.getInt("cod_animale");
            ownerCode = rs.getInt("cod_persona");
            this.name = rs.getString("nome_animale");
            this.sex = rs.getString("sesso_animale");
            this.species = rs.getString("specie_animale");
            this.colour = rs.getString("colore_animale");
            this.proportions = rs.getString("proporzioni_animale");
            this.tattoo = rs.getString("tatuaggio_animale");
            this.birthDate = rs.getString("datanascita_animale");
            this.weight = rs.getDouble("peso_animale");
            this.age = rs.getInt("eta_animale");
            this.breed = rs.getString("razza_animale");
            this.size = rs.getString("taglia_animale");
            this.morphology = rs.getString("morfologia_animale");
            this.microchip = rs.getString("microchip_animale");
            this.photo = rs.getString("foto_animale");
            this.notes = rs.getString("note_animale");
            this.sterilized = rs.getString("sterilizzato");
            this.deceased = rs.getString("deceduto");
            rs.getString("annullato");
            person = new Person(con, ownerCode);
        }
        // The result set and statement are closed here, while the connection stays open because
        // the caller owns it.
        rs.close();
        stmt.close();
    }

    /**
     * animalCode is overwritten with the value from ForVetUtil.nextNumber before the row is
     * written, so a code set earlier is replaced and getAnimalCode returns the new one afterwards;
     * the annullato column is not written and person is not refreshed.
     */
    public final void insert() throws SQLException {
        this.animalCode = ForVetUtil.nextNumber("anagraanimale", "cod_animale", connection);
        PreparedStatement stmt = this.connection.prepareStatement("insert into anagraanimale (cod_animale,cod_persona,nome_animale,sesso_animale,specie_animale,"
                + "colore_animale,proporzioni_animale,tatuaggio_animale,datanascita_animale,peso_animale,eta_animale,"
                + "razza_animale,taglia_animale,morfologia_animale,microchip_animale,foto_animale,note_animale,"
                + "sterilizzato,deceduto) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Parameter indexes follow the column list order; adding a column means changing the list,
        // the placeholder count and every later index together.
        stmt.setInt(1, animalCode);
        stmt.setInt(2, ownerCode);
        stmt.setString(3, name);
        stmt.setString(4, sex);
        stmt.setString(5, species);
        stmt.setString(6, colour);
        stmt.setString(7, proportions);
        stmt.setString(8, tattoo);
        stmt.setString(9, birthDate);
        stmt.setDouble(10, weight);
        stmt.setInt(11, age);
        stmt.setString(12, breed);
        stmt.setString(13, size);
        stmt.setString(14, morphology);
        stmt.setString(15, microchip);
        stmt.setString(16, photo);
        stmt.setString(17, notes);
        stmt.setString(18, sterilized);
        stmt.setString(19, deceased);
        stmt.execute();
        stmt.close();
    }

    /**
     * Marks the record as cancelled by writing a date into annullato; the row stays in the table,
     * and if ownerCode was changed in memory no row matches and nothing is stamped.
     */
    public final void cancel() throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("update anagraanimale set annullato=? where cod_animale=? and cod_persona=?");
        // The date comes from the current clock at call time, truncated to a date by java.sql.Date
        // in the JVM's default time zone.
        stmt.setDate(1, new java.sql.Date(System.currentTimeMillis()));
        stmt.setInt(2, animalCode);
        stmt.setInt(3, ownerCode);
        stmt.execute();
        stmt.close();
    }

    /**
     * cod_animale and cod_persona appear only in the WHERE clause, so update never changes them;
     * after setOwnerCode(13) on an animal of owner 12 the statement looks for owner 13 and leaves
     * the stored row unchanged.
     */
    public final void update() throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("update anagraanimale set nome_animale=?,sesso_animale=?,specie_animale=?,colore_animale=?,proporzioni_animale=?,"
                + "tatuaggio_animale=?,datanascita_animale=?,peso_animale=?,eta_animale=?,razza_animale=?,taglia_animale=?,morfologia_animale=?,microchip_animale=?,"
                + "foto_animale=?,note_animale=?,sterilizzato=?,deceduto=? "
                + "where cod_animale=? and cod_persona=?");
        stmt.setString(1, this.name);
        stmt.setString(2, this.sex);
        stmt.setString(3, this.species);
        stmt.setString(4, this.colour);
        stmt.setString(5, this.proportions);
        stmt.setString(6, this.tattoo);
        stmt.setString(7, this.birthDate);
        stmt.setDouble(8, this.weight);
        stmt.setInt(9, this.age);
        stmt.setString(10, this.breed);
        stmt.setString(11, this.size);
        stmt.setString(12, this.morphology);
        stmt.setString(13, this.microchip);
        stmt.setString(14, this.photo);
        stmt.setString(15, this.notes);
        stmt.setString(16, this.sterilized);
        stmt.setString(17, this.deceased);
        // The two key values take the last indexes, 18 and 19, after the 17 descriptive values.
        stmt.setInt(18, this.animalCode);
        stmt.setInt(19, this.ownerCode);
        stmt.execute();
        stmt.close();
    }

    /**
     * @return the microchip
     */
    public final String getMicrochip() {
        return microchip;
    }

    /**
     * @param microchip the microchip to set
     */
    public final void setMicrochip(String microchip) {
        this.microchip = microchip;
    }

    /**
     * @return the animalCode
     */
    public final int getAnimalCode() {
        return animalCode;
    }

    /**
     * @param animalCode the animalCode to set
     */
    public final void setAnimalCode(int animalCode) {
        this.animalCode = animalCode;
    }

    /**
     * @return the ownerCode
     */
    public final int getOwnerCode() {
        return ownerCode;
    }

    /**
     * @param ownerCode the ownerCode to set
     */
    public final void setOwnerCode(int ownerCode) {
        // Changes the key used by update and cancel but does not rebuild person, so getPerson
        // still returns the owner loaded earlier.
        this.ownerCode = ownerCode;
    }

    /**
     * @return the birthDate
     */
    public final String getBirthDate() {
        return birthDate;
    }

    /**
     * @param birthDate the birthDate to set
     */
    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * @return the photo
     */
    public final String getPhoto() {
        return photo;
    }

    /**
     * @param photo the photo to set
     */
    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * @return the morphology
     */
    public final String getMorphology() {
        return morphology;
    }

    /**
     * @param morphology the morphology to set
     */
    public final void setMorphology(String morphology) {
        this.morphology = morphology;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @return the notes
     */
    public final String getNotes() {
        return notes;
    }

    /**
     * @param notes the notes to set
     */
    public final void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the weight
     */
    public final double getWeight() {
        return weight;
    }

    /**
     * @param weight the weight to set
     */
    public final void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * @return the proportions
     */
    public final String getProportions() {
        return proportions;
    }

    /**
     * @param proportions the proportions to set
     */
    public final void setProportions(String proportions) {
        this.proportions = proportions;
    }

    /**
     * @return the breed
     */
    public final String getBreed() {
        return breed;
    }

    /**
     * @param breed the breed to set
     */
    public final void setBreed(String breed) {
        this.breed = breed;
    }

    /**
     * @return the sex
     */
    public final String getSex() {
        return sex;
    }

    /**
     * @param sex the sex to set
     */
    public final void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * @return the species
     */
    public final String getSpecies() {
        return species;
    }

    /**
     * @param species the species to set
     */
    public final void setSpecies(String species) {
        this.species = species;
    }

    /**
     * @return the size
     */
    public final String getSize() {
        return size;
    }

    /**
     * @param size the size to set
     */
    public final void setSize(String size) {
        this.size = size;
    }

    /**
     * @return the tattoo
     */
    public final String getTattoo() {
        return tattoo;
    }

    /**
     * @param tattoo the tattoo to set
     */
    public final void setTattoo(String tattoo) {
        this.tattoo = tattoo;
    }

    /**
     * @return the sterilized
     */
    public final String getSterilized() {
        return sterilized;
    }

    /**
     * @param sterilized the sterilized to set
     */
    public final void setSterilized(String sterilized) {
        this.sterilized = sterilized;
    }

    @Override
    public final String toString() {
        // Example: name "Rex", species "Dog", deceased null gives "Rex  -  Dog"; only when both
        // are null is the label empty, and if just one is null string concatenation prints "null"
        // in its place.
        if (this.name == null && this.species == null) {
            return "";
        }
        // Any non-null deceased value gives "Rex  -  Dog (DECEDUTO)" for the example above.
        if (this.deceased == null) {
            return this.name + "  -  " + this.species;
        }
        return this.name + "  -  " + this.species + " (DECEDUTO)";
    }

    /**
     * @return the colour
     */
    public final String getColour() {
        return colour;
    }

    /**
     * @param colour the colour to set
     */
    public final void setColour(String colour) {
        this.colour = colour;
    }

    /**
     * @return the microchip
     */
    public final String getMicrochipCode() {
        // Returns the same field as getMicrochip.
        return microchip;
    }

    /**
     * @return the deceased
     */
    public final String getDeceased() {
        return deceased;
    }

    /**
     * @param deceased the deceased to set
     */
    public final void setDeceased(String deceased) {
        this.deceased = deceased;
    }

    /**
     * @return the person
     */
    public final Person getPerson() {
        // Returns null when the animal was not loaded through a constructor that builds the owner.
        return person;
    }

    /**
     * compare animals
     *
     * @param o animal
     * @return true if animal code and owner code are the same
     */
    public final boolean isSameAnimal(Animal o) {
        // Compares only the two codes and ignores every other field, so 5/12 against 5/12 is true
        // and 5/12 against 5/13 is false; passing null throws NullPointerException when its fields
        // are read.
        if (this.animalCode == o.animalCode && this.ownerCode == o.ownerCode) {
            return true;
        }
        return false;
    }
}
