package oracle.disco.eul.commandline;

/**
 * A command line that cannot be run as given.
 */
public
class    EulCommandLineException
   extends Exception
{
   /**
    * Only the message reaches the user; main prints it and exits with 1.
    */
   public
   EulCommandLineException(String message)
   {
      super(message);
   }
}
