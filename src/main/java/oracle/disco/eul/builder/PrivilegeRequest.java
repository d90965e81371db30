package oracle.disco.eul.builder;

/**
 * Names a grantee and the elements of the open EUL whose privileges are granted or revoked.
 */
public
class    PrivilegeRequest
implements java.io.Serializable
{
   /**
    * Kept as given, neither checked nor copied.
    */
   private String              _grantee;
   private MetadataElement[]   _elements;

   /**
    * A bare PrivilegeRequest can be built, but the peer takes only GrantRequest or RevokeRequest.
    */
   public
   PrivilegeRequest(String              grantee,
                    MetadataElement[]   elements)
   {
      _grantee    = grantee;
      _elements   = elements;
   }

   /**
    * @return the user or role that is granted or revoked the privileges
    */
   public
   String   getGrantee() { return _grantee; }

   /**
    * @return the elements of the request
    */
   public
   MetadataElement[]   getElements() { return _elements; }
}
