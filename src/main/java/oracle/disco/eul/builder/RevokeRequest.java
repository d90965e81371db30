package oracle.disco.eul.builder;

/**
 * Asks to revoke the grantee's privileges on the given elements.
 */
public
class    RevokeRequest
   extends PrivilegeRequest
{
   public
   RevokeRequest(String              grantee,
                 MetadataElement[]   elements)
   {
      // All state lives in PrivilegeRequest; this type only marks the request as a revoke.
      super(grantee, elements);
   }
}
