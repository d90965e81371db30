package oracle.disco.eul.commandline;

/**
 * One option of the command line, such as <code>-cmdfile</code>, with its value.
 */
public
class    EulCommandLineArgument
{
   private String   _argName;
   private String   _value;

   /**
    * @param argName the option's name; it is interned, so requests compare it with ==
    * @param value the option's value, or null
    */
   public
   EulCommandLineArgument(String   argName,
                          String   value)
   {
      // A null name throws NullPointerException here; interning lets names built at run time match
      // literals with ==.
      _argName   = argName.intern();
      _value     = value;
   }

   public
   String   getArgName() { return _argName; }

   public
   String   getValueString() { return _value; }
}
