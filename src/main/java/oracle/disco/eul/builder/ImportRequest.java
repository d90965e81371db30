package oracle.disco.eul.builder;

/**
 * Asks to import metadata into the open EUL, from files or from readers.
 */
public
class    ImportRequest
implements java.io.Serializable
{
   /**
    * Exactly one array is set, by whichever constructor ran; after deserialization a reader
    * request carries neither.
    */
   private String[]                   _importFiles;
   /**
    * Readers do not travel with a serialized request.
    */
   private transient java.io.Reader[] _importData;

   /**
    * @param importFiles the names of the files to import
    */
   public
   ImportRequest(String[] importFiles)
   {
      _importFiles = importFiles;
   }

   /**
    * @param importData the readers whose text is imported
    */
   public
   ImportRequest(java.io.Reader[] importData)
   {
      // Null entries are allowed; the import test gets two files from first, null, second.
      _importData = importData;
   }

   public
   String[]   getImportFiles() { return _importFiles; }

   /**
    * @return the readers to import, or null where the request names files
    */
   public
   java.io.Reader[]   getImportData() { return _importData; }
}
