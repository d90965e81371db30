package oracle.disco.eul.builder;

/**
 * Asks what in the open EUL depends on the given elements.
 */
public
class    ImpactAnalysisRequest
implements java.io.Serializable
{
   private MetadataElement[]   _elements;

   public
   ImpactAnalysisRequest(MetadataElement[] elements)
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
