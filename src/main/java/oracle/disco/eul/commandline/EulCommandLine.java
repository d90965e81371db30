package oracle.disco.eul.commandline;

import oracle.disco.eul.builder.EulException;

/**
 * Starts the command line: runs the command files named with <code>-cmdfile</code> and prints
 * the arguments they expand to, one a line.
 */
public
class    EulCommandLine
{
   public static void
   main(String[] args)
   {
      EulCommandFileRequest   req = new EulCommandFileRequest();

      // A token beginning with '-' is a name; the next token, unless it begins with '-', is its
      // value.
      for (int i = 0; i < args.length; i++) {
         String   name  = args[i];
         String   value = null;

         // A token that is neither a name nor taken as a value is dropped.
         if (!name.startsWith("-"))
            continue;
         // A name at the end, or followed by another name, gets a null value.
         if (i + 1 < args.length && !args[i + 1].startsWith("-"))
            value = args[++i];
         req.consumeArg(new EulCommandLineArgument(name, value));
      }
      try {
         // Validation runs first, so a missing -cmdfile is reported before any file is opened.
         req.validate();
         req.execute(new EulConnection());
      } catch (EulCommandLineException | EulException e) {
         System.err.println(e.getMessage());
         // Status 1; the printing below never runs after an error.
         System.exit(1);
      }
      for (String arg : req.getArgs())
         System.out.println(arg);
   }
} // EulCommandLine
