import oracle.disco.eul.builder.CreateEulRequest;
import oracle.disco.eul.builder.EnumPrimaryElementType;
import oracle.disco.eul.builder.EulBuilder;
import oracle.disco.eul.builder.ExportRequest;
import oracle.disco.eul.builder.ImportRequest;
import oracle.disco.eul.builder.MetadataElement;
import oracle.disco.eul.builder.PrimaryElement;
import oracle.disco.eul.builder.proxy.JNIDiscovererBuilderProxy;

/**
 * Connects, creates an EUL, imports into it from a Reader, exports one folder and prints the
 * exported text, then disconnects. Each step's line goes to standard output.
 */
public
class    EulBuilderExample
{
   public static void
   main(String[] args)
      throws Exception
   {
      java.io.Writer              log   = new java.io.PrintWriter(System.out);
      JNIDiscovererBuilderProxy   disco = new JNIDiscovererBuilderProxy();
      EulBuilder                  eul;
      java.io.InputStream         exported;

      // The connect string has the form user/password@database that EulConnectRequest describes.
      disco.connect("scott/tiger@orcl", log);
      // With no schema the EUL is created for the connected user, and the returned handle serves
      // every later step.
      eul = disco.createEul(new CreateEulRequest(), log);
      eul.importMetadata(new ImportRequest(new java.io.Reader[] {
         new java.io.StringReader("folder Sales\nfolder Costs\n") }), log);
      // Only the folder Sales is asked for, though the import gave two folders.
      exported = eul.exportMetadata(new ExportRequest(new MetadataElement[] {
         new PrimaryElement(EnumPrimaryElementType.FOLDER, "Sales", false) }), log);
      System.out.print(new String(exported.readAllBytes()));
      disco.disconnect();
   }
}
