package oracle.disco.eul.builder;

/**
 * Asks to delete the EUL of the connected user.
 */
public
class    DeleteEulRequest
implements java.io.Serializable
{
}
