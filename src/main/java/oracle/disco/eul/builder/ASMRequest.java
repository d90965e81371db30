package oracle.disco.eul.builder;

/**
 * Asks for automated summary management in the open EUL.
 */
public
class    ASMRequest
implements java.io.Serializable
{
}
