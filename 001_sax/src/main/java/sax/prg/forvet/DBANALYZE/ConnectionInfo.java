/*
 * Empty serializable class that saveConnectionInfo writes out on window close.
 */
package sax.prg.forvet.DBANALYZE;

import java.io.Serializable;

public final class ConnectionInfo implements Serializable 
{
}
