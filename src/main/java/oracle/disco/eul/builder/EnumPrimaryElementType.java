package oracle.disco.eul.builder;

/**
 * The kinds of <code>PrimaryElement</code>.
 */
public
enum     EnumPrimaryElementType
implements EnumMetadataType
{
   /**
    * Export text writes an element's type in these capitals, as in FOLDER Sales.
    */
   FOLDER, ITEM_CLASS, TABLE
}
