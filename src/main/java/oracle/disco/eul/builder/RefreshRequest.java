package oracle.disco.eul.builder;

/**
 * Asks to refresh the given elements of the open EUL from the database.
 */
public
class    RefreshRequest
implements java.io.Serializable
{
   private MetadataElement[]   _elements;

   public
   RefreshRequest(MetadataElement[] elements)
   {
      // The array is kept as given, not copied, and may be null.
      _elements = elements;
   }

   /**
    * @return the elements of the request
    */
   public
   MetadataElement[]   getElements() { return _elements; }
}
