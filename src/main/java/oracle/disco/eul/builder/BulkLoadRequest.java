package oracle.disco.eul.builder;

/**
 * Asks to bulk load the given elements into the open EUL.
 */
public
class    BulkLoadRequest
implements java.io.Serializable
{
   private MetadataElement[]   _elements;

   public
   BulkLoadRequest(MetadataElement[] elements)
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
