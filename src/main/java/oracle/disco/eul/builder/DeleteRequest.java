package oracle.disco.eul.builder;

/**
 * Asks to delete the given elements from the open EUL.
 */
public
class    DeleteRequest
implements java.io.Serializable
{
   private MetadataElement[]   _elements;

   public
   DeleteRequest(MetadataElement[] elements)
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
