package oracle.disco.eul.builder;

/**
 * Loads the builder's messages from the <code>Messages</code> bundle of this package.
 */
public
class    MessageLoader
{
   public static String
   loadMessage(String key)
   {
      // Throws MissingResourceException when the bundle or the key is absent.
      return java.util.ResourceBundle.getBundle("oracle.disco.eul.builder.Messages")
         .getString(key);
   }
}
