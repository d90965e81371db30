package oracle.disco.eul.builder;

/**
 * <b><code>MetadataElement</code></b> is an element of an EUL named in a request: a
 * <code>PrimaryElement</code> or a <code>SecondaryElement</code>.
 */
public
interface MetadataElement
{
   /**
    * @return the identifier by which the element is known
    */
   String   getIdentifier();

   /**
    * @return the type of the element
    */
   EnumMetadataType   getElementType();

   /**
    * @return true if the identifier is a wildcard
    */
   boolean   getWildcard();
}
