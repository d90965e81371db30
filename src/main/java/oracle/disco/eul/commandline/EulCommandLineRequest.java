package oracle.disco.eul.commandline;

import oracle.disco.eul.builder.EulException;

/**
 * The base of the command line's requests: each takes the arguments it understands, checks that
 * it has what it needs, and runs.
 */
public
abstract class EulCommandLineRequest
{
   /**
    * Set once the request has run.
    */
   protected boolean   _hasExecuted;

   /**
    * @return true if the argument was taken by this request
    */
   public abstract boolean
   consumeArg(EulCommandLineArgument   evt);

   /**
    * Called before execute; main runs execute only when this passes.
    */
   public abstract void
   validate()
      throws EulCommandLineException;

   /**
    * Returns the connection for the next request; main does not use it.
    */
   public abstract EulConnection
   execute(EulConnection connect)
      throws EulException, EulCommandLineException;
}
