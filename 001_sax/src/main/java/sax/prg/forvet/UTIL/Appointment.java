/*
 * Holds a person, an animal and a vaccination together as one value. getColumn returns the animal,
 * and getPerson returns the person stored in the field named table. The constructor parameters map
 * as nameParam to the person, typeParam to the animal and ageParam to the vaccination.
 */
package sax.prg.forvet.UTIL;

public final class Appointment {

//============================================================ Fields

private sax.prg.forvet.model.Person table;
private sax.prg.forvet.model.Animal animal;
private sax.prg.forvet.model.Vaccination vaccination;

//============================================================ Constructors

public Appointment(sax.prg.forvet.model.Person nameParam,
                   sax.prg.forvet.model.Animal typeParam,
                   sax.prg.forvet.model.Vaccination ageParam) {
  table = nameParam;
  animal = typeParam;
  vaccination = ageParam;
}

//============================================================ Methods

public final sax.prg.forvet.model.Animal getColumn() {
  return animal;
}

public final sax.prg.forvet.model.Person getPerson() {
  return table;
}

public final sax.prg.forvet.model.Vaccination getVaccination() {
  return vaccination;
}

} // end Appointment
