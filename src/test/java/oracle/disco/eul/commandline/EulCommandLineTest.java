/*
 * Tests EulCommandFileRequest both through EulCommandLine.main and directly. The file helper
 * writes a temporary command file in a chosen charset, and args runs one UTF-8 file and returns
 * the arguments it splits into. The tests check ordering, splitting rules, encoding and error
 * messages.
 */
package oracle.disco.eul.commandline;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The -cmdfile job: its start, the splitting of command files and its errors.
 */
public class EulCommandLineTest
{
   /**
    * With UTF_16, getBytes writes a big-endian byte order mark first, so the file only reads back
    * correctly when the encoding option is honoured.
    */
   private static String
   file(String text, Charset charset)
      throws Exception
   {
      File   file = File.createTempFile("cmds", ".txt");

      file.deleteOnExit();
      Files.write(file.toPath(), text.getBytes(charset));
      return file.getPath();
   }

   private static String[]
   args(String text)
      throws Exception
   {
      // Skips consumeArg and validate by adding the file directly.
      EulCommandFileRequest   req = new EulCommandFileRequest();

      req.addCommandFile(file(text, StandardCharsets.UTF_8));
      req.execute(new EulConnection());
      return req.getArgs();
   }

   @Test
   public void mainPrintsTheArgumentsOfTheCommandFilesInOrder()
      throws Exception
   {
      String                  first = file("-connect scott/tiger@db\n-export out.eex\n",
                                           StandardCharsets.UTF_8);
      String                  second = file("-folder Sales\n-log run.log\n",
                                            StandardCharsets.UTF_8);
      ByteArrayOutputStream   out = new ByteArrayOutputStream();
      PrintStream             stdout = System.out;

      // Captures what main prints; restoring System.out in finally keeps a failed run from leaving
      // it redirected for later tests.
      System.setOut(new PrintStream(out, true));
      try {
         EulCommandLine.main(new String[] { "-cmdfile", first, "-cmdfile", second });
      } finally {
         System.setOut(stdout);
      }
      // println ends every line, hence the trailing empty element, which adds a final separator.
      assertEquals(String.join(System.lineSeparator(), "-connect", "scott/tiger@db", "-export",
                               "out.eex", "-folder", "Sales", "-log", "run.log", ""),
                   out.toString());
   }

   @Test
   public void splittingRules()
      throws Exception
   {
      // Any whitespace, including tab and CRLF, separates arguments, and quotes group four five
      // into one. A backslash-quote gives a quote, while backslashes not before a quote stay, so
      // a\\b is kept. Four backslashes before a quote become two and the quote opens a group,
      // giving c\\d e. An empty pair of quotes is an empty argument, and a doubled quote inside
      // quotes gives one quote, producing x"y.
      assertArrayEquals(new String[] { "one", "two", "three", "four five", "six\"seven",
                                       "a\\\\b", "c\\\\d e", "", "x\"y" },
         args("one  two\tthree\r\n"
              + "\"four five\" six\\\"seven a\\\\b c\\\\\\\\\"d e\" \"\" \"x\"\"y"));
   }

   @Test
   public void characterSetEncodingIsHonoured()
      throws Exception
   {
      EulCommandFileRequest   req = new EulCommandFileRequest();

      req.consumeArg(new EulCommandLineArgument("-character_set_encoding", "UTF-16"));
      req.consumeArg(new EulCommandLineArgument(
         "-cmdfile", file("caf\u00e9 \u00fcber", StandardCharsets.UTF_16)));
      req.execute(new EulConnection());
      assertArrayEquals(new String[] { "caf\u00e9", "\u00fcber" }, req.getArgs());
   }

   @Test
   public void errors()
      throws Exception
   {
      EulCommandFileRequest   req = new EulCommandFileRequest();
      String                  missing = new File("no_such_dir", "cmds.txt").getPath();

      // With no command file added, validate refuses with the NoCommandFile message.
      EulCommandLineException e = assertThrows(EulCommandLineException.class, req::validate);
      assertEquals(MessageLoader.getMessage("NoCommandFile"), e.getMessage());
      req.addCommandFile(missing);
      // A file that does not exist fails at execute, with its path in the message.
      e = assertThrows(EulCommandLineException.class, () -> req.execute(new EulConnection()));
      assertTrue(e.getMessage(), e.getMessage().contains(missing));
   }
}
