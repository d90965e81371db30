package oracle.disco.eul.builder;

/**
 * The kinds of <code>SecondaryElement</code>.
 */
public
enum     EnumSecondaryElementType
implements EnumMetadataType
{
   /**
    * An ITEM element is built with the PrimaryElement of its folder.
    */
   ITEM
}
