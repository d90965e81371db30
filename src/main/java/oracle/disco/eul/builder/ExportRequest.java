package oracle.disco.eul.builder;

/**
 * Asks to export the given elements of the open EUL.
 */
public
class    ExportRequest
implements java.io.Serializable
{
   private MetadataElement[]   _elements;

   public
   ExportRequest(MetadataElement[] elements)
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
