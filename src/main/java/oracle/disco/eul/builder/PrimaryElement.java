package oracle.disco.eul.builder;

/**
 * <b><code>PrimaryElement</code></b> identifies a primary or Fact-like element
 * such as a folder, item class, or item.
 * <p>
 */
public
class    PrimaryElement
implements MetadataElement,
           java.io.Serializable
{
   /**
    * Stored as the concrete primary enum type, but getElementType returns it through the wider
    * EnumMetadataType.
    */
   private EnumPrimaryElementType   _elementType;
   private String                   _identifier;
   /**
    * Flags the identifier as a wildcard rather than a single named element.
    */
   private boolean                  _wildcard;

   /**
    * Package-private no-arg constructor leaves every field unset: type and identifier null,
    * wildcard false.
    */
   PrimaryElement() { }

   /**
    * Constructs a valid <code>PrimaryElement</code>.
    * <p>
    * @param elementType the element type - one of the
    * <code>EnumPrimaryElementType</code> constants.
    * @param identifier a <code>String</code> containing the identifier
    * by which the element is known.
    * @param wildcard whether this element is a wildcard.
    */
   public
   PrimaryElement(EnumPrimaryElementType   elementType,
                  String                   identifier,
                  boolean                  wildcard)
   {
      _elementType   = elementType;
      _identifier    = identifier;
      _wildcard      = wildcard;
   }


   /**
    * This method returns the internal identifier for the element such as a table name, schema and table name,
    * or folder name
    * @return an identifier for the primary element
    */

   public
   String   getIdentifier() { return _identifier; }
   
   /**
    * Returns the flag given at construction; nothing in this class changes it afterwards.
    */
   public boolean getWildcard() { return _wildcard; }

   /**
    * This method returns the type of primary element it actually represents.
    * @return the <code>EnumPrimaryElementType</code> of this element.
    */
   public
   EnumMetadataType   getElementType() { return _elementType; }

}
