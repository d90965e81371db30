package oracle.disco.eul.builder;

/**
 * A failure of an EUL operation that keeps the exception which caused it.
 */
public
class    EulNestedException
   extends EulException
{
   /**
    * @param message what failed
    * @param nested the cause, kept as <code>getCause()</code>; may be null
    */
   public
   EulNestedException(String      message,
                      Throwable   nested)
   {
      super(message);
      // The cause can be set once only; a later initCause call throws IllegalStateException.
      initCause(nested);
   }
}
