package oracle.disco.eul.builder;

/**
 * A failure of an EUL operation.
 */
public
class    EulException
   extends Exception
{
   /**
    * The message is what the user sees, as the command line prints only getMessage.
    */
   public
   EulException(String message)
   {
      super(message);
   }
}
