package oracle.disco.eul.builder;

/**
 * Asks to connect to a database.
 */
public
class    EulConnectRequest
implements java.io.Serializable
{
   private String   _connectString;

   /**
    * @param connectString "user/password@database"
    */
   public
   EulConnectRequest(String connectString)
   {
      _connectString = connectString;
   }

   /**
    * Returned exactly as given; it is neither split nor checked here.
    */
   public
   String   getConnectString() { return _connectString; }
}
