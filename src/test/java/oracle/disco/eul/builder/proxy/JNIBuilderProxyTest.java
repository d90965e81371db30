/*
 * Tests the proxy classes end to end through EulBuilder. Each test connects, creates an EUL and
 * runs one kind of job. It then checks the text logged to a StringWriter, any returned streams,
 * and the exceptions thrown.
 */
package oracle.disco.eul.builder.proxy;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.disco.eul.builder.*;
import org.junit.Test;

/**
 * The builder jobs, through the proxies and EulBuilder, on the stand-in for dcjni51. The
 * stand-in keeps its EULs for the whole process, so each test works as a user of its own.
 */
public class JNIBuilderProxyTest
{
   /**
    * JUnit 4 builds a new instance of the test class for each test method, so each test gets its
    * own proxy and connection.
    */
   private final JNIDiscovererBuilderProxy   _disco = new JNIDiscovererBuilderProxy();

   /**
    * Connects as the given user with no log Writer and creates that user's own EUL, which takes
    * the user's name.
    */
   private EulBuilder
   open(String user)
      throws Exception
   {
      _disco.connect(user + "/pw@db", null);
      return _disco.createEul(new CreateEulRequest(), null);
   }

   /**
    * Decodes with the platform's default charset; the exported texts in these tests are plain
    * ASCII.
    */
   private static String
   read(InputStream in)
      throws IOException
   {
      return new String(in.readAllBytes());
   }

   @Test
   public void createEulForAnotherSchemaReconnectsAsThatSchema()
      throws Exception
   {
      StringWriter   out = new StringWriter();

      _disco.connect("admin/pw@sales_db", out);
      // The test is connected as admin but creates the EUL for sales. The expected log shows the
      // EUL being created, then a reconnect as sales, then the EUL being opened, which is why the
      // current EUL name is sales afterwards.
      EulBuilder eul = _disco.createEul(new CreateEulRequest("sales", "secret"), out);

      assertEquals("sales", eul.getName());
      assertEquals("sales", _disco.getCurrentEulName());
      assertEquals("Connected as admin to sales_db\nCreated EUL sales\n"
                   + "Connected as sales to sales_db\nOpened EUL sales\n", out.toString());
   }

   @Test
   public void createListDeleteAndOpenTheConnectedUsersEul()
      throws Exception
   {
      EulBuilder eul = open("owner");

      assertEquals("owner", eul.getName());
      assertEquals("owner", _disco.getCurrentEulName());
      assertTrue(Arrays.asList(_disco.getEulList()).contains("owner"));
      _disco.deleteEul(new DeleteEulRequest(), null);
      assertFalse(Arrays.asList(_disco.getEulList()).contains("owner"));
      // Once deleted, the EUL can no longer be opened by name.
      assertThrows(EulNestedException.class, () -> _disco.getEul("owner", false, null));
   }

   @Test
   public void importFromReadersCopiesEachToItsOwnFileAndClosesIt()
      throws Exception
   {
      EulBuilder     eul = open("importer");
      StringWriter   out = new StringWriter();
      Reader         first = new StringReader("one\ntwo\nthree");
      Reader         second = new StringReader("four\r\nfive\n");

      // The null entry is skipped. The text one\ntwo\nthree counts 3 lines with no final newline,
      // and four\r\nfive\n counts 2, so CRLF counts once and a trailing newline adds no empty
      // line.
      eul.importMetadata(new ImportRequest(new Reader[] { first, null, second }), out);

      // Reduces the log to its two file names. If the log line does not match, the whole log is
      // split on spaces instead, and the length check fails.
      String[] files = out.toString()
         .replaceAll("^Imported into EUL importer: (\\S+\\.eex) \\(3 lines\\), "
                     + "(\\S+\\.eex) \\(2 lines\\)\n$", "$1 $2").split(" ");
      assertEquals(2, files.length);
      assertNotEquals(files[0], files[1]);
      // A closed StringReader throws IOException on read, so these two checks prove the import
      // closed both readers.
      assertThrows(IOException.class, first::read);
      assertThrows(IOException.class, second::read);
   }

   @Test
   public void importFromAFailingReaderGivesErrorImporting()
      throws Exception
   {
      EulBuilder   eul = open("failing_importer");
      Reader       closed = new StringReader("x");

      // Closing the reader first makes the import's read fail.
      closed.close();
      EulNestedException e = assertThrows(EulNestedException.class,
         () -> eul.importMetadata(new ImportRequest(new Reader[] { closed }), null));
      assertEquals(MessageLoader.loadMessage("ErrorImporting"), e.getMessage());
      assertTrue(e.getCause() instanceof IOException);
   }

   @Test
   public void exportWritesTheFileAndReturnsTheSameText()
      throws Exception
   {
      EulBuilder   eul = open("exporter");
      File         file = File.createTempFile("export", ".eex");
      PrimaryElement folder = new PrimaryElement(EnumPrimaryElementType.FOLDER, "Sales", false);
      // The item names its folder as parent; the export writes one line per element, giving its
      // type and then its identifier.
      MetadataElement[] elements = {
         folder, new SecondaryElement(EnumSecondaryElementType.ITEM, "Amount", folder, false) };

      file.deleteOnExit();
      String text = read(eul.exportMetadata(new ExportRequest(elements), file.getPath(), null));

      assertEquals("FOLDER Sales\nITEM Amount\n", text);
      assertEquals(text, Files.readString(file.toPath()));
      assertEquals("exporter\n", read(eul.exportAllMetadata(new ExportAllRequest(), null)));
   }

   @Test
   public void grantAndRevokeReachTheNativeLayerAsSuch()
      throws Exception
   {
      EulBuilder          eul = open("granter");
      StringWriter        out = new StringWriter();
      MetadataElement[]   elements = {
         new PrimaryElement(EnumPrimaryElementType.FOLDER, "Sales", false) };

      // Grant and revoke produce different log wording, which shows each request type reaches its
      // own operation.
      eul.grantPrivileges(new GrantRequest("jones", elements), out);
      eul.revokePrivileges(new RevokeRequest("jones", elements), out);
      assertEquals("Granted to jones in EUL granter: FOLDER Sales\n"
                   + "Revoked from jones in EUL granter: FOLDER Sales\n", out.toString());
   }
}
