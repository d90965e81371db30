package oracle.disco.eul.builder;

/**
 * Asks to grant the grantee privileges on the given elements.
 */
public
class    GrantRequest
   extends PrivilegeRequest
{
   public
   GrantRequest(String              grantee,
                MetadataElement[]   elements)
   {
      // All state lives in PrivilegeRequest; this type only marks the request as a grant.
      super(grantee, elements);
   }
}
