package oracle.disco.eul.builder;

/**
 * <b><code>SecondaryElement</code></b> identifies a secondary or Dimension-like element
 * such as an item.
 * <p>
 */
public
class    SecondaryElement
implements MetadataElement,
           java.io.Serializable
{
   /**
    * Stored as the secondary enum type but exposed through the wider EnumMetadataType.
    */
   private EnumSecondaryElementType _elementType;
   private String                   _identifier;
   /**
    * The parent element this one belongs to; it is kept as passed and may be null.
    */
   private PrimaryElement           _lnkPrimaryElement;
   private boolean                  _wildcard;
   
   /**
    * Package-private no-arg constructor leaves all fields unset, including the parent link.
    */
   SecondaryElement() { }
   
  /**
   * Constructs a new <code>SecondaryElement</code>.
   * @param elementType the element type - one of the
   * <code>EnumSecondaryElementType</code> constants.
   * @param identifier the internal identifier for the element.
   * @param primaryElement the parent or primary element for which this element is
   * a secondary, sub element.
   * @param wildcard whether this element is a wildcard.
   */
   public
   SecondaryElement(EnumSecondaryElementType   elementType,
                    String                     identifier,
                    PrimaryElement             primaryElement,
                    boolean                    wildcard)
   {
      _elementType         = elementType;
      _identifier          = identifier;
      _wildcard            = wildcard;
      _lnkPrimaryElement   = primaryElement;
   }

   /**
    * This method returns the identifier for the secondary element.
    * @return an identifier for the secondary element
    */
   public
   String   getIdentifier() { return _identifier; }

   /**
    * This method returns the type of secondary element it actually represents.
    * @return the <code>EnumSecondaryElementType</code> of this element.
    */
   public
   EnumMetadataType        getElementType()      { return _elementType; }


   /**
    * This method returns the primary element associated when this secondary element was
    * created.
    * @return an <code>oracle.disco.eul.builder.PrimaryElement</code> object
    */
   public
   PrimaryElement   getPrimaryElement() { return _lnkPrimaryElement; }
   
   /**
    * This method indicates if the secondary element uses the "Wildcard" option.
    * @return true if the element uses the "Wildcard" option
    */
   public boolean getWildcard() { return _wildcard; }
}
