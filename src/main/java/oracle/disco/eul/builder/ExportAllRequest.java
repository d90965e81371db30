package oracle.disco.eul.builder;

/**
 * Asks to export the whole of the open EUL.
 */
public
class    ExportAllRequest
implements java.io.Serializable
{
}
