package oracle.disco.eul.commandline;

/**
 * Loads the command line's messages from the <code>Messages</code> bundle of this package.
 */
public
class    MessageLoader
{
   public static String
   getMessage(String key)
   {
      return java.util.ResourceBundle.getBundle("oracle.disco.eul.commandline.Messages")
         .getString(key);
   }

   /**
    * @param values the texts that fill {0}, {1}... of the message
    */
   public static String
   getMessage(String     key,
              String[]   values)
   {
      // The cast passes the array as the arguments themselves, not as one argument; MessageFormat
      // needs a literal single quote doubled.
      return java.text.MessageFormat.format(getMessage(key), (Object[])values);
   }
}
