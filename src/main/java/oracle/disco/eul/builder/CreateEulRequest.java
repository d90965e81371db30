package oracle.disco.eul.builder;

/**
 * Asks to create an EUL, for the connected user or for another user.
 */
public
class    CreateEulRequest
implements java.io.Serializable
{
   /**
    * Both stay null with the no-argument constructor, which means the connected user.
    */
   private String   _schema;
   private String   _password;

   /**
    * Creates the EUL for the connected user.
    */
   public
   CreateEulRequest() { }

   /**
    * Creates the EUL for another user, who owns it.
    * @param schema the user that owns the new EUL
    * @param password that user's password, used to connect as that user
    */
   public
   CreateEulRequest(String   schema,
                    String   password)
   {
      // Neither value is checked here.
      _schema     = schema;
      _password   = password;
   }

   /**
    * Null when the EUL is for the connected user.
    */
   public
   String   getSchema() { return _schema; }

   public
   String   getPassword() { return _password; }
}
