package sax.prg.forvet.model;

/**Abstract entity model.
 * Base class for data model classes.
 */

public abstract class AbstractEntity {}
