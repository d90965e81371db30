package oracle.disco.eul.commandline;

/**
 * The connection that the command line's requests are run with and hand on.
 */
public
class    EulConnection
{
}
