package oracle.disco.eul.commandline;

import java.util.Enumeration;
import java.util.Vector;

import oracle.disco.eul.builder.EulException;

/**
 * Reads command files and splits them into arguments, so the arguments of every file added become
 * one list.
 */
public
class    EulCommandFileRequest
   extends EulCommandLineRequest
{
   /**
    * Package-private so other classes in the package can read the parsed arguments directly.
    */
   Vector _args      = new Vector();
   private Vector _cmdFiles = new Vector();
   private String _characterSet;

   /**
    * Adds a command file to this request.  In theory you could call this
    * multiple times for the request.  It is highly recommended that you do
    * not do this since all command files are loaded before any are executed.
    * This could lead to unexpected results.
    */
   public void
   addCommandFile(String cmdFile)
   {
      // Adding a file resets the executed state and drops the arguments already parsed.
      _hasExecuted = false;
      _args.clear();
      _cmdFiles.add(cmdFile);
   }
   
   public String[]
   getArgs()
   {
      String[]   cmdArgs;

      int        numArgs = _args.size();

      cmdArgs = new String[numArgs];
      for (int i=0; i < numArgs; i++) {
         cmdArgs[i] = (String)_args.get(i);
      }
      return cmdArgs;
   }
   
   /**
    * You must have added a command file using addCommandFile or have already called
    * execute for this request.
    */
   public void
   validate()
      throws EulCommandLineException
   {
      // Passes if execute has already run, even when no files are left afterwards.
      if (!_hasExecuted && _cmdFiles.size() == 0) {
         throw new EulCommandLineException(MessageLoader.getMessage("NoCommandFile"));
      }
   }

   /**
    * Handles the options understood by this request.
    * @param  evt the command line argument to handle
    * @return true if the event was accepted by this <code>EulCommandLineRequest</code>.
    */
   public boolean
   consumeArg(EulCommandLineArgument   evt)
   {
      boolean   rc = false;

      // Uses == on strings, so a match depends on getArgName returning the same interned literal.
      if (evt.getArgName() == "-cmdfile") {
         addCommandFile(evt.getValueString());
         rc = true;
      } else if (evt.getArgName() == "-character_set_encoding") {
          // Encoding is recorded but the argument is not reported as consumed (rc stays false); it
          // counts only for files parsed afterwards.
          _characterSet = evt.getValueString();
      }

      return rc;
   }

   public EulConnection
   execute(EulConnection connect)
      throws EulException, EulCommandLineException
   {
      _hasExecuted = true;

      Enumeration files = _cmdFiles.elements();

      while(files.hasMoreElements()) {
            // Files are parsed in the order added, and their arguments are appended to one shared
            // list.
            parseCommandFile((String)files.nextElement());
      }
      
      // Clearing means a second execute parses nothing and keeps the earlier arguments.
      _cmdFiles.clear();
      return connect;
   } // execute()

   void
   parseCommandFile(String cmdFile)
   throws EulCommandLineException
   {
      java.io.BufferedReader inFile;
      java.io.Reader         streamReader;
      java.lang.StringBuffer fileBuf   = new java.lang.StringBuffer();
      java.io.FileInputStream inputStream = null;

      try {
         // Without an encoding the platform default charset is used.
         inputStream = new java.io.FileInputStream(cmdFile);
         if (_characterSet != null)
             streamReader = new java.io.InputStreamReader(inputStream, _characterSet);
         else
             streamReader = new java.io.InputStreamReader(inputStream);
         inFile       = new java.io.BufferedReader(streamReader);

         int nxtChar;
         // Reads the whole file into memory before splitting.
         while ((nxtChar = inFile.read()) > -1) {
            fileBuf.append((char)nxtChar);
         }
         inFile.close();

         java.lang.StringBuffer paramBuf = new java.lang.StringBuffer();
         //   1 while inside a quoted parameter
         int inQuotes = 0;

         // Splits arguments like a Windows command line: whitespace separates them, quotes group,
         // backslashes escape quotes.
         while (true) {
            // skip white space between parameters
            if (fileBuf.length()>0 && 
                (fileBuf.charAt(0)==' ' || fileBuf.charAt(0)=='\t' || fileBuf.charAt(0)=='\n' || fileBuf.charAt(0)=='\r')) {
               fileBuf.deleteCharAt(0);
               continue;
            }

            // if no parameter terminate the loop
            if (fileBuf.length() == 0) {
               return;
            }

            do {
               int     back_slash = 0;
               boolean appendChar = true;

               while (fileBuf.length() > 0 && fileBuf.charAt(0) == '\\') {
                  fileBuf.deleteCharAt(0);
                  back_slash++;
               }

               if (fileBuf.length() > 0 && fileBuf.charAt(0) == '"') {
                  // An even count of backslashes leaves the quote unescaped; for example \\" gives
                  // one backslash and toggles quoting.
                  if (back_slash % 2 == 0) {
                     // an unescaped quote opens or closes quoting; a doubled
                     // quote inside quotes is kept as a literal quote
                     if (inQuotes != 0) {
                        if (fileBuf.length() > 1 &&
                            fileBuf.charAt(1) == '"') {
                           fileBuf.deleteCharAt(0);
                        } else {
                           appendChar = false;
                        }
                     } else {
                        appendChar = false;
                     }
                     // inQuotes is 1 inside quotes and 0 outside; it carries over between
                     // arguments, so an unclosed quote runs to the end of the line.
                     inQuotes = (inQuotes == 0) ? 1 : 0;
                  }
                  // each pair of backslashes before a quote stands for one backslash
                  back_slash = back_slash / 2;
               }

               while (back_slash-- > 0) {
                  paramBuf.append('\\');
               }

               // A newline always ends an argument, even inside quotes.
               if (fileBuf.length() == 0 ||
                   fileBuf.charAt(0)=='\n' || fileBuf.charAt(0)=='\r' || 
                   (inQuotes==0 && (fileBuf.charAt(0)==' ' || fileBuf.charAt(0)=='\t'))) {
                  break;
               }

               // we have to capture the char and move on
               if (appendChar) 
                  paramBuf.append(fileBuf.charAt(0));
               fileBuf.deleteCharAt(0); 
            } while (fileBuf.length() > 0);

            // Every argument is added, including an empty "" pair.
            _args.addElement(paramBuf.toString());
            paramBuf.setLength(0);

            if (fileBuf.length() <= 0) {
               return;
            }
         }
      } catch (java.io.IOException e) {
          String [] nameValues = new String[1];
          nameValues[0] = cmdFile;
          throw new EulCommandLineException(MessageLoader.getMessage("IOExceptionCommandFile", nameValues));
      } finally {
         // Closes the file also when reading fails or the character set is not supported.
         try {
            if (inputStream != null)
               inputStream.close();
         } catch (java.io.IOException e) {
         }
      }
   } // parseCommandFile
} // EulCommandFileRequest
